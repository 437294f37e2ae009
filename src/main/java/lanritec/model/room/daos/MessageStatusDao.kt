/*
 * Declares the queries over message_statuses, whose rows tie a message (messageTableId) and a
 * channel (channelTableId) to a numeric status. The channel-scoped methods find or change messages
 * by channel code and status, and the insert method records a status, replacing any row that
 * conflicts on its primary key.
 */
package lanritec.model.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import lanritec.model.room.entities.MessageEntity
import lanritec.model.room.entities.MessageStatusEntity

import io.reactivex.Single

@Dao
interface MessageStatusDao {
    @Transaction
    fun insertMessageAndSetStatusToDeliveredAsync(messageEntity: MessageEntity): Single<Long>

    @Query("SELECT DISTINCT status FROM message_statuses WHERE messageTableId = :messageId")
    fun checkMessageStatus(messageId: String): List<Int?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    fun updateStatusAsync(status: MessageStatusEntity): Single<Long?>

    /**
     * DISTINCT collapses a message that has several matching status rows into one messageId.
     */
    @Query("SELECT DISTINCT m.messageId " +
            "FROM message_statuses s JOIN channels c " +
            "ON s.channelTableId = c.tableId JOIN messages m " +
            "ON s.messageTableId = m.tableId " +
            "WHERE c.channelId = :channelCode AND s.status = :status")
    fun getAllMessagesForChannelForStatus(channelCode : String, status: Int) : List<String>

    @Query(
        "SELECT DISTINCT m.* " +
        "FROM message_statuses s JOIN channels c " +
        "ON s.channelTableId = c.tableId JOIN messages m " +
        "ON s.messageTableId = m.tableId " +
        "WHERE c.channelId = :channelCode AND s.status = :status AND m.metadata NOT LIKE '%ERROR%'")
    fun getAllMessagesForChannelForStatusNotInQueue(channelCode: String, status: Int) : List<MessageEntity>

    /**
     * Moves each status row with value status to newStatus. The correlated subquery matches every
     * status row to its own message, and channel membership comes from that message rather than
     * from the status row's channelTableId.
     */
    @Query(
        "UPDATE message_statuses " +
        "SET status = :newStatus " +
        "WHERE status = :status AND messageTableId IN " +
        "(SELECT tableId " +
        "FROM messages " +
        "WHERE tableId = message_statuses.messageTableId AND channelTableId IN " +
        "(SELECT tableId " +
        "FROM channels " +
        "WHERE channelId = :channelCode))")
    fun updateStatusForAllMessagesForChannelForStatus(channelCode: String, status: Int, newStatus: Int)
}
