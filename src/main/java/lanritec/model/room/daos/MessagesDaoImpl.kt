/*
 * Implements MessagesDao with Room queries over messages, joined to channels by channelTableId and
 * to read receipts and statuses by messageTableId. Lookups by channel code go through
 * channels.channelId, so a code with no channel row yields no messages. Inserts replace on a
 * primary-key conflict, and removeQuickReplyButtons relies on that to rewrite a message's metadata
 * in place.
 */
package lanritec.model.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.google.gson.Gson

import lanritec.model.models.messages.messages.interfaces.MessageWithActions
import lanritec.model.room.entities.MessageEntity
import lanritec.model.room.entities.inflateMessage

import io.reactivex.Observable
import io.reactivex.Single

@Dao
abstract class MessagesDaoImpl : MessagesDao {

    /**
     * GROUP BY m.tableId keeps one row per message even when several status or receipt rows join
     * to it, and the results run oldest first by timeStamp.
     */
    @Query(
        "SELECT m.*,r.deliveredAt,r.readAt FROM messages AS m JOIN channels AS c ON(c.tableId=m.channelTableId ) " +
            "LEFT JOIN messages_read_by_clients AS r ON (m.tableId=r.messageTableId ) " +
            "LEFT JOIN message_statuses AS s ON (m.tableId=s.messageTableId ) " +
            "WHERE c.channelId= :channelCode GROUP BY m.tableId ORDER BY m.timeStamp ASC"
    )
    abstract override fun getMessagesForChannelSync(channelCode: String): List<MessageEntity>?

    @Query(
        "SELECT m.*,r.deliveredAt,r.readAt FROM messages AS m JOIN channels AS c ON(c.tableId=m.channelTableId ) " +
            "LEFT JOIN messages_read_by_clients AS r ON (m.tableId=r.messageTableId ) " +
            "LEFT JOIN message_statuses AS s ON (m.tableId=s.messageTableId ) " +
            "WHERE c.channelId= :channelCode GROUP BY m.tableId ORDER BY m.timeStamp ASC"
    )
    /**
     * This is the same query as the sync variant, and Room re-emits the list whenever a queried
     * table changes.
     */
    abstract override fun getMessagesForChannelStream(channelCode: String): Observable<List<MessageEntity>>

    @Query(
        "SELECT m.*,r.deliveredAt,r.readAt FROM messages AS m JOIN channels AS c ON(c.tableId=m.channelTableId ) " +
            "LEFT JOIN messages_read_by_clients AS r ON (m.tableId=r.messageTableId ) " +
            "LEFT JOIN message_statuses AS s ON (m.tableId=s.messageTableId ) " +
            "WHERE s.status={MessageStatus.QUEUED} " +
            "GROUP BY m.tableId ORDER BY m.timeStamp DESC"
    )
    /**
     * Unlike the per-channel queries, this one spans all channels and lists the newest messages
     * first.
     */
    abstract override fun getQueuedMessages(): Observable<List<MessageEntity>>

    @Query(
        "UPDATE message_statuses " +
            "SET status = {MessageStatus.ERROR} " +
            "WHERE status = {MessageStatus.QUEUED} AND messageTableId IN " +
            "(SELECT tableId " +
            "FROM messages " +
            "WHERE tableId = message_statuses.messageTableId AND channelTableId IN " +
            "(SELECT tableId " +
            "FROM channels " +
            "WHERE channelId = :channelCode))"
    )
    /**
     * The nested subqueries limit the change to status rows of messages whose channel has this
     * code.
     */
    abstract override fun removeFromQueueForChannel(channelCode: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertMessages(vararg messages: MessageEntity)

    @Query("SELECT * FROM messages")
    abstract fun getAllMessages(): List<MessageEntity>

    @Query("SELECT * FROM messages WHERE tableId= :tableId")
    abstract fun getMessageByTableId(tableId: Long): MessageEntity?

    @Query("SELECT * FROM messages WHERE tableId= :tableId")
    abstract fun getMessageByTableIdStream(tableId: Long): Single<MessageEntity?>

    override fun removeQuickReplyButtons(messageTableId: Long) {
        val messageEntity: MessageEntity? = getMessageByTableId(messageTableId)
        val message = messageEntity?.inflateMessage()
        // Only messages whose inflated form carries actions are rewritten, so a missing row or any
        // other message type leaves the table unchanged.
        if (message is MessageWithActions) {
            message.actions = emptyList()
            // Gson serializes the whole message object again, so the stored metadata becomes this
            // JSON with an empty actions list.
            val metadata = Gson().toJson(message)
            // The copy keeps its primary key, so the REPLACE insert overwrites the stored row;
            // messageEntity cannot be null here because message was inflated from it.
            insertMessages(messageEntity!!.copy(metadata = metadata))
        }
    }

    /**
     * Room reads the selected tableId as the Boolean, so no rows gives false and a row with a
     * non-zero tableId gives true.
     */
    @Query("SELECT tableId FROM messages WHERE channelTableId IN (SELECT tableId FROM channels WHERE channelId = :channelCode) ORDER BY timeStamp DESC LIMIT 1")
    abstract override fun hasMessagesForChannelSync(channelCode: String): Boolean

    /**
     * Returns the newest messages first, the reverse of getMessagesForChannelSync.
     */
    @Query("SELECT * FROM messages WHERE channelTableId IN (SELECT tableId FROM channels WHERE channelId = :channelCode) ORDER BY timeStamp DESC")
    abstract fun getMessagesForChannel(channelCode: String): List<MessageEntity>

    @Query("DELETE FROM messages WHERE type = :type AND channelTableId IN (SELECT tableId FROM channels WHERE channelId = :channelCode)")
    abstract override fun deleteTypeOfMessageInChannel(type: String, channelCode: String)

    /**
     * Matches on messageId, not on the local tableId, and removes every row that has it.
     */
    @Query("DELETE FROM messages WHERE messageId = :messageId")
    abstract override fun deleteMessage(messageId: String)

}
