/*
 * Builds an OkHttpClient through NetworkModule.provideSigningClient, feeding it the
 * AWSCredentialsProvider taken from credsProvider. The credentials are looked up on each get()
 * call, not at construction. The provider passed to the constructor is therefore only invoked when
 * a client is actually requested.
 */
package chat.inconvo.messenger.network;

import com.amazonaws.auth.AWSCredentialsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideSigningClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<AWSCredentialsProvider> credsProvider;

  public NetworkModule_ProvideSigningClientFactory(NetworkModule module,
      Provider<AWSCredentialsProvider> credsProvider) {
    this.module = module;
    this.credsProvider = credsProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideSigningClient(module, credsProvider.get());
  }

  public static NetworkModule_ProvideSigningClientFactory create(NetworkModule module,
      Provider<AWSCredentialsProvider> credsProvider) {
    return new NetworkModule_ProvideSigningClientFactory(module, credsProvider);
  }

  public static OkHttpClient provideSigningClient(NetworkModule instance,
      AWSCredentialsProvider credsProvider) {
    // A null from the module raises a NullPointerException carrying the message below instead of
    // returning null.
    return Preconditions.checkNotNull(instance.provideSigningClient(credsProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
