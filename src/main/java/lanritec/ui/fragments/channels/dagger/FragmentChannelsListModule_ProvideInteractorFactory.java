/*
 * Turns the module's provideInteractor method into a Factory: get() resolves an
 * AppNavigationService from its Provider and passes it to the static provideInteractor, which
 * calls the module and rejects a null result.
 */
package lanritec.ui.fragments.channels.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appservices.AppNavigationService;
import lanritec.ui.fragments.channels.interactor.FragmentChannelsListInteractor;

import javax.inject.Provider;

public final class FragmentChannelsListModule_ProvideInteractorFactory implements Factory<FragmentChannelsListInteractor> {
  private final FragmentChannelsListModule module;

  private final Provider<AppNavigationService> navigationServiceProvider;

  public FragmentChannelsListModule_ProvideInteractorFactory(FragmentChannelsListModule module,
      Provider<AppNavigationService> navigationServiceProvider) {
    this.module = module;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  @Override
  public FragmentChannelsListInteractor get() {
    // The navigation service is looked up on every get(); in the component the DoubleCheck wrapper
    // limits this to the first request.
    return provideInteractor(module, navigationServiceProvider.get());
  }

  public static FragmentChannelsListModule_ProvideInteractorFactory create(
      FragmentChannelsListModule module,
      Provider<AppNavigationService> navigationServiceProvider) {
    return new FragmentChannelsListModule_ProvideInteractorFactory(module, navigationServiceProvider);
  }

  public static FragmentChannelsListInteractor provideInteractor(FragmentChannelsListModule instance,
      AppNavigationService navigationService) {
    // A null from the module throws a NullPointerException with this message instead of reaching
    // the fragment.
    return Preconditions.checkNotNull(instance.provideInteractor(navigationService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
