/*
 * Wraps the module's schedulers-service method as a Dagger Factory. get() delegates to the static
 * provideSchedulersService, which calls the module with no arguments and throws a
 * NullPointerException on a null result.
 */
package lanritec.dependencyinjection.appmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appservices.AppSchedulersService;

public final class AppServicesModule_ProvideSchedulersServiceFactory implements Factory<AppSchedulersService> {
    private final AppServicesModule module;

    public AppServicesModule_ProvideSchedulersServiceFactory(AppServicesModule module) {
        this.module = module;
    }

    @Override
    public AppSchedulersService get() {
        // Each get() call runs the module method again, since this factory stores no result.
        return provideSchedulersService(module);
    }

    public static AppServicesModule_ProvideSchedulersServiceFactory create(AppServicesModule module) {
        return new AppServicesModule_ProvideSchedulersServiceFactory(module);
    }

    public static AppSchedulersService provideSchedulersService(AppServicesModule instance) {
        return Preconditions.checkNotNull(instance.provideSchedulersService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
