/*
 * Builds the OkHttpClient that NetworkModule.provideBearerClient returns for a given AwsService.
 * The service is resolved from its provider each time get() runs, not when the factory is
 * constructed. The static create and provideBearerClient methods let wiring code build the factory
 * or call the module directly.
 */
package chat.inconvo.messenger.network;

import chat.inconvo.messenger.services.AwsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideBearerClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<AwsService> awsServiceProvider;

  public NetworkModule_ProvideBearerClientFactory(NetworkModule module,
      Provider<AwsService> awsServiceProvider) {
    this.module = module;
    this.awsServiceProvider = awsServiceProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideBearerClient(module, awsServiceProvider.get());
  }

  public static NetworkModule_ProvideBearerClientFactory create(NetworkModule module,
      Provider<AwsService> awsServiceProvider) {
    return new NetworkModule_ProvideBearerClientFactory(module, awsServiceProvider);
  }

  public static OkHttpClient provideBearerClient(NetworkModule instance, AwsService awsService) {
    // A null client from the module is rejected with a NullPointerException instead of being
    // passed on.
    return Preconditions.checkNotNull(instance.provideBearerClient(awsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
