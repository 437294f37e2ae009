/*
 * Mirrors the email step for phone numbers: the view binds phoneNumber, the presenter exposes
 * next-button and loading state, and the interactor's suspend signUpOrLogin submits the number
 * before navigating to confirmation or switching to email input.
 */
package chat.inconvo.messenger.contracts

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object PhoneContracts {
    interface Presenter {
        fun attach(view: View)
        fun detach()

        val phoneNumber: MutableLiveData<String>
        val enableNextButton: LiveData<Boolean>
        val showLoadingIndicator: LiveData<Boolean>

        fun onNextTapped()
        fun onSwitchToEmailTapped()
    }

    interface View : LifecycleOwner {
        suspend fun showFailedToRegisterMessage()
    }

    interface Interactor {
        suspend fun signUpOrLogin(phoneNumber: String): Boolean

        fun goToConfirmation(phoneNumber: String, newAccount: Boolean)

        fun goToEmailInput()
    }
}
