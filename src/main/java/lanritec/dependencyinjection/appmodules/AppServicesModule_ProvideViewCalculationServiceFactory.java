/*
 * Adapts the module's view-calculation-service method to Dagger's Factory interface. Each get()
 * fetches a Context from the provider and passes it, with the held module, to the static
 * provideViewCalculationService. That method calls the module and throws a NullPointerException
 * with the fixed message when the result is null.
 */
package lanritec.dependencyinjection.appmodules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appservices.AppViewCalculationService;

import javax.inject.Provider;

public final class AppServicesModule_ProvideViewCalculationServiceFactory implements Factory<AppViewCalculationService> {
    private final AppServicesModule module;
    private final Provider<Context> contextProvider;

    public AppServicesModule_ProvideViewCalculationServiceFactory(AppServicesModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppViewCalculationService get() {
        // The Context is resolved at each get(), not captured in the constructor, so the provider
        // is consulted every time a service is built.
        return provideViewCalculationService(module, contextProvider.get());
    }

    public static AppServicesModule_ProvideViewCalculationServiceFactory create(AppServicesModule module, Provider<Context> contextProvider) {
        return new AppServicesModule_ProvideViewCalculationServiceFactory(module, contextProvider);
    }

    public static AppViewCalculationService provideViewCalculationService(AppServicesModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideViewCalculationService(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
