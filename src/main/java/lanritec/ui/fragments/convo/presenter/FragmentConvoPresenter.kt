/*
 * Declares what the conversation fragment needs from its presenter: current input and send-button
 * state, the discovery tiles as LiveData, and callbacks for the header title, subtitle, avatar,
 * input enablement and send-button changes. It also covers looking up a channel by slug and
 * subscribing to it.
 */
package lanritec.ui.fragments.convo.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

import lanritec.model.models.discovery.ChannelDiscoveryResponse
import lanritec.ui.fragments.convo.FragmentConvoSendButtonState

interface FragmentConvoPresenter {
    fun isInputEnabled(): Boolean
    fun getDiscoveryTilesLiveData(): LiveData<List<ChannelDiscoveryResponse.Tile>>
    fun getButtonState(): FragmentConvoSendButtonState

    /**
     * Each observe method pairs its callback with a LifecycleOwner, the type LiveData uses to tie
     * observers to a lifecycle.
     */
    fun observeTitle(lifecycleOwner: LifecycleOwner, titleObserver: ((String) -> Unit))

    fun observeSubtitle(lifecycleOwner: LifecycleOwner, subtitleObserver: ((String) -> Unit))

    fun observeAvatar(lifecycleOwner: LifecycleOwner, avatarObserver: ((String) -> Unit))

    fun observeInputTextEnabled(
        lifecycleOwner: LifecycleOwner,
        enableObserver: ((Boolean) -> Unit)
    )

    fun observeInputTextSendButton(
        lifecycleOwner: LifecycleOwner,
        sendButtonStateObserver: ((FragmentConvoSendButtonState) -> Unit)
    )

    /**
     * The result may be null when a slug has no channel, and subscribeToChannel takes only a
     * non-null code.
     */
    fun getChannelCodeBySlug(slug: String): String?

    fun subscribeToChannel(channelCode: String)
}
