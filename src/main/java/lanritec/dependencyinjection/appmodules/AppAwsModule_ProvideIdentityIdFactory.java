/*
 * Hands out the identity-id String by calling AppAwsModule.provideIdentityId on the held module.
 * This happens on every get, and this class caches nothing.
 */
package lanritec.dependencyinjection.appmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppAwsModule_ProvideIdentityIdFactory implements Factory<String> {
  private final AppAwsModule module;

  public AppAwsModule_ProvideIdentityIdFactory(AppAwsModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideIdentityId(module);
  }

  public static AppAwsModule_ProvideIdentityIdFactory create(AppAwsModule module) {
    return new AppAwsModule_ProvideIdentityIdFactory(module);
  }

  public static String provideIdentityId(AppAwsModule instance) {
    // A null identity id is rejected here with a NullPointerException carrying the message instead
    // of being returned.
    return Preconditions.checkNotNull(instance.provideIdentityId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
