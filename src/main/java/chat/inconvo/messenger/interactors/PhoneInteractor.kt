/*
 * Backs the phone-number onboarding step. signUpOrLogin runs the registration call inside the
 * logging service's recordExceptions wrapper and returns that wrapper's Boolean. The caller then
 * uses that result to choose between goToConfirmation and goToEmailInput, which move on through
 * the onboarding navigation service.
 */
package chat.inconvo.messenger.interactors

import chat.inconvo.messenger.contracts.PhoneContracts
import chat.inconvo.messenger.fragments.OnboardingPhoneFragmentDirections
import chat.inconvo.messenger.services.LoggingService
import chat.inconvo.messenger.services.OnboardingNavigationService
import chat.inconvo.messenger.services.RegistrationService
import javax.inject.Inject

class PhoneInteractor @Inject constructor(
    private val navigationService: OnboardingNavigationService,
    private val registrationService: RegistrationService,
    private val loggingService: LoggingService
) : PhoneContracts.Interactor {

    override suspend fun signUpOrLogin(phoneNumber: String): Boolean =
        loggingService.recordExceptions {
            registrationService.signUpOrLoginWithPhoneNumber(phoneNumber)
        }

    override fun goToConfirmation(phoneNumber: String, newAccount: Boolean) {
        // The phone number and newAccount flag are passed through unchanged, with an empty string
        // as the middle argument.
        val action = OnboardingPhoneFragmentDirections.toConfirmInput(phoneNumber, "", newAccount)
        navigationService.navigate(action)
        // The event is recorded only after navigate has returned.
        loggingService.recordEvent("onboarding_phone_number_entered")
    }

    override fun goToEmailInput() {
        val action = OnboardingPhoneFragmentDirections.toEmailInput()
        navigationService.navigate(action)
    }
}
