/*
 * Declares the contracts for the code confirmation step. The view pushes the typed code into otp,
 * and the presenter exposes next-button and loading state as LiveData. The interactor offers
 * suspend confirmLogIn and confirmSignUp calls that return a Boolean, plus navigation to finish
 * onboarding or go to the other input steps.
 */
package chat.inconvo.messenger.contracts

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import chat.inconvo.messenger.fragments.OnboardingConfirmFragmentArgs

object ConfirmContracts {
    interface Presenter {
        fun attach(view: View)
        fun detach()

        val otp: MutableLiveData<String>
        val enableNextButton: LiveData<Boolean>
        val showLoadingIndicator: LiveData<Boolean>

        fun onNextTapped()
        fun onNotReceivedTapped()
    }

    /**
     * Because it extends LifecycleOwner, any view can be passed wherever an observer needs a
     * lifecycle.
     */
    interface View : LifecycleOwner {
        val arguments: OnboardingConfirmFragmentArgs

        suspend fun showFailedToRegisterMessage()
    }

    interface Interactor {
        fun finishOnboarding(newUser: Boolean)

        fun goToPhoneInput()

        fun goToEmailInput()

        fun goToPersonalDetails(phoneNumber: String, emailAddress: String)

        suspend fun confirmLogIn(verificationCode: String): Boolean

        suspend fun confirmSignUp(username: String, verificationCode: String): Boolean
    }
}
