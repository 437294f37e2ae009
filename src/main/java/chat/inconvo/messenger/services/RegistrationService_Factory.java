/*
 * Builds RegistrationService objects from three providers held by the factory. Creating the
 * factory through create or the constructor only stores the providers and resolves nothing. get()
 * resolves the AWS and logging services immediately, passes the API provider on as a lazy handle,
 * and then constructs the service through newInstance.
 */
package chat.inconvo.messenger.services;

import chat.inconvo.messenger.network.SignedApi;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationService_Factory implements Factory<RegistrationService> {
  private final Provider<AwsService> awsServiceProvider;

  private final Provider<LoggingService> loggingProvider;

  private final Provider<SignedApi> apiProvider;

  public RegistrationService_Factory(Provider<AwsService> awsServiceProvider,
      Provider<LoggingService> loggingProvider, Provider<SignedApi> apiProvider) {
    this.awsServiceProvider = awsServiceProvider;
    this.loggingProvider = loggingProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public RegistrationService get() {
    // The SignedApi is wrapped with DoubleCheck.lazy, so it is only obtained when
    // RegistrationService first calls get() on the Lazy. That Lazy then returns the same instance
    // on later calls, while the other two services are fetched right away.
    return newInstance(awsServiceProvider.get(), loggingProvider.get(), DoubleCheck.lazy(apiProvider));
  }

  public static RegistrationService_Factory create(Provider<AwsService> awsServiceProvider,
      Provider<LoggingService> loggingProvider, Provider<SignedApi> apiProvider) {
    return new RegistrationService_Factory(awsServiceProvider, loggingProvider, apiProvider);
  }

  public static RegistrationService newInstance(AwsService awsService, LoggingService logging,
      Lazy<SignedApi> api) {
    return new RegistrationService(awsService, logging, api);
  }
}
