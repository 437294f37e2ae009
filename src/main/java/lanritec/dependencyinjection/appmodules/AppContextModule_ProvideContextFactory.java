/*
 * Exposes the Android Context held by AppContextModule as a Factory<Context>. Both get and the
 * static provideContext defer to the module's provideContext.
 */
package lanritec.dependencyinjection.appmodules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContextModule_ProvideContextFactory implements Factory<Context> {
  private final AppContextModule module;

  public AppContextModule_ProvideContextFactory(AppContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static AppContextModule_ProvideContextFactory create(AppContextModule module) {
    return new AppContextModule_ProvideContextFactory(module);
  }

  public static Context provideContext(AppContextModule instance) {
    // Throws a NullPointerException with the message if the module returns null, which keeps a
    // missing Context from being passed to dependents such as the database factory.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
