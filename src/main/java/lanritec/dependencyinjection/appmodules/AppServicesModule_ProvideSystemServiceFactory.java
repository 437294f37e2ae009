/*
 * Adapts the module's system-service method to Dagger's Factory interface. Each get() fetches a
 * Context from the injected provider and hands it, with the held module, to the static
 * provideSystemService, which calls the module and rejects a null result.
 */
package lanritec.dependencyinjection.appmodules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appservices.AppSystemService;

import javax.inject.Provider;

public final class AppServicesModule_ProvideSystemServiceFactory implements Factory<AppSystemService> {
    private final AppServicesModule module;
    private final Provider<Context> contextProvider;

    public AppServicesModule_ProvideSystemServiceFactory(AppServicesModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppSystemService get() {
        return provideSystemService(module, contextProvider.get());
    }

    public static AppServicesModule_ProvideSystemServiceFactory create(AppServicesModule module, Provider<Context> contextProvider) {
        return new AppServicesModule_ProvideSystemServiceFactory(module, contextProvider);
    }

    public static AppSystemService provideSystemService(AppServicesModule instance, Context context) {
        // A null from the module becomes a NullPointerException carrying this message instead of a
        // null dependency.
        return Preconditions.checkNotNull(instance.provideSystemService(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
