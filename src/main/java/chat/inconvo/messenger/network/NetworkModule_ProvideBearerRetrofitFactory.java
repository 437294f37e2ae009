/*
 * Produces a Retrofit by passing an OkHttpClient from clientProvider into
 * NetworkModule.provideBearerRetrofit. Which client arrives depends entirely on how the provider
 * was bound; this class only forwards it. It goes back to the module on every get() rather than
 * storing a result.
 */
package chat.inconvo.messenger.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideBearerRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideBearerRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideBearerRetrofit(module, clientProvider.get());
  }

  public static NetworkModule_ProvideBearerRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideBearerRetrofitFactory(module, clientProvider);
  }

  public static Retrofit provideBearerRetrofit(NetworkModule instance, OkHttpClient client) {
    // Fails with a NullPointerException, using the message shown, if the module yields null.
    return Preconditions.checkNotNull(instance.provideBearerRetrofit(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
