/*
 * Adapts the module's provideShareService method, which yields an AppIntentService, to Dagger's
 * Factory interface. Each get() fetches a Context from the provider and passes it, with the
 * module, to the static provideShareService, which rejects a null result.
 */
package lanritec.dependencyinjection.appmodules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appservices.AppIntentService;

import javax.inject.Provider;

public final class AppServicesModule_ProvideShareServiceFactory implements Factory<AppIntentService> {
    private final AppServicesModule module;
    private final Provider<Context> contextProvider;

    public AppServicesModule_ProvideShareServiceFactory(AppServicesModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppIntentService get() {
        // The Context is requested from its provider on every call rather than once at
        // construction, so whatever the provider returns at that moment is used.
        return provideShareService(module, contextProvider.get());
    }

    public static AppServicesModule_ProvideShareServiceFactory create(AppServicesModule module, Provider<Context> contextProvider) {
        return new AppServicesModule_ProvideShareServiceFactory(module, contextProvider);
    }

    public static AppIntentService provideShareService(AppServicesModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideShareService(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
