/*
 * Declares the email entry step: the view binds emailAddress, the presenter exposes next-button
 * and loading state, and the interactor's suspend signUpOrLogin submits the address before
 * navigating to confirmation or switching to phone input.
 */
package chat.inconvo.messenger.contracts

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object EmailContracts {
    interface Presenter {
        fun attach(view: View)
        fun detach()

        val emailAddress: MutableLiveData<String>
        val enableNextButton: LiveData<Boolean>
        val showLoadingIndicator: LiveData<Boolean>

        fun onNextTapped()
        fun onSwitchToPhoneTapped()
    }

    interface View : LifecycleOwner {
        suspend fun showFailedToRegisterMessage()
    }

    interface Interactor {
        suspend fun signUpOrLogin(emailAddress: String): Boolean

        fun goToConfirmation(emailAddress: String, newAccount: Boolean)

        fun goToPhoneInput()
    }
}
