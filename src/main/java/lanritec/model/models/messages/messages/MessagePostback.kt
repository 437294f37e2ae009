/*
 * Models a message with the postback type, text, payload and optional media. It carries the id of
 * the message it refers to under the message_id key and never has a convo.
 */
package lanritec.model.models.messages.messages

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import lanritec.extensions.getAsConvoTimestamp
import lanritec.model.models.messages.messages.interfaces.MessageWithImage
import lanritec.model.models.messages.messages.interfaces.MessageWithReceivedTime
import lanritec.model.models.messages.messages.interfaces.MessageWithText

import java.util.Date

/**
 * messageId defaults to empty and isCorrectAnswer to null, so a postback can be built without
 * either. A null timestamp becomes an empty string.
 */
class MessagePostback(
    @SerializedName("message_id") @Expose(serialize = true, deserialize = true) val messageId: String = "",
    id: String,
    threadId: String?,
    text: String,
    recipient: String,
    sender: String,
    timestamp: String?,
    @SerializedName("media_uri") override val mediaUri: String? = null,
    @Expose(serialize = true) val isCorrectAnswer: Boolean? = null,
    payload: String
) : Message(
    type = MessageType.POSTBACK.typeField,
    id = id,
    threadId = threadId,
    recipient = recipient,
    sender = sender,
    text = text,
    timestamp = timestamp ?: "",
    payload = payload,
    convo = null
), MessageWithText, MessageWithImage, MessageWithReceivedTime {
    /**
     * Starts false, so the received time stays hidden until it is set.
     */
    override var isTimeShown: Boolean = false

    companion object {
        /**
         * Gives the current time in the same format that the read and delivery confirmations use
         * for their timestamps.
         */
        fun createTimestamp(): String = Date().getAsConvoTimestamp()
    }
}
