/*
 * Models an incoming share message as a Gson-mapped class and builds a link back to it. JSON keys
 * land on the interface properties: description goes to body, media_uri to mediaUri, and the
 * share_* keys to the share fields. The base Message gets the TOP_NEXT_LONGER stack shape, and a
 * null timestamp is passed on as an empty string.
 */
package lanritec.model.models.messages.messages

import com.google.gson.annotations.SerializedName

import lanritec.model.models.messages.messages.interfaces.MessageWithActions
import lanritec.model.models.messages.messages.interfaces.MessageWithAvatar
import lanritec.model.models.messages.messages.interfaces.MessageWithImage
import lanritec.model.models.messages.messages.interfaces.MessageWithReceivedTime
import lanritec.model.models.messages.messages.interfaces.MessageWithShare
import lanritec.model.models.messages.messages.interfaces.MessageWithTitle

class MessageShare(
    type: String,
    id: String,
    threadId: String?,
    recipient: String,
    sender: String,
    timestamp: String?,
    override val title: String,
    @SerializedName("description") override val body: String,
    @SerializedName("media_uri") override val mediaUri: String?,
    override var actions: List<MessageAction> = listOf(),
    @SerializedName("share_button_text") override val shareButtonText: String,
    @SerializedName("share_title") override val shareTitle: String,
    @SerializedName("share_subtitle") override val shareSubtitle: String,
    convo: Convo?
): Message(MessageStackType.TOP_NEXT_LONGER, type, id, threadId, recipient, sender, "", null, null, timestamp ?: "", null, convo),
    MessageWithActions, MessageWithImage, MessageWithAvatar, MessageWithShare, MessageWithTitle, MessageWithReceivedTime {

    override var isTimeShown: Boolean = false
    /**
     * Reads actions on every access, so replacing the actions list moves the avatar: it sits at
     * the bottom only while there are no actions.
     */
    override val isAvatarAtTheBottomOfTheMessage: Boolean
        get() = actions.isEmpty()
    /**
     * Fills in the slug, the conversation id (0 when convo is null) and this message's id. For
     * example, slug news, convo id 42 and id abc give .../channels/news/42?share=abc.
     */
    override fun getShareUrl(channelSlug: String): String {
        return String.format("https://www.chat-service.example/channels/%s/%d?share=%s", channelSlug, convo?.id ?: 0, id)
    }
}
