/*
 * Builds InfoInteractor objects for Dagger from two providers, one for the onboarding navigation
 * service and one for the authenticated API. get() resolves both providers and passes the results
 * to the static newInstance, which calls the constructor; create wraps the two providers in a new
 * factory.
 */
package chat.inconvo.messenger.interactors;

import chat.inconvo.messenger.network.AuthenticatedApi;
import chat.inconvo.messenger.services.OnboardingNavigationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoInteractor_Factory implements Factory<InfoInteractor> {
  private final Provider<OnboardingNavigationService> navServiceProvider;

  private final Provider<AuthenticatedApi> authenticatedApiProvider;

  public InfoInteractor_Factory(Provider<OnboardingNavigationService> navServiceProvider,
      Provider<AuthenticatedApi> authenticatedApiProvider) {
    this.navServiceProvider = navServiceProvider;
    this.authenticatedApiProvider = authenticatedApiProvider;
  }

  @Override
  public InfoInteractor get() {
    // The navigation service is resolved before the API client, because Java evaluates arguments
    // left to right, and both are looked up again on every call.
    return newInstance(
        navServiceProvider.get(), authenticatedApiProvider.get());
  }

  public static InfoInteractor_Factory create(
      Provider<OnboardingNavigationService> navServiceProvider,
      Provider<AuthenticatedApi> authenticatedApiProvider) {
    return new InfoInteractor_Factory(navServiceProvider, authenticatedApiProvider);
  }

  public static InfoInteractor newInstance(OnboardingNavigationService navService,
      AuthenticatedApi authenticatedApi) {
    return new InfoInteractor(navService, authenticatedApi);
  }
}
