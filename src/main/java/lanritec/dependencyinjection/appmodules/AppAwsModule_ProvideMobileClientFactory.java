/*
 * Wraps AppAwsModule.provideMobileClient as a Factory. get forwards to the static
 * provideMobileClient, which calls the module and null-checks the result.
 */
package lanritec.dependencyinjection.appmodules;

import com.amazonaws.mobile.client.AWSMobileClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Basic provider for the AWSMobileClient dependency.
 */
public final class AppAwsModule_ProvideMobileClientFactory implements Factory<AWSMobileClient> {
  private final AppAwsModule module;

  public AppAwsModule_ProvideMobileClientFactory(AppAwsModule module) {
    this.module = module;
  }

  @Override
  public AWSMobileClient get() {
    // Each call reaches the module again; this class keeps no AWSMobileClient between calls, so
    // any sharing of one client comes from the module itself.
    return provideMobileClient(module);
  }

  public static AppAwsModule_ProvideMobileClientFactory create(AppAwsModule module) {
    return new AppAwsModule_ProvideMobileClientFactory(module);
  }

  public static AWSMobileClient provideMobileClient(AppAwsModule instance) {
    return Preconditions.checkNotNull(instance.provideMobileClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
