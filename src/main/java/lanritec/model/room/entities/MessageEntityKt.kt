@file:JvmName("MessageEntityKt")

package lanritec.model.room.entities

import com.google.gson.Gson

import lanritec.model.models.messages.messages.Message
import lanritec.model.models.messages.messages.MessageType

/**
 * Creates and sets all necessary data from message entity to the message
 * */
fun MessageEntity.inflateMessage(): Message {
    val type = MessageType.getByTypeField(type)
    // The metadata JSON is parsed as the class mapped to the stored type.
    return (Gson().fromJson(metadata, type.messageClass) as Message).apply {
        // Set after parsing, so these entity values override any the JSON carried.
        isIncoming = type.isIncoming
        tableId = this@inflateMessage.tableId
    }
}
