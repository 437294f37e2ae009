/*
 * Models a quick-reply message made of text, a replaceable action list and optional question
 * numbering. Its timestamp falls back to an empty string when null, and unlike the button message
 * it has no media field.
 */
package lanritec.model.models.messages.messages

import lanritec.model.models.messages.messages.interfaces.MessageWithActions
import lanritec.model.models.messages.messages.interfaces.MessageWithAvatar
import lanritec.model.models.messages.messages.interfaces.MessageWithReceivedTime
import lanritec.model.models.messages.messages.interfaces.MessageWithText

class MessageQuickReply(
    type: String,
    id: String,
    threadId: String?,
    recipient: String,
    sender: String,
    text: String,
    timestamp: String?,
    questionNumber: Int? = null,
    totalQuestions: Int? = null,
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
), MessageWithActions, MessageWithText, MessageWithAvatar, MessageWithReceivedTime {

    /**
     * Defaults to false and is mutable, so the received time can be toggled for each message.
     */
    override var isTimeShown: Boolean = false
    /**
     * Tied to the action list: an empty list gives true, and any action gives false.
     */
    override val isAvatarAtTheBottomOfTheMessage: Boolean
        get() = actions.size == 0

}
