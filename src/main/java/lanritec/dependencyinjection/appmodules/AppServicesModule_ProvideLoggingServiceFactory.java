/*
 * Wraps the module's logging-service method as a Dagger Factory with no dependencies besides the
 * module. get() delegates to the static provideLoggingService, which calls the module and throws a
 * NullPointerException if it returns null.
 */
package lanritec.dependencyinjection.appmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appservices.AppLoggingService;

public final class AppServicesModule_ProvideLoggingServiceFactory implements Factory<AppLoggingService> {
    private final AppServicesModule module;

    public AppServicesModule_ProvideLoggingServiceFactory(AppServicesModule module) {
        this.module = module;
    }

    @Override
    public AppLoggingService get() {
        // Nothing is cached here, so every get() invokes the module method again.
        return provideLoggingService(module);
    }

    public static AppServicesModule_ProvideLoggingServiceFactory create(AppServicesModule module) {
        return new AppServicesModule_ProvideLoggingServiceFactory(module);
    }

    public static AppLoggingService provideLoggingService(AppServicesModule instance) {
        return Preconditions.checkNotNull(instance.provideLoggingService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
