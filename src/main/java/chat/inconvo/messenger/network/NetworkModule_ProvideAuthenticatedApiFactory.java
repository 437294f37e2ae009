/*
 * Supplies an AuthenticatedApi by fetching a Retrofit from the injected provider and handing it to
 * NetworkModule.provideAuthenticatedApi. The class keeps no cached result, so every get() call
 * asks the provider again and calls the module again. The static create and
 * provideAuthenticatedApi methods let wiring code build the factory, or call the module directly,
 * without going through get().
 */
package chat.inconvo.messenger.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAuthenticatedApiFactory implements Factory<AuthenticatedApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAuthenticatedApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthenticatedApi get() {
    return provideAuthenticatedApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideAuthenticatedApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAuthenticatedApiFactory(module, retrofitProvider);
  }

  public static AuthenticatedApi provideAuthenticatedApi(NetworkModule instance, Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException carrying the message below, so
    // callers never receive null.
    return Preconditions.checkNotNull(instance.provideAuthenticatedApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
