/*
 * Provides FragmentMainInteractor as FragmentMainInteractorImpl, built from the registration
 * repository and the navigation and broadcast services supplied through AppComponent.
 */
package lanritec.ui.fragments.main

import dagger.Module
import dagger.Provides
import lanritec.dependencyinjection.appservices.AppBroadcastService
import lanritec.dependencyinjection.appservices.AppNavigationService
import lanritec.model.repository.reigstration.RegistrationRepository
import lanritec.ui.fragments.main.interactor.FragmentMainInteractor
import lanritec.ui.fragments.main.interactor.FragmentMainInteractorImpl

@Module
internal class FragmentMainModule {

    /**
     * Scoped to the single shared component, so every FragmentMain instance gets the same
     * interactor.
     */
    @Provides
    @FragmentMainScope
    fun provideInteractor(
        registrationRepository: RegistrationRepository,
        appNavigationService: AppNavigationService,
        appBroadcastService: AppBroadcastService
    ): FragmentMainInteractor =
        FragmentMainInteractorImpl(registrationRepository, appNavigationService, appBroadcastService)

}
