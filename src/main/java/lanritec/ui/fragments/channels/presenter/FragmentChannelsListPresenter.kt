/*
 * Contract for the channel list screen: callers observe the full and featured channel lists
 * against a lifecycle, report scrolling to the bottom to request more, and call dispose when
 * finished.
 */
package lanritec.ui.fragments.channels.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import lanritec.model.models.ChannelsListItem

internal interface FragmentChannelsListPresenter {
    fun observeChannelsList(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<List<ChannelsListItem>>
    )

    fun observeFeaturedChannels(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<List<ChannelsListItem>>
    )

    fun handleChannelsScrolledToBottom()

    fun dispose()
}
