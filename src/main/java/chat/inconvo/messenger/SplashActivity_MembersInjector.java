/*
 * Sets the awsService and registrationService fields of a SplashActivity. injectMembers reads each
 * Provider once per call, AwsService first and then RegistrationService, and passes the results to
 * the two static setters. DaggerInconvoAppComponent skips injectMembers and calls those setters
 * directly with its own providers.
 */
package chat.inconvo.messenger;

import chat.inconvo.messenger.services.AwsService;
import chat.inconvo.messenger.services.RegistrationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<AwsService> awsServiceProvider;

  private final Provider<RegistrationService> registrationServiceProvider;

  public SplashActivity_MembersInjector(Provider<AwsService> awsServiceProvider,
      Provider<RegistrationService> registrationServiceProvider) {
    this.awsServiceProvider = awsServiceProvider;
    this.registrationServiceProvider = registrationServiceProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<AwsService> awsServiceProvider,
      Provider<RegistrationService> registrationServiceProvider) {
    return new SplashActivity_MembersInjector(awsServiceProvider, registrationServiceProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // get() runs on every injection, so whether repeated injections see the same service depends
    // on the Provider given to the constructor, not on this class.
    injectAwsService(instance, awsServiceProvider.get());
    injectRegistrationService(instance, registrationServiceProvider.get());
  }

  public static void injectAwsService(SplashActivity instance, AwsService awsService) {
    instance.awsService = awsService;
  }

  /**
   * Like injectAwsService, this is a bare field assignment that replaces any earlier value;
   * calling only one of the two setters leaves the other field as it was.
   */
  public static void injectRegistrationService(SplashActivity instance,
      RegistrationService registrationService) {
    instance.registrationService = registrationService;
  }
}
