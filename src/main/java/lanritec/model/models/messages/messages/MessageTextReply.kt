/*
 * Models a text reply built on the device rather than parsed from JSON. It gets a fresh random
 * UUID as its id, an empty thread id, the text_reply type field and the current time as its
 * timestamp.
 */
package lanritec.model.models.messages.messages

import lanritec.extensions.getAsConvoTimestamp
import lanritec.model.models.messages.messages.interfaces.MessageWithReceivedTime
import lanritec.model.models.messages.messages.interfaces.MessageWithText

import java.util.Date
import java.util.UUID

class MessageTextReply(text: String, recipient: String, sender: String):
    Message(MessageStackType.TOP_NEXT_LONGER, MessageType.TEXT_REPLY.typeField, UUID.randomUUID().toString(), "", recipient, sender, text, null, null, createTimestamp(), "", null), MessageWithText, MessageWithReceivedTime {

    override var isTimeShown: Boolean = false

    /**
     * createTimestamp lives in the companion because it is called inside the superclass
     * constructor arguments, where no instance members exist yet.
     */
    companion object {
        fun createTimestamp(): String {
            return Date().getAsConvoTimestamp()
        }
    }
}
