/*
 * Base type for chat messages that are parsed and written with Gson, plus values derived from
 * their fields. The type string selects a MessageType, which sets the message's direction and
 * channel code. In fromByteArray, the MessageType also picks the concrete subclass to parse into.
 * Mutable layout state sits beside the data, and asEntity stores a message as a MessageEntity
 * whose metadata is its JSON.
 */
package lanritec.model.models.messages.messages

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import lanritec.extensions.getFormattedTimestamp
import lanritec.model.models.messages.messages.interfaces.MessageThatBreaksTheStack
import lanritec.model.room.entities.MessageEntity

abstract class Message(

    var stackType: MessageStackType = MessageStackType.TOP_NEXT_LONGER,

    @Expose(serialize = true)
    val type: String,

    @Expose(serialize = true)
    val id: String,

    @SerializedName("thread_id")
    @Expose(serialize = true)
    val threadId: String?,

    @Expose(serialize = true)
    val recipient: String,

    @Expose(serialize = true)
    val sender: String,

    @Expose(serialize = true)
    val text: String = "",

    @Expose(serialize = true)
    val questionNumber: Int? = null,

    @Expose(serialize = true)
    val totalQuestions: Int? = null,

    @Expose(serialize = true)
    val timestamp: String,

    @Expose(serialize = true)
    val payload: String? = null,

    @Expose(serialize = true, deserialize = true)
    val convo: Convo?,

    @Expose(serialize = true)
    var token: String? = null,

    ) {

    /**
     * Optional conversation reference; either field may be absent.
     */
    data class Convo(

        @Expose(serialize = true, deserialize = true)
        val id: Int? = null,

        @Expose(serialize = true, deserialize = true)
        val title: String? = null,
    )

    /**
     * Looked up from the type string on every read, not cached.
     */
    val messageType: MessageType
        get() = MessageType.getByTypeField(type)

    /**
     * Set once from messageType at construction; fromByteArray overwrites it from the packet type
     * after parsing.
     */
    var isIncoming: Boolean
        = messageType.isIncoming

    val formattedTimestamp: String
        get() = timestamp.getFormattedTimestamp()

    /**
     * Incoming messages use the sender and outgoing ones the recipient.
     */
    val channelCode: String
        get() = if(isIncoming) sender else recipient

    val displayMessage: CharSequence
        get() {
            // With questionNumber 3 and text "Hi", this yields "3. Hi" with the prefix "3. " in
            // bold; without a number, the plain text is returned.
            if(questionNumber != null) {
                val prefix = "$questionNumber. "
                val styledText = SpannableString("$prefix$text")
                styledText.setSpan(StyleSpan(Typeface.BOLD), 0, prefix.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                return styledText
            } else {
                return text
            }
        }

    var estimatedWidth: Int = 0

    /**
     * True only for subclasses that implement MessageThatBreaksTheStack.
     */
    fun breaksStack(): Boolean{
        return this is MessageThatBreaksTheStack
    }

    var isNextLonger: Boolean = true
    var isPrevLonger: Boolean = true

    var tableId: Long = 0

    companion object {
        fun fromByteArray(byteArray: ByteArray): Message {
            val message = String(byteArray, Charsets.UTF_8)
            // The bytes are read twice: as UTF-8 JSON text, and through toType to pick the
            // MessageType whose messageClass Gson builds.
            val packetType = MessageType.getByTypeField(byteArray.toType())
            return (Gson().fromJson(message, packetType.messageClass) as Message).apply {
                this.isIncoming = packetType.isIncoming
            }
        }
    }

    fun asEntity(): MessageEntity {
        return MessageEntity(
            metadata = Gson().toJson(this),
            messageID = this.id,
            type = this.type,
            channelCode = this.channelCode
        )
    }

}
