/*
 * Wraps the module's navigation-service method as a Dagger Factory. get() delegates to the static
 * provideNavigationService, which calls the module with no arguments and throws a
 * NullPointerException if the result is null.
 */
package lanritec.dependencyinjection.appmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appservices.AppNavigationService;

public final class AppServicesModule_ProvideNavigationServiceFactory implements Factory<AppNavigationService> {
    private final AppServicesModule module;

    public AppServicesModule_ProvideNavigationServiceFactory(AppServicesModule module) {
        this.module = module;
    }

    @Override
    public AppNavigationService get() {
        // No instance is kept between calls, so each get() reaches the module method anew.
        return provideNavigationService(module);
    }

    public static AppServicesModule_ProvideNavigationServiceFactory create(AppServicesModule module) {
        return new AppServicesModule_ProvideNavigationServiceFactory(module);
    }

    public static AppNavigationService provideNavigationService(AppServicesModule instance) {
        return Preconditions.checkNotNull(instance.provideNavigationService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
