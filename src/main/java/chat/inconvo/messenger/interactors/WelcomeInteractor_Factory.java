/*
 * Builds WelcomeInteractor objects for Dagger from a single navigation-service provider. get()
 * takes one service from the provider and passes it to newInstance, which calls the constructor,
 * and create wraps the provider in a new factory.
 */
package chat.inconvo.messenger.interactors;

import chat.inconvo.messenger.services.OnboardingNavigationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeInteractor_Factory implements Factory<WelcomeInteractor> {
  private final Provider<OnboardingNavigationService> navServiceProvider;

  public WelcomeInteractor_Factory(Provider<OnboardingNavigationService> navServiceProvider) {
    this.navServiceProvider = navServiceProvider;
  }

  @Override
  public WelcomeInteractor get() {
    // The provider is asked again on each call rather than once when the factory is built.
    return newInstance(navServiceProvider.get());
  }

  public static WelcomeInteractor_Factory create(
      Provider<OnboardingNavigationService> navServiceProvider) {
    return new WelcomeInteractor_Factory(navServiceProvider);
  }

  public static WelcomeInteractor newInstance(OnboardingNavigationService navService) {
    return new WelcomeInteractor(navService);
  }
}
