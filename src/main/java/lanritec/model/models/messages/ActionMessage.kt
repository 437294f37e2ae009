/*
 * Models a message that carries a list of actions; its JSON writes messageId under the key
 * message_id.
 */
package lanritec.model.models.messages

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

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

/**
 * Builds a new Gson on each call and serializes the object as an ActionMessage.
 */
fun ActionMessage.toJson(): String {
    return Gson().toJson(this, ActionMessage::class.java)
}
