/*
 * Models a message with text, optional media and a list of actions. Optional question numbering is
 * passed straight to Message, and a null timestamp becomes an empty string before reaching the
 * base class.
 */
package lanritec.model.models.messages.messages

import com.google.gson.annotations.SerializedName

import lanritec.model.models.messages.messages.interfaces.MessageWithActions
import lanritec.model.models.messages.messages.interfaces.MessageWithAvatar
import lanritec.model.models.messages.messages.interfaces.MessageWithImage
import lanritec.model.models.messages.messages.interfaces.MessageWithReceivedTime
import lanritec.model.models.messages.messages.interfaces.MessageWithText

/**
 * Gson fills mediaUri from the media_uri key. The actions list defaults to empty and is a var, so
 * it can be replaced after construction.
 */
class MessageButtons(
    type: String,
    id: String,
    threadId: String?,
    recipient: String,
    sender: String,
    text: String,
    questionNumber: Int? = null,
    totalQuestions: Int? = null,
    timestamp: String?,
    @SerializedName("media_uri") override val mediaUri: String?,
    override var actions: List<MessageAction> = emptyList(),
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
), MessageWithActions, MessageWithImage, MessageWithText, MessageWithAvatar, MessageWithReceivedTime {

    /**
     * Starts false, so the received time stays hidden until it is set.
     */
    override var isTimeShown: Boolean = false
    /**
     * True only when there are no actions. For example, zero actions gives true and two actions
     * give false.
     */
    override val isAvatarAtTheBottomOfTheMessage: Boolean
        get() = actions.size == 0

}
