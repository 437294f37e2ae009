/*
 * Supplies the Retrofit bound as the signed instance: each get() pulls an AWSCredentialsProvider
 * from its provider and hands it to the module's signedRetrofit method, which does the actual
 * construction. The result passes through a null check, so a null from the module surfaces here as
 * a NullPointerException instead of reaching dependents.
 */
package lanritec.dependencyinjection.appmodules;

import com.amazonaws.auth.AWSCredentialsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppNetworkModule_SignedRetrofitFactory implements Factory<Retrofit> {
  private final AppNetworkModule module;

  private final Provider<AWSCredentialsProvider> awsCredentialsProvider;

  public AppNetworkModule_SignedRetrofitFactory(AppNetworkModule module,
      Provider<AWSCredentialsProvider> awsCredentialsProvider) {
    this.module = module;
    this.awsCredentialsProvider = awsCredentialsProvider;
  }

  @Override
  public Retrofit get() {
    // The credentials provider is resolved on every call, not cached in this factory.
    return signedRetrofit(module, awsCredentialsProvider.get());
  }

  public static AppNetworkModule_SignedRetrofitFactory create(AppNetworkModule module,
      Provider<AWSCredentialsProvider> awsCredentialsProvider) {
    return new AppNetworkModule_SignedRetrofitFactory(module, awsCredentialsProvider);
  }

  public static Retrofit signedRetrofit(AppNetworkModule module,
      AWSCredentialsProvider awsCredentialsProvider) {
    return Preconditions.checkNotNull(module.signedRetrofit(awsCredentialsProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
