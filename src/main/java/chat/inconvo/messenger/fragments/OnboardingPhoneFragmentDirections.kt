/*
 * Builds the navigation requests that lead away from the phone-entry onboarding screen: a plain
 * action to the email screen, or an action to the confirm screen that carries arguments. With the
 * constructor private, callers can only use the companion factories, and ToConfirmInput can only
 * be created through toConfirmInput.
 */
package chat.inconvo.messenger.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import chat.inconvo.messenger.R

class OnboardingPhoneFragmentDirections private constructor() {
    private data class ToConfirmInput(
        val phoneNumber: String, val emailAddress: String,
        val newAccount: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.to_confirm_input

        /**
         * Each call builds a fresh Bundle from the three fields, so no argument state is shared
         * between callers.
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
        fun toEmailInput(): NavDirections = ActionOnlyNavDirections(R.id.to_email_input)

        fun toConfirmInput(
            phoneNumber: String,
            emailAddress: String,
            newAccount: Boolean
        ): NavDirections =
                ToConfirmInput(phoneNumber, emailAddress, newAccount)
    }
}
