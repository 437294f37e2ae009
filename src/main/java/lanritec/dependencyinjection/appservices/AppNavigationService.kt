/*
 * Declares screen navigation. initNavController supplies the controller, and the other calls move
 * between the channels list, a conversation and channel settings.
 */
package lanritec.dependencyinjection.appservices

import androidx.navigation.NavController

internal interface AppNavigationService {

    fun initNavController(navController: NavController)

    fun push(action: Int)
    fun pop()

    fun navigateToChannelsList(slug: String? = null, convo: String? = null)
    fun navigateToConvo(channelCode: String? = null, slug: String? = null, convoId: String? = null)
    fun popToChannelsList()
    fun navigateToChannelSettings(channelCode: String)

}
