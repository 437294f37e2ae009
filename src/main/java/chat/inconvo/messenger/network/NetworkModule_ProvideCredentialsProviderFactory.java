/*
 * Resolves an Android Context from its provider and asks NetworkModule.provideCredentialsProvider
 * for an AWSCredentialsProvider built from it. Each get() repeats both steps, so any sharing of
 * one credentials object has to come from whatever provider wraps this factory.
 */
package chat.inconvo.messenger.network;

import android.content.Context;

import com.amazonaws.auth.AWSCredentialsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideCredentialsProviderFactory implements Factory<AWSCredentialsProvider> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideCredentialsProviderFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AWSCredentialsProvider get() {
    return provideCredentialsProvider(module, contextProvider.get());
  }

  public static NetworkModule_ProvideCredentialsProviderFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideCredentialsProviderFactory(module, contextProvider);
  }

  public static AWSCredentialsProvider provideCredentialsProvider(NetworkModule instance,
      Context context) {
    // A null credentials provider becomes an immediate NullPointerException with the message
    // shown, so the failure surfaces here rather than at first use.
    return Preconditions.checkNotNull(instance.provideCredentialsProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
