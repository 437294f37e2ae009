/*
 * Handles the work of the confirm-code screen: it submits a verification code for sign-up or
 * login, moves to other onboarding screens through OnboardingNavigationService, and ends
 * onboarding. Each code submission first records an analytics event. It then runs the registration
 * call inside loggingService.recordExceptions and returns that Boolean. Navigating to personal
 * details and ending onboarding each also record an event.
 */
package chat.inconvo.messenger.interactors

import chat.inconvo.messenger.contracts.ConfirmContracts
import chat.inconvo.messenger.fragments.OnboardingConfirmFragmentDirections
import chat.inconvo.messenger.services.LoggingService
import chat.inconvo.messenger.services.OnboardingNavigationService
import chat.inconvo.messenger.services.RegistrationService
import javax.inject.Inject

class ConfirmInteractor @Inject constructor(
        private val navigationService: OnboardingNavigationService,
        private val registrationService: RegistrationService,
        private val loggingService: LoggingService
) : ConfirmContracts.Interactor {
    override suspend fun confirmSignUp(
            username: String,
            verificationCode: String
    ): Boolean {
        loggingService.recordEvent("onboarding_one_time_password_submitted")
        // Confirming a sign-up needs the username as well as the code, while confirmLogIn passes
        // only the code.
        return loggingService.recordExceptions { registrationService.confirmSignUp(username, verificationCode) }
    }

    override suspend fun confirmLogIn(verificationCode: String): Boolean {
        loggingService.recordEvent("onboarding_one_time_password_submitted")
        return loggingService.recordExceptions { registrationService.confirmLogIn(verificationCode) }
    }

    override fun goToPhoneInput() {
        navigationService.navigate(OnboardingConfirmFragmentDirections.backToPhoneInput())
    }

    override fun goToEmailInput() {
        navigationService.navigate(OnboardingConfirmFragmentDirections.backToEmailInput())
    }

    override fun goToPersonalDetails(phoneNumber: String, emailAddress: String) {
        navigationService.navigate(
                OnboardingConfirmFragmentDirections.toPersonalInfoInput(
                        phoneNumber,
                        emailAddress
                )
        )
        loggingService.recordEvent("onboarding_new_user_registered")
    }

    override fun finishOnboarding(newUser: Boolean) {
        // newUser picks the event name: true records the registration event and false the
        // existing-user login event. Navigation runs only after the event is logged.
        loggingService.recordEvent(if (newUser) "onboarding_new_user_registered" else "onboarding_existing_user_logged_in")
        navigationService.finishOnboarding()
    }

}
