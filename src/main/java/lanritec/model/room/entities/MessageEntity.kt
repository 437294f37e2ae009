package lanritec.model.room.entities

import com.google.gson.Gson

import lanritec.model.models.messages.messages.Message
import lanritec.model.models.messages.messages.MessageType

data class MessageEntity(
        var tableId: Long = 0,
        var messageID: String = "",
        var metadata: String = "",
        var channelCode: String = "",
        var type: String = "",
        var _isInQueue: Int = 0  // queue flag stored as an int, positive means queued
) {
    fun isInQueue() = _isInQueue > 0
    fun setInQueue(value: Boolean) {
        // Only 1 or 0 is ever written, though isInQueue accepts any positive value.
        _isInQueue = if(value) 1 else 0
    }
}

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
