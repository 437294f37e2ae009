/*
 * Hands a Retrofit from retrofitProvider to NetworkModule.provideSignedApi and returns the
 * SignedApi it creates. The class holds only the module and the provider, and it caches nothing.
 * Each get() therefore calls the module again.
 */
package chat.inconvo.messenger.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSignedApiFactory implements Factory<SignedApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSignedApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SignedApi get() {
    return provideSignedApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideSignedApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSignedApiFactory(module, retrofitProvider);
  }

  public static SignedApi provideSignedApi(NetworkModule instance, Retrofit retrofit) {
    // A null SignedApi from the module ends in a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideSignedApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
