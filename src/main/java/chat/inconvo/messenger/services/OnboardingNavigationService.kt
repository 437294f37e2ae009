/*
 * Process-wide holder that lets onboarding code navigate without its own NavController.
 * initWithNavController must run first, because calling navigate or finishOnboarding earlier
 * throws UninitializedPropertyAccessException.
 */
package chat.inconvo.messenger.services

import androidx.navigation.NavController
import androidx.navigation.NavDirections

object OnboardingNavigationService {

    private lateinit var controller: NavController
    private lateinit var finishAction: () -> Unit

    fun initWithNavController(controller: NavController, finishAction: () -> Unit) {
        this.controller = controller
        this.finishAction = finishAction
    }

    fun navigate(direction: NavDirections) {

        controller.navigate(direction)
    }

    fun finishOnboarding() {

        finishAction()
    }
}
