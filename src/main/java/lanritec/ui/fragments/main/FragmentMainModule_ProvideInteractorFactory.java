/*
 * Adapts FragmentMainModule.provideInteractor to Dagger's Factory so it can be used as a Provider.
 * The factory holds the module and three upstream providers. Each get() pulls one repository, one
 * navigation service and one broadcast service, in that order, and passes them to the module
 * method. Nothing is cached here, so every get() calls the module again.
 * DaggerFragmentMainComponent adds caching by wrapping this factory in DoubleCheck.
 */
package lanritec.ui.fragments.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appservices.AppBroadcastService;
import lanritec.dependencyinjection.appservices.AppNavigationService;
import lanritec.model.repository.reigstration.RegistrationRepository;
import lanritec.ui.fragments.main.interactor.FragmentMainInteractor;

import javax.inject.Provider;

public final class FragmentMainModule_ProvideInteractorFactory implements Factory<FragmentMainInteractor> {
  private final FragmentMainModule module;

  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  private final Provider<AppNavigationService> appNavigationServiceProvider;

  private final Provider<AppBroadcastService> appBroadcastServiceProvider;

  public FragmentMainModule_ProvideInteractorFactory(FragmentMainModule module, Provider<RegistrationRepository> registrationRepositoryProvider, Provider<AppNavigationService> appNavigationServiceProvider, Provider<AppBroadcastService> appBroadcastServiceProvider) { 
    this.module = module;
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.appNavigationServiceProvider = appNavigationServiceProvider;
    this.appBroadcastServiceProvider = appBroadcastServiceProvider;
  }

  @Override
  public FragmentMainInteractor get() {
    // Dependencies are resolved fresh on each call, in argument order. If any provider throws, the
    // later providers are not asked and the module method is never reached.
    return provideInteractor(module, registrationRepositoryProvider.get(), appNavigationServiceProvider.get(), appBroadcastServiceProvider.get());
  }

  /**
   * Static creator with the same effect as the constructor; it is the form the main component
   * uses.
   */
  public static FragmentMainModule_ProvideInteractorFactory create(FragmentMainModule module, Provider<RegistrationRepository> registrationRepositoryProvider, Provider<AppNavigationService> appNavigationServiceProvider, Provider<AppBroadcastService> appBroadcastServiceProvider) {
    return new FragmentMainModule_ProvideInteractorFactory(module, registrationRepositoryProvider, appNavigationServiceProvider, appBroadcastServiceProvider);
  }

  /**
   * Can be called directly with objects already in hand. A null return from the module is rejected
   * with NullPointerException carrying the message below.
   */
  public static FragmentMainInteractor provideInteractor(FragmentMainModule instance, RegistrationRepository registrationRepository, AppNavigationService appNavigationService, AppBroadcastService appBroadcastService) {
    return Preconditions.checkNotNull(instance.provideInteractor(registrationRepository, appNavigationService, appBroadcastService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
