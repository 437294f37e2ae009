/*
 * Declares two navigation actions: open a conversation from a deep link, or open the channel list.
 */
package lanritec.inconvoactivity.interactor

interface InconvoActivityInteractor {
    fun onConvoDeepLink(channel: String, convo: String)
    fun openChannelsList ()
}
