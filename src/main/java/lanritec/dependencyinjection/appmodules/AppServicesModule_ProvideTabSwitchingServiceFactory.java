/*
 * Wraps the module's tab-switching-service method as a Dagger Factory. get() delegates to the
 * static provideTabSwitchingService, which calls the module with no arguments and throws a
 * NullPointerException if it returns null.
 */
package lanritec.dependencyinjection.appmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appservices.AppTabSwitchingService;

public final class AppServicesModule_ProvideTabSwitchingServiceFactory implements Factory<AppTabSwitchingService> {
    private final AppServicesModule module;

    public AppServicesModule_ProvideTabSwitchingServiceFactory(AppServicesModule module) {
        this.module = module;
    }

    @Override
    public AppTabSwitchingService get() {
        // Nothing is stored between calls, so every get() calls the module method again.
        return provideTabSwitchingService(module);
    }

    public static AppServicesModule_ProvideTabSwitchingServiceFactory create(AppServicesModule module) {
        return new AppServicesModule_ProvideTabSwitchingServiceFactory(module);
    }

    public static AppTabSwitchingService provideTabSwitchingService(AppServicesModule instance) {
        return Preconditions.checkNotNull(instance.provideTabSwitchingService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
