/*
 * Builds a FragmentInboxInteractor from a navigation service and a tab-switching service by
 * calling FragmentInboxModule.provideInteractor. Each get() asks both providers for a value,
 * navigation first, and hands them to the static provideInteractor. That method calls the module
 * and rejects a null result with a NullPointerException. The factory keeps no instance;
 * DaggerFragmentInboxComponent wraps it in DoubleCheck, so the interactor is built once per
 * component.
 */
package lanritec.ui.fragments.inbox.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appservices.AppNavigationService;
import lanritec.dependencyinjection.appservices.AppTabSwitchingService;
import lanritec.ui.fragments.inbox.interactor.FragmentInboxInteractor;

import javax.inject.Provider;

public final class FragmentInboxModule_ProvideInteractorFactory implements Factory<FragmentInboxInteractor> {
  private final FragmentInboxModule module;

  private final Provider<AppNavigationService> appNavigationServiceProvider;

  private final Provider<AppTabSwitchingService> appTabSwitchingServiceProvider;

  /**
   * Only stores the module and providers; neither service is requested until get().
   */
  public FragmentInboxModule_ProvideInteractorFactory(FragmentInboxModule module,
      Provider<AppNavigationService> appNavigationServiceProvider,
      Provider<AppTabSwitchingService> appTabSwitchingServiceProvider) {
    this.module = module;
    this.appNavigationServiceProvider = appNavigationServiceProvider;
    this.appTabSwitchingServiceProvider = appTabSwitchingServiceProvider;
  }

  @Override
  public FragmentInboxInteractor get() {
    return provideInteractor(module, appNavigationServiceProvider.get(), appTabSwitchingServiceProvider.get());
  }

  public static FragmentInboxModule_ProvideInteractorFactory create(FragmentInboxModule module,
      Provider<AppNavigationService> appNavigationServiceProvider,
      Provider<AppTabSwitchingService> appTabSwitchingServiceProvider) {
    return new FragmentInboxModule_ProvideInteractorFactory(module, appNavigationServiceProvider, appTabSwitchingServiceProvider);
  }

  /**
   * Callable without a factory when both services are already at hand; the module receives them in
   * the same order as its parameters.
   */
  public static FragmentInboxInteractor provideInteractor(FragmentInboxModule instance,
      AppNavigationService appNavigationService, AppTabSwitchingService appTabSwitchingService) {
    return Preconditions.checkNotNull(instance.provideInteractor(appNavigationService, appTabSwitchingService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
