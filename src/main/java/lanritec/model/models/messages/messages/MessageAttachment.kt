/*
 * Models a message that carries only media. It always passes an empty text to Message and turns a
 * null timestamp into an empty string, so the base class never receives null for either.
 */
package lanritec.model.models.messages.messages

import com.google.gson.annotations.SerializedName

import lanritec.model.models.messages.messages.interfaces.MessageWithAvatar
import lanritec.model.models.messages.messages.interfaces.MessageWithImage
import lanritec.model.models.messages.messages.interfaces.MessageWithReceivedTime

class MessageAttachment(
    type: String,
    id: String,
    threadId: String,
    recipient: String,
    sender: String,
    timestamp: String?,
    @SerializedName("media_uri") override val mediaUri: String?,
    convo: Message.Convo?
) : Message(type = type, id = id, threadId = threadId, recipient = recipient, sender = sender, text = "",
    timestamp = timestamp ?: "", convo = convo),
    MessageWithImage, MessageWithAvatar, MessageWithReceivedTime {

    /**
     * Starts false, and being a var lets the received time be switched on for each message.
     */
    override var isTimeShown: Boolean = false
    /**
     * Fixed at true here, whereas the button and quick-reply messages tie it to their actions.
     */
    override val isAvatarAtTheBottomOfTheMessage: Boolean
        get() = true

}
