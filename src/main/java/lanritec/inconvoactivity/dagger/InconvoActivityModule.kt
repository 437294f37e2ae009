/*
 * Supplies the interactor by wrapping the AppNavigationService from AppComponent in
 * InconvoActivityInteractorImpl; the scope makes one component hand out a single shared instance.
 */
package lanritec.inconvoactivity.dagger

import dagger.Module
import dagger.Provides
import lanritec.dependencyinjection.appservices.AppNavigationService
import lanritec.inconvoactivity.interactor.InconvoActivityInteractor
import lanritec.inconvoactivity.interactor.InconvoActivityInteractorImpl

@Module
internal class InconvoActivityModule {

    @Provides
    @InconvoActivityScope
    fun provideInteractor(
        appNavigationService: AppNavigationService
    ): InconvoActivityInteractor
            = InconvoActivityInteractorImpl(appNavigationService)

}
