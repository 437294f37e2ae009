/*
 * Implements MessageStatusDao with Room and adds the combined write that stores an incoming
 * message together with a delivered status. The message insert returns its row id, which becomes
 * the messageTableId of the new status row, so both writes run in order inside one transaction.
 * The other queries join statuses to channels and messages by local table ids.
 */
package lanritec.model.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import lanritec.logAwsMqtt
import lanritec.model.models.MessageStatus
import lanritec.model.room.entities.MessageEntity
import lanritec.model.room.entities.MessageStatusEntity

import io.reactivex.Single

@Dao
abstract class MessageStatusDaoImpl : MessageStatusDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMessage(messageEntity: MessageEntity) : Long

    @Query("SELECT * FROM message_statuses")
    abstract fun getAllStatuses() : List<MessageStatusEntity>

    /**
     * Despite the name this is an insert with REPLACE, so it adds a status row or overwrites one
     * with the same primary key, and it returns the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateStatus(status: MessageStatusEntity) : Long

    @Transaction
    override fun insertMessageAndSetStatusToDeliveredAsync(messageEntity: MessageEntity): Single<Long> {
        // The insert runs only when the Single is subscribed, on the subscribing thread, and the
        // success value is the id of the status row.
        return Single.create {
            it.onSuccess(insertMessageAndSetStatusToDelivered(messageEntity))
        }
    }

    @Transaction
    open fun insertMessageAndSetStatusToDelivered(message : MessageEntity) : Long {
        // With REPLACE, a message that is stored again is rewritten, and Room returns the row id
        // that links the status to it.
        val messageTableId = insertMessage(message)
        val status = MessageStatusEntity(messageTableId = messageTableId, messageStatus = MessageStatus.DELIVERED.dbValue)
        logAwsMqtt(this, "Message saved as delivered with tableID = $messageTableId")
        // The returned value is the id of the status row, not of the message.
        return updateStatus(status)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    abstract override fun updateStatusAsync(status: MessageStatusEntity): Single<Long?>

    @Query("SELECT DISTINCT status FROM message_statuses WHERE messageTableId = :messageId")
    abstract override fun checkMessageStatus(messageId: String): List<Int?>

    @Query(
        "SELECT DISTINCT m.messageId " +
        "FROM message_statuses s JOIN channels c " +
        "ON s.channelTableId = c.tableId JOIN messages m " +
        "ON s.messageTableId = m.tableId " +
        "WHERE c.channelId = :channelCode AND s.status = :status"
    )
    abstract override fun getAllMessagesForChannelForStatus(channelCode : String, status: Int) : List<String>

    @Query(
        "SELECT DISTINCT m.* " +
        "FROM message_statuses s JOIN channels c " +
        "ON s.channelTableId = c.tableId JOIN messages m " +
        "ON s.messageTableId = m.tableId " +
        "WHERE c.channelId = :channelCode AND s.status = :status AND m.metadata NOT LIKE '%ERROR%'")
    /**
     * LIKE in SQLite ignores ASCII case, so metadata that contains ERROR, error or Error anywhere
     * excludes the message.
     */
    abstract override fun getAllMessagesForChannelForStatusNotInQueue(channelCode: String, status: Int) : List<MessageEntity>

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
    abstract override fun updateStatusForAllMessagesForChannelForStatus(channelCode : String, status: Int, newStatus: Int)
}
