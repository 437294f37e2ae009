/*
 * Creates an outgoing read confirmation for one message. Each instance gets a new random id and
 * the current timestamp, has empty text and payload, and serializes the read message's id under
 * message_id.
 */
package lanritec.model.models.messages.messages

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import lanritec.extensions.getAsConvoTimestamp

import java.util.Date
import java.util.UUID

class MessageReadConfirmation(
    recipient: String,
    sender: String,
    threadId: String?,
    @Expose(serialize = true) @SerializedName("message_id") var messageId: String
) : Message(
    type = MessageType.READ.typeField,
    id = UUID.randomUUID().toString(),
    threadId = threadId,
    recipient = recipient,
    sender = sender,
    text = "",
    timestamp = Date().getAsConvoTimestamp(),
    payload = "",
    convo = null,
)
