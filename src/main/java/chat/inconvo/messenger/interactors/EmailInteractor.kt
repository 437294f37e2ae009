/*
 * Handles the email-entry screen: it submits the address to sign up or log in, then navigates
 * either to code confirmation or back to phone entry. The registration result passes through
 * loggingService.recordExceptions and goes back to the caller as a Boolean.
 */
package chat.inconvo.messenger.interactors

import chat.inconvo.messenger.contracts.EmailContracts
import chat.inconvo.messenger.fragments.OnboardingEmailFragmentDirections
import chat.inconvo.messenger.services.LoggingService
import chat.inconvo.messenger.services.OnboardingNavigationService
import chat.inconvo.messenger.services.RegistrationService
import javax.inject.Inject

class EmailInteractor @Inject constructor(
        private val navigationService: OnboardingNavigationService,
        private val registrationService: RegistrationService,
        private val loggingService: LoggingService
)
    : EmailContracts.Interactor {
    override
    suspend fun signUpOrLogin(emailAddress: String): Boolean {
        return loggingService.recordExceptions { registrationService.signUpOrLoginWithEmail(emailAddress) }
    }

    override fun goToConfirmation(emailAddress: String, newAccount: Boolean) {
        // This path supplies only an email address, so phoneNumber is passed as an empty string
        // next to the email and the newAccount flag.
        navigationService.navigate(OnboardingEmailFragmentDirections.toConfirmInput("", emailAddress, newAccount))
        loggingService.recordEvent("onboarding_email_entered")
    }

    override fun goToPhoneInput() {
        navigationService.navigate(OnboardingEmailFragmentDirections.toPhoneInput())
    }
}
