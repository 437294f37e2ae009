/*
 * Builds a date pill entry that uses the given text as both id and text, with blank routing
 * fields, no convo and single stacking.
 */
package lanritec.model.models.messages.messages

import lanritec.model.models.messages.messages.interfaces.MessageThatBreaksTheStack
import lanritec.model.models.messages.messages.interfaces.MessageWithText

class MessageDateBadge(text: String) : Message(MessageStackType.SINGLE, type = MessageDateBadge.type,
    id = text, threadId = "", recipient = "", sender = "", text = text, timestamp = "", convo = null),
    MessageThatBreaksTheStack, MessageWithText {
    /**
     * Exposes the pill type string so other code can match it without creating a badge.
     */
    companion object {
        val type: String = MessageType.DATE_PILL.typeField
    }
}
