/*
 * Supplies an AWSCredentialsProvider by delegating to AppAwsModule.provideCredentialProvider. A
 * Factory instance can be built with create, or the static provideCredentialProvider helper can be
 * called directly. get holds no result between calls, so each call reaches the module again.
 */
package lanritec.dependencyinjection.appmodules;

import com.amazonaws.auth.AWSCredentialsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppAwsModule_ProvideCredentialProviderFactory implements Factory<AWSCredentialsProvider> {
  private final AppAwsModule module;

  public AppAwsModule_ProvideCredentialProviderFactory(AppAwsModule module) {
    this.module = module;
  }

  @Override
  public AWSCredentialsProvider get() {
    return provideCredentialProvider(module);
  }

  public static AppAwsModule_ProvideCredentialProviderFactory create(AppAwsModule module) {
    return new AppAwsModule_ProvideCredentialProviderFactory(module);
  }

  public static AWSCredentialsProvider provideCredentialProvider(AppAwsModule instance) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException
    // carrying this message, so a caller never receives a null provider.
    return Preconditions.checkNotNull(instance.provideCredentialProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
