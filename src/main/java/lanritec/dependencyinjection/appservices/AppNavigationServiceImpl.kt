/*
 * A single shared object holds the NavController that every navigation call uses.
 * initNavController must be called first, because reading the lateinit field earlier throws
 * UninitializedPropertyAccessException. Each call uses a fixed action or destination id, and
 * arguments are passed in a Bundle under Constants.BundleKeys.
 */
package lanritec.dependencyinjection.appservices

import android.os.Bundle
import androidx.navigation.NavController
import com.inconvo_sdk.R
import lanritec.config.Constants

internal object AppNavigationServiceImpl : AppNavigationService {

    /**
     * Holds the last controller passed in, so calling initNavController again replaces it.
     */
    lateinit var navController: NavController

    override fun initNavController(navController: NavController) {
        this.navController = navController
    }

    override fun push(action: Int) {
        navController.navigate(action)
    }

    override fun pop() {
        navController.popBackStack()
    }

    override fun navigateToChannelsList(slug: String?, convo: String?) {
        // Without a current destination, the call does nothing.
        val currentFragment = navController.currentDestination?.id ?: return

        // Only the splash screen leads on to the main screen; from any other destination this call
        // does nothing.
        if (currentFragment == R.id.splashFragment) {
            // Arguments are sent only when both values are present, so a slug without a convo
            // opens the main screen with no arguments.
            if (slug != null && convo != null) {
                navController.navigate(
                        R.id.action_splashFragment_to_fragmentMain,
                        Bundle().apply {
                            // The deep link's slug, under navigateToConvo's slug key.
                            putString(Constants.BundleKeys.SLUG, slug)
                            putString(Constants.BundleKeys.CONVO_ID, convo)
                        })
            } else {
                navController.navigate(R.id.action_splashFragment_to_fragmentMain)
            }
        }
    }

    override fun navigateToConvo(channelCode: String?, slug: String?, convoId: String?) {
        // The navigate call runs from the main fragment's action, so the main fragment should be
        // current when it is made.
        navController.navigate(R.id.action_fragmentMain_to_fragmentConvo, Bundle().apply {
            // A null value leaves its key out of the Bundle instead of storing null.
            channelCode?.let {
                putString(Constants.BundleKeys.CHANNEL_CODE, it)
            }

            slug?.let {
                putString(Constants.BundleKeys.SLUG, it)
            }

            convoId?.let {
                putString(Constants.BundleKeys.CONVO_ID, it)
            }
        })
    }

    override fun popToChannelsList() {
        // Passing false for inclusive keeps fragmentMain on the back stack, so it becomes the
        // screen on top.
        navController.popBackStack(R.id.fragmentMain, false)
    }

    override fun navigateToChannelSettings(channelCode: String) {
        navController.navigate(R.id.action_fragmentConvo_to_fragmentChannelSettings, Bundle().apply {
            putString(Constants.BundleKeys.CHANNEL_CODE, channelCode)
        })
    }

}
