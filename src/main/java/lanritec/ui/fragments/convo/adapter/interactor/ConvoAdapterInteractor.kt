package lanritec.ui.fragments.convo.adapter.interactor

import lanritec.model.models.messages.messages.CarouselItem
import lanritec.model.models.messages.messages.Message
import lanritec.model.models.messages.messages.interfaces.MessageWithActions
import lanritec.model.models.messages.messages.interfaces.MessageWithShare

/**
 * Callbacks for user taps on items in the conversation message list.
 */
interface ConvoAdapterInteractor {
    /**
     * Called when a carousel item's image is tapped; the item is the one shown in that message.
     */
    fun onCarouselImageClicked(channelCode: String, message: Message, item: CarouselItem)
    /**
     * Triggered any type of custom web share from the recycler view
     *
     * @param share : object with share data
     */
    fun onTriviaSharePressed(channelCode: String, share: MessageWithShare)

    /**
     * Returns goto action if event should be interpreted as a goto
     */
    fun onQuickReplyPressed(
        channelCode: String,
        quickReply: MessageWithActions,
        messageAction: ConvoAdapterAction
    ) : String?
}
