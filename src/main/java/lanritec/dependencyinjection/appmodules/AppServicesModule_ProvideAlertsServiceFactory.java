/*
 * Provides the AppAlertsService by resolving an Android Context on each get() and passing it to
 * the module's provideAlertsService method, which performs the construction. A null from the
 * module raises a NullPointerException here instead of being injected.
 */
package lanritec.dependencyinjection.appmodules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appservices.AppAlertsService;

import javax.inject.Provider;

public final class AppServicesModule_ProvideAlertsServiceFactory implements Factory<AppAlertsService> {
  private final AppServicesModule module;

  private final Provider<Context> contextProvider;

  public AppServicesModule_ProvideAlertsServiceFactory(AppServicesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppAlertsService get() {
    return provideAlertsService(module, contextProvider.get());
  }

  public static AppServicesModule_ProvideAlertsServiceFactory create(AppServicesModule module,
      Provider<Context> contextProvider) {
    return new AppServicesModule_ProvideAlertsServiceFactory(module, contextProvider);
  }

  /**
   * Static form for callers already holding a Context; the Context is forwarded unchanged, and the
   * same null check applies.
   */
  public static AppAlertsService provideAlertsService(AppServicesModule module, Context context) {
    return Preconditions.checkNotNull(module.provideAlertsService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
