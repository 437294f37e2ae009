/*
 * Builds the navigation actions leaving the confirm screen. The two back actions carry no
 * arguments, while the forward action to personal info input packs the phone number and email
 * address into a Bundle. Only the companion factories create instances, because the constructor is
 * private.
 */
package chat.inconvo.messenger.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import chat.inconvo.messenger.R

class OnboardingConfirmFragmentDirections private constructor() {
    private data class ToPersonalInfoInput(val phoneNumber: String,
            val emailAddress: String) : NavDirections {
        override fun getActionId(): Int = R.id.to_personal_info_input

        /**
         * Builds a fresh Bundle on each call, and the newAccount flag is not passed forward to the
         * next screen.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("phoneNumber", this.phoneNumber)
            result.putString("emailAddress", this.emailAddress)
            return result
        }
    }

    companion object {
        fun backToPhoneInput(): NavDirections = ActionOnlyNavDirections(R.id.back_to_phone_input)

        fun backToEmailInput(): NavDirections = ActionOnlyNavDirections(R.id.back_to_email_input)

        fun toPersonalInfoInput(phoneNumber: String, emailAddress: String): NavDirections =
                ToPersonalInfoInput(phoneNumber, emailAddress)
    }
}
