/*
 * Models an incoming statement: a text message with an avatar and a received time. MessageType
 * draws it with StatementMessageViewHolder and cell_convo_statement. It passes TOP_NEXT_LONGER to
 * Message, and a null timestamp becomes an empty string.
 */
package lanritec.model.models.messages.messages

import lanritec.model.models.messages.messages.interfaces.MessageWithAvatar
import lanritec.model.models.messages.messages.interfaces.MessageWithReceivedTime
import lanritec.model.models.messages.messages.interfaces.MessageWithText

class MessageStatement(type: String, id: String, threadId: String, recipient: String, sender: String, text: String, timestamp: String?, convo: Convo?):
    Message(MessageStackType.TOP_NEXT_LONGER, type, id, threadId, recipient, sender, text, null, null, timestamp ?: "", null, convo),
    MessageWithText, MessageWithAvatar, MessageWithReceivedTime {
    /**
     * Starts hidden, and is a var so the time can be switched on after construction.
     */
    override var isTimeShown: Boolean = false
    /**
     * Fixed to true, unlike MessageShare, where it depends on whether actions is empty.
     */
    override val isAvatarAtTheBottomOfTheMessage: Boolean
        get() = true
}
