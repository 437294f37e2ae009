/*
 * Adapts the module's broadcast-service method to Dagger's Factory interface. Each get() call
 * pulls a Context from the injected provider and passes it, with the held module, to the static
 * provideBroadcastService. That method calls the module and rejects a null result.
 */
package lanritec.dependencyinjection.appmodules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appservices.AppBroadcastService;

import javax.inject.Provider;

public final class AppServicesModule_ProvideBroadcastServiceFactory implements Factory<AppBroadcastService> {
    private final AppServicesModule module;
    private final Provider<Context> contextProvider;

    public AppServicesModule_ProvideBroadcastServiceFactory(AppServicesModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppBroadcastService get() {
        return provideBroadcastService(module, contextProvider.get());
    }

    public static AppServicesModule_ProvideBroadcastServiceFactory create(AppServicesModule module, Provider<Context> contextProvider) {
        return new AppServicesModule_ProvideBroadcastServiceFactory(module, contextProvider);
    }

    public static AppBroadcastService provideBroadcastService(AppServicesModule instance, Context context) {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so callers never receive null from this factory.
        return Preconditions.checkNotNull(instance.provideBroadcastService(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
