/*
 * Implements the welcome screen's interactor with a single method that hands the
 * OnboardingWelcomeFragmentDirections.toEmailInput action to the onboarding navigation service.
 */
package chat.inconvo.messenger.interactors

import chat.inconvo.messenger.contracts.WelcomeContracts
import chat.inconvo.messenger.fragments.OnboardingWelcomeFragmentDirections
import chat.inconvo.messenger.services.OnboardingNavigationService
import javax.inject.Inject

class WelcomeInteractor @Inject constructor(
    private val navService: OnboardingNavigationService
) : WelcomeContracts.Interactor {

    override fun goToPhoneInput() =
        navService.navigate(OnboardingWelcomeFragmentDirections.toEmailInput())
}
