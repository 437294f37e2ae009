/*
 * Supplies the JWT String from AppAwsModule.provideJwt. The static provideJwt lets callers apply
 * the same null check without building a factory.
 */
package lanritec.dependencyinjection.appmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppAwsModule_ProvideJwtFactory implements Factory<String> {
  private final AppAwsModule module;

  public AppAwsModule_ProvideJwtFactory(AppAwsModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideJwt(module);
  }

  public static AppAwsModule_ProvideJwtFactory create(AppAwsModule module) {
    return new AppAwsModule_ProvideJwtFactory(module);
  }

  public static String provideJwt(AppAwsModule instance) {
    // A null token fails fast here with a NullPointerException, so consumers never see null.
    return Preconditions.checkNotNull(instance.provideJwt(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
