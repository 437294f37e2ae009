/*
 * Implements the interactor by forwarding to AppNavigationService: a deep link is logged and
 * passes both channel and convo to the navigator, while a plain open calls the overload without
 * arguments.
 */
package lanritec.inconvoactivity.interactor

import android.util.Log
import lanritec.dependencyinjection.appservices.AppNavigationService

internal class InconvoActivityInteractorImpl(
    private val appNavigationService: AppNavigationService
): InconvoActivityInteractor {

    companion object {
        private const val TAG = "ActivityInteractor"
    }

    override fun onConvoDeepLink(channel: String, convo: String) {
        Log.i(TAG, "Navigating to channel $channel")
       appNavigationService.navigateToChannelsList (channel, convo)
    }

    override fun openChannelsList () {
        appNavigationService.navigateToChannelsList ()
    }
}
