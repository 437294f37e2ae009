/*
 * Declares the profile details step. The presenter holds the editable name, email and opt-in flags
 * as MutableLiveData and exposes whether the email field and SMS opt-in are shown. The
 * interactor's updateProfile takes all of these values in one suspend call, and finishOnBoarding
 * ends the flow.
 */
package chat.inconvo.messenger.contracts

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import chat.inconvo.messenger.fragments.OnboardingInfoFragmentArgs

object InfoContracts {
    interface Presenter {
        fun attach(view: View)
        fun detach()

        val firstName: MutableLiveData<String>
        val enableNextButton: LiveData<Boolean>
        val showEmail: LiveData<Boolean>
        val emailAddress: MutableLiveData<String>
        val showSmsOptIn: LiveData<Boolean>
        val smsOptIn: MutableLiveData<Boolean>
        val emailOptIn: MutableLiveData<Boolean>

        fun onNextTapped()
    }

    interface View : LifecycleOwner {
        val arguments: OnboardingInfoFragmentArgs
    }

    interface Interactor {
        suspend fun updateProfile(username: String, name: String, email: String, smsOptIn: Boolean, emailOptIn: Boolean)

        fun finishOnBoarding()
    }
}
