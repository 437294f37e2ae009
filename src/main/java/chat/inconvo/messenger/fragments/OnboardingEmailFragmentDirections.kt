/*
 * Builds the navigation actions leaving the email screen. One is an argument-free action to phone
 * input. The other goes to confirm input and bundles the phone number, email address and
 * new-account flag under the keys that OnboardingConfirmFragmentArgs.fromBundle reads. The private
 * constructor leaves the companion functions as the only entry points.
 */
package chat.inconvo.messenger.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import chat.inconvo.messenger.R

class OnboardingEmailFragmentDirections private constructor() {
    private data class ToConfirmInput(
        val phoneNumber: String,
        val emailAddress: String,
        val newAccount: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.to_confirm_input

        /**
         * These keys must stay in step with OnboardingConfirmFragmentArgs, whose fromBundle throws
         * if any of the three is absent.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("phoneNumber", this.phoneNumber)
            result.putString("emailAddress", this.emailAddress)
            result.putBoolean("newAccount", this.newAccount)
            return result
        }
    }

    companion object {
        fun toPhoneInput(): NavDirections = ActionOnlyNavDirections(R.id.to_phone_input)

        fun toConfirmInput(
            phoneNumber: String,
            emailAddress: String,
            newAccount: Boolean
        ): NavDirections =
            ToConfirmInput(phoneNumber, emailAddress, newAccount)
    }
}
