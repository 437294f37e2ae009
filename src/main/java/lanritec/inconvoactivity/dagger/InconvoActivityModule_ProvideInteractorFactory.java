/*
 * Exposes the InconvoActivity module's interactor method as a Dagger Factory. get() obtains an
 * AppNavigationService from its provider and passes it, with the module, to the static
 * provideInteractor, which calls the module and rejects a null result. In
 * DaggerInconvoActivityComponent this factory is wrapped in DoubleCheck, so there the module
 * method runs at most once per component.
 */
package lanritec.inconvoactivity.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appservices.AppNavigationService;
import lanritec.inconvoactivity.interactor.InconvoActivityInteractor;

import javax.inject.Provider;

public final class InconvoActivityModule_ProvideInteractorFactory implements Factory<InconvoActivityInteractor> {
    private final InconvoActivityModule module;
    private final Provider<AppNavigationService> appNavigationServiceProvider;

    public InconvoActivityModule_ProvideInteractorFactory(InconvoActivityModule module, Provider<AppNavigationService> appNavigationServiceProvider) {
        this.module = module;
        this.appNavigationServiceProvider = appNavigationServiceProvider;
    }

    @Override
    public InconvoActivityInteractor get() {
        // The navigation service is requested afresh on every get(); in the component shown it
        // comes from the AppComponent adapter.
        return provideInteractor(module, appNavigationServiceProvider.get());
    }

    public static InconvoActivityModule_ProvideInteractorFactory create(InconvoActivityModule module, Provider<AppNavigationService> appNavigationServiceProvider) {
        return new InconvoActivityModule_ProvideInteractorFactory(module, appNavigationServiceProvider);
    }

    public static InconvoActivityInteractor provideInteractor(InconvoActivityModule instance, AppNavigationService appNavigationService) {
        // checkNotNull turns a null interactor from the module into a NullPointerException with
        // this message.
        return Preconditions.checkNotNull(instance.provideInteractor(appNavigationService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
