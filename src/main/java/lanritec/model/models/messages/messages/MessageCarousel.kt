/*
 * Models a carousel message whose items Gson reads from the items key into _carouselItems. It
 * breaks the message stack and offers every item's actions as one flattened list, so code that
 * works with MessageWithActions reaches all of them.
 */
package lanritec.model.models.messages.messages

import com.google.gson.annotations.SerializedName

import lanritec.model.models.messages.messages.interfaces.MessageThatBreaksTheStack
import lanritec.model.models.messages.messages.interfaces.MessageWithActions

class MessageCarousel(
    type: String,
    id: String,
    threadId: String?,
    recipient: String,
    sender: String,
    text: String,
    questionNumber: Int? = null,
    totalQuestions: Int? = null,
    timestamp: String?,
    @SerializedName("items") var _carouselItems: List<CarouselItem> = emptyList(),
    convo: Message.Convo?
) : Message(
    type = type,
    id = id,
    threadId = threadId,
    recipient = recipient,
    sender = sender,
    text = text,
    questionNumber = questionNumber,
    totalQuestions = totalQuestions,
    timestamp = timestamp ?: "",
    convo = convo
), MessageThatBreaksTheStack, MessageWithActions {

    /**
     * Built from every item's actions in item order. The setter discards assignments, so change
     * _carouselItems instead.
     */
    override var actions: List<MessageAction>
        get() = carouselItems.flatMap { it.actions }
        set(value) {}

    /**
     * A read-only view over _carouselItems. Because actions reads through it, both always reflect
     * the current backing list; for example, items holding 2 and 1 actions give 3 actions.
     */
    val carouselItems: List<CarouselItem>
        get() = _carouselItems
}
