/*
 * Actions the inbox screen triggers: open a channel, or show the channel list.
 */
package lanritec.ui.fragments.inbox.interactor

interface FragmentInboxInteractor {
    fun channelClicked(channelCode: String)
    fun checkChannelsClicked()
}
