/*
 * Declares the message-table operations the app uses: per-channel reads as a blocking list or a
 * live stream, a stream of queued messages, bulk inserts and targeted deletes. MessagesDaoImpl
 * supplies the SQL and implements removeQuickReplyButtons in code on top of those queries.
 */
package lanritec.model.room.daos

import androidx.room.Dao

import lanritec.model.room.entities.MessageEntity

import io.reactivex.Observable

@Dao
interface MessagesDao {

    fun getMessagesForChannelSync(channelCode: String): List<MessageEntity>?

    fun getMessagesForChannelStream(channelCode: String): Observable<List<MessageEntity>>

    fun getQueuedMessages(): Observable<List<MessageEntity>>

    fun removeFromQueueForChannel(channelCode: String)

    fun insertMessages(vararg messages: MessageEntity)

    fun removeQuickReplyButtons(messageTableId: Long)

    fun hasMessagesForChannelSync(channelCode: String): Boolean

    fun deleteTypeOfMessageInChannel(type: String, channelCode: String)

    fun deleteMessage(messageId: String)
}
