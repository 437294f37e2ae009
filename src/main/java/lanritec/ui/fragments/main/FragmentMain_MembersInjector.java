/*
 * Writes the interactor and the tab switching service into FragmentMain's fields, which must be
 * visible from this package. injectMembers pulls each value from its provider and assigns it. The
 * static setters are also called on their own by DaggerFragmentMainComponent, which passes values
 * it has already resolved instead of creating an instance of this class.
 */
package lanritec.ui.fragments.main;

import dagger.MembersInjector;

import lanritec.dependencyinjection.appservices.AppTabSwitchingService;
import lanritec.ui.fragments.main.interactor.FragmentMainInteractor;

import javax.inject.Provider;

public final class FragmentMain_MembersInjector implements MembersInjector<FragmentMain> {
  private final Provider<FragmentMainInteractor> interactorProvider;

  private final Provider<AppTabSwitchingService> appTabSwitchingServiceProvider;

  public FragmentMain_MembersInjector(Provider<FragmentMainInteractor> interactorProvider, Provider<AppTabSwitchingService> appTabSwitchingServiceProvider) { 
    this.interactorProvider = interactorProvider;
    this.appTabSwitchingServiceProvider = appTabSwitchingServiceProvider;
  }

  public static MembersInjector<FragmentMain> create(Provider<FragmentMainInteractor> interactorProvider, Provider<AppTabSwitchingService> appTabSwitchingServiceProvider) {
    return new FragmentMain_MembersInjector(interactorProvider, appTabSwitchingServiceProvider);
  }

  @Override
  public void injectMembers(FragmentMain instance) {
    // The interactor is set before the tab service, so if the second provider throws, the fragment
    // keeps the new interactor alongside its old tab service.
    injectInteractor(instance, interactorProvider.get());
    injectAppTabSwitchingService(instance, appTabSwitchingServiceProvider.get());
  }

  /**
   * This is a plain assignment with no null check, and it overwrites any earlier value.
   */
  public static void injectInteractor(FragmentMain instance, FragmentMainInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectAppTabSwitchingService(FragmentMain instance, AppTabSwitchingService appTabSwitchingService) {
    instance.appTabSwitchingService = appTabSwitchingService;
  }
}
