/*
 * Creates an outgoing delivery confirmation for one message. Each instance gets a fresh random id
 * and the current time as its timestamp, and the confirmed id is serialized under message_id.
 */
package lanritec.model.models.messages.messages

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import lanritec.extensions.getAsConvoTimestamp

import java.util.Date
import java.util.UUID

class MessageDeliveryConfirmation(
    recipient: String,
    sender: String,
    threadId: String?,
    @Expose(serialize = true) @SerializedName("message_id") var messageId: String
) : Message(
    type = MessageType.DELIVERY.typeField,
    id = UUID.randomUUID().toString(),
    threadId = threadId,
    recipient = recipient,
    sender = sender,
    text = "",
    timestamp = Date().getAsConvoTimestamp(),
    payload = "",
    convo = null,
)
