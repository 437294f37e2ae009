/*
 * Dagger module that supplies the OnboardingNavigationService object as a singleton binding.
 */
package chat.inconvo.messenger.services

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ServicesModule {
    @Singleton
    @Provides
    fun provideNavService(): OnboardingNavigationService = OnboardingNavigationService
}
