/*
 * Pairs a message's table id with an integer status, which must always be given.
 */
package lanritec.model.room.entities

data class MessageStatusEntity(
        var messageTableId: Long = 0,
        var messageStatus: Int
)
