/*
 * Asks NetworkModule.provideSigningRetrofit for a Retrofit built around the OkHttpClient that
 * clientProvider returns. The factory stores no result, so both the client lookup and the module
 * call happen again on every get().
 */
package chat.inconvo.messenger.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSigningRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideSigningRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched before the module method runs, so any failure in building it surfaces
    // first.
    return provideSigningRetrofit(module, clientProvider.get());
  }

  public static NetworkModule_ProvideSigningRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideSigningRetrofitFactory(module, clientProvider);
  }

  public static Retrofit provideSigningRetrofit(NetworkModule instance, OkHttpClient client) {
    // Null results are rejected with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideSigningRetrofit(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
