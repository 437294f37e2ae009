/*
 * Builds PhoneInteractor objects for Dagger from providers for the navigation, registration and
 * logging services. The constructor and create only store the providers. Each get() resolves one
 * value from every provider and hands the three to the static newInstance, which calls the
 * PhoneInteractor constructor with them in the same order.
 */
package chat.inconvo.messenger.interactors;

import chat.inconvo.messenger.services.LoggingService;
import chat.inconvo.messenger.services.OnboardingNavigationService;
import chat.inconvo.messenger.services.RegistrationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneInteractor_Factory implements Factory<PhoneInteractor> {
  private final Provider<OnboardingNavigationService> navigationServiceProvider;

  private final Provider<RegistrationService> registrationServiceProvider;

  private final Provider<LoggingService> loggingServiceProvider;

  public PhoneInteractor_Factory(
      Provider<OnboardingNavigationService> navigationServiceProvider,
      Provider<RegistrationService> registrationServiceProvider,
      Provider<LoggingService> loggingServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.registrationServiceProvider = registrationServiceProvider;
    this.loggingServiceProvider = loggingServiceProvider;
  }

  @Override
  public PhoneInteractor get() {
    // Because Java evaluates arguments left to right, the providers are queried as navigation,
    // registration, logging, and all three are queried again on every call.
    return newInstance(
        navigationServiceProvider.get(), registrationServiceProvider.get(), loggingServiceProvider.get());
  }

  public static PhoneInteractor_Factory create(
      Provider<OnboardingNavigationService> navigationServiceProvider,
      Provider<RegistrationService> registrationServiceProvider,
      Provider<LoggingService> loggingServiceProvider) {
    return new PhoneInteractor_Factory(navigationServiceProvider, registrationServiceProvider, loggingServiceProvider);
  }

  /**
   * The parameters are passed positionally, so their order must match the PhoneInteractor
   * constructor.
   */
  public static PhoneInteractor newInstance(OnboardingNavigationService navigationService,
      RegistrationService registrationService, LoggingService loggingService) {
    return new PhoneInteractor(navigationService, registrationService, loggingService);
  }
}
