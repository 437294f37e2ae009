/*
 * Provides the one navigation action from the welcome screen to the email-entry screen, which
 * carries no arguments.
 */
package chat.inconvo.messenger.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import chat.inconvo.messenger.R

class OnboardingWelcomeFragmentDirections private constructor() {
    companion object {
        fun toEmailInput(): NavDirections = ActionOnlyNavDirections(R.id.to_email_input)

    }
}
