package lanritec.model.room.entities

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
