package lanritec.model.models.messages

import com.google.gson.annotations.SerializedName

/**
 * Gson model; messageId is read from and written to the key message_id.
 */
data class ActionMessage (

    val type: String,

    @SerializedName("message_id")
    val messageId: String,

    val id: String,

    val timestamp: String,

    val recipient: String,

    val sender: String,

    val message: String,

    val channelId: String,

    val actions: List<Action>

)
