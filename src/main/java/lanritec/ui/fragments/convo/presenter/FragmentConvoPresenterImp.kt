/*
 * Presents a conversation screen's channel data to a lifecycle-aware view through LiveData.
 * subscribeToChannel starts two Rx streams. One turns each message list into whether text input is
 * allowed. The other publishes the channel's discovery tiles. Title, subtitle, avatar and
 * send-button state are derived from the injected state and reply-text LiveData and handed to view
 * callbacks through the observe methods.
 */
package lanritec.ui.fragments.convo.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import lanritec.commoninterfaces.LiveDataInterface
import lanritec.commoninterfaces.map
import lanritec.dependencyinjection.appservices.AppSchedulersService
import lanritec.model.models.discovery.ChannelDiscoveryResponse
import lanritec.model.models.messages.messages.MessageType
import lanritec.model.repository.channeldiscovery.ChannelDiscoveryRepository
import lanritec.model.repository.channels.FetchChannelsRepo
import lanritec.model.repository.messages.MessagesRepo
import lanritec.ui.fragments.convo.FragmentConvoSendButtonState
import lanritec.ui.fragments.convo.state.FragmentConvoReplyTextLiveData
import lanritec.ui.fragments.convo.state.FragmentConvoState
import lanritec.ui.fragments.convo.state.FragmentConvoStateLiveData
import io.reactivex.disposables.Disposable

internal class FragmentConvoPresenterImp constructor(
    stateLiveData: FragmentConvoStateLiveData,
    private val channelsDiscoveryRepository: ChannelDiscoveryRepository,
    val schedulersService: AppSchedulersService,
    val messagesRepo: MessagesRepo,
    val channelsRepo:FetchChannelsRepo,
    val replyTextLiveData: FragmentConvoReplyTextLiveData
) : FragmentConvoPresenter {

    /**
     * Both disposables belong to this presenter and are replaced on each subscribeToChannel call.
     */
    var discoveryDisposable: Disposable? = null
    var messagesDisposable:Disposable? = null
    /**
     * Holds false until the first message list arrives, and isInputEnabled reports false for that
     * time too.
     */
    val inputEnabledLiveData = MutableLiveData<Boolean>()
    private val discoveryTilesLiveData = MutableLiveData<List<ChannelDiscoveryResponse.Tile>>()

    override fun getDiscoveryTilesLiveData(): LiveData<List<ChannelDiscoveryResponse.Tile>> {
        return discoveryTilesLiveData
    }

    override fun subscribeToChannel(channelCode: String) {

        // Lets dispose any old subscriptions we have going on
        messagesDisposable?.dispose()
        // Disposing first ensures that switching channels leaves no stream still posting data from
        // the earlier channel.
        discoveryDisposable?.dispose()

        messagesDisposable = messagesRepo.observeMessagesForChannel(channelCode)
            .subscribeOn(schedulersService.io)
            .observeOn(schedulersService.io)
            .map {
                // Each message becomes true only if its type is TEXT_INPUT, so a list of [TEXT,
                // TEXT_INPUT] maps to [false, true].
                it.map {
                    it.messageType == MessageType.TEXT_INPUT
                }
            }
            .subscribe(
                {
                    // lets get the last value for input enabled
                    inputEnabledLiveData.postValue(
                        if (!it.isNullOrEmpty()) {
                            // Only the newest message decides whether input is on. In the example
                            // above that gives true, and an empty or null list gives false.
                            it.last()
                        } else {
                            false
                        }
                    )

                    // Process all unread messages in the channel
                    messagesRepo.processAllUnreadInChannel(channelCode, true)
                }, {
                    // error fetching messages
                })


        discoveryDisposable = channelsDiscoveryRepository.getChannelDiscovery(channelCode)
            .map { it.items ?: emptyList<ChannelDiscoveryResponse.Tile>() }
            .subscribe({
                // postValue is used because these callbacks can run off the main thread, and
                // LiveData delivers the value to observers on the main thread.
                discoveryTilesLiveData.postValue(it)
            }, {
                // error
            })
    }

    /**
     * The unchecked cast throws ClassCastException at construction if the object is not a
     * LiveDataInterface. It must be declared before the mapped properties below, because Kotlin
     * runs property initializers in declaration order.
     */
    private val state = stateLiveData as LiveDataInterface<FragmentConvoState?>

    /**
     * A null state yields an empty subtitle, and the title and avatar lines do the same.
     */
    val subtitleLiveData: LiveData<String> = state.map {
        it?.subtitle ?: ""
    }

    val avatarLiveData: LiveData<String> = state.map {
        it?.avatarUrl ?: ""
    }

    val titleLiveData: LiveData<String> = state.map {
        it?.title ?: ""
    }

    val replyButtonStateLiveData: LiveData<FragmentConvoSendButtonState> =
        (replyTextLiveData as LiveDataInterface<String?>).
            map {
            // An empty or whitespace-only reply maps to SKIP, and any other value maps to SEND.
            if(it?.isNullOrBlank() == true) {
                return@map FragmentConvoSendButtonState.SKIP
            } else {
                return@map FragmentConvoSendButtonState.SEND
            }
        }

    override fun observeTitle(
        lifecycleOwner: LifecycleOwner,
        titleObserver: (String) -> Unit
    ) {
        titleLiveData.observe(lifecycleOwner, {
            titleObserver.invoke(it)
        })
    }

    override fun observeSubtitle(
        lifecycleOwner: LifecycleOwner,
        subtitleObserver: (String) -> Unit
    ) {

        subtitleLiveData.observe(lifecycleOwner, {
            subtitleObserver.invoke(it)
        })
    }

    override fun observeAvatar(
        lifecycleOwner: LifecycleOwner,
        avatarObserver: (String) -> Unit
    ) {
        avatarLiveData.observe(lifecycleOwner, {
            avatarObserver.invoke(it)
        })
    }

    override fun isInputEnabled(): Boolean {
        return (inputEnabledLiveData.value ?: false)
    }

    /**
     * Falls back to SKIP while the derived LiveData holds no value.
     */
    override fun getButtonState(): FragmentConvoSendButtonState {
        return replyButtonStateLiveData.value ?: FragmentConvoSendButtonState.SKIP
    }

    override fun observeInputTextEnabled(
        lifecycleOwner: LifecycleOwner,
        enableObserver: (Boolean) -> Unit
    ) {
        inputEnabledLiveData.observe(lifecycleOwner, {
            enableObserver.invoke(it)
        })
    }

    /**
     * Returns whatever the repository finds, or null if it has no channel for that slug.
     */
    override fun getChannelCodeBySlug(slug: String): String? {
        return channelsRepo.getChannelBySlug(slug)
    }

    override fun observeInputTextSendButton(lifecycleOwner: LifecycleOwner, sendButtonStateObserver: (FragmentConvoSendButtonState) -> Unit) {
        replyButtonStateLiveData.observe(lifecycleOwner, {
            sendButtonStateObserver.invoke(it)
        })
    }
}
