/*
 * Models the incoming typing indicator, which carries optional minimum and maximum durations read
 * from JSON and always puts the avatar at the bottom.
 */
package lanritec.model.models.messages.messages

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import lanritec.model.models.messages.messages.interfaces.MessageWithAvatar

class MessageTypingIndicator(
    type: String,
    id: String,
    threadId: String,
    recipient: String,
    sender: String,
    timestamp: String?,
    @Expose @SerializedName("min_duration")
    val minDuration: Long?,
    @Expose @SerializedName("max_duration")
    val maxDuration: Long?,
    convo: Convo?
): Message(MessageStackType.TOP_NEXT_LONGER, type, id, threadId, recipient, sender, "", null, null, timestamp ?: "", null, convo), MessageWithAvatar {

    /**
     * Treats a missing bound as 0. For example, min 500 and max 2000 give 1500, while min 500 with
     * no max gives -500.
     */
    val maxMinDurationDifference: Long
        get() = (maxDuration ?: 0L) - (minDuration ?: 0L)

    override val isAvatarAtTheBottomOfTheMessage: Boolean
        get() = true
}
