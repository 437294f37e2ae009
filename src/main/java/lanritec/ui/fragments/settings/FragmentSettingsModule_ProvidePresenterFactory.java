/*
 * Exposes FragmentSettingsModule.providePresenter as a Dagger Factory that takes the system
 * service and the settings interactor. In the settings component the interactor provider passed in
 * is the DoubleCheck-wrapped one, so presenters built there share one interactor. The factory
 * itself keeps no state between get() calls.
 */
package lanritec.ui.fragments.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appservices.AppSystemService;

import javax.inject.Provider;

public final class FragmentSettingsModule_ProvidePresenterFactory implements Factory<FragmentSettingsPresenter> {
  private final FragmentSettingsModule module;

  private final Provider<AppSystemService> systemServiceProvider;

  private final Provider<FragmentSettingsInteractor> interactorProvider;

  public FragmentSettingsModule_ProvidePresenterFactory(FragmentSettingsModule module, Provider<AppSystemService> systemServiceProvider, Provider<FragmentSettingsInteractor> interactorProvider) { 
    this.module = module;
    this.systemServiceProvider = systemServiceProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public FragmentSettingsPresenter get() {
    // The system service is resolved before the interactor, so a failure there prevents the
    // interactor from being created.
    return providePresenter(module, systemServiceProvider.get(), interactorProvider.get());
  }

  public static FragmentSettingsModule_ProvidePresenterFactory create(FragmentSettingsModule module, Provider<AppSystemService> systemServiceProvider, Provider<FragmentSettingsInteractor> interactorProvider) {
    return new FragmentSettingsModule_ProvidePresenterFactory(module, systemServiceProvider, interactorProvider);
  }

  /**
   * The module's result is checked, and a null presenter throws NullPointerException with the
   * message below.
   */
  public static FragmentSettingsPresenter providePresenter(FragmentSettingsModule instance, AppSystemService systemService, FragmentSettingsInteractor interactor) {
    return Preconditions.checkNotNull(instance.providePresenter(systemService, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
