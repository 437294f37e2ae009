/*
 * Declares the deletes that remove a channel's membership, statuses and messages. Membership rows
 * are matched on their own channelId, while statuses and messages are found through
 * channels.channelId, and each delete returns the number of rows it removed.
 */
package lanritec.model.room.daos

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface UnsubscribeDao {
    @Transaction
    fun unsubscribeFromChannel(channelCode: String)

    @Query("DELETE FROM joined_channels WHERE channelId = :channelCode")
    fun deleteJoinedChannels(channelCode: String): Int

    @Query("DELETE FROM message_statuses WHERE channelTableId IN (SELECT tableId FROM channels WHERE channelId = :channelCode)")
    fun deleteAllStatusesInChannel(channelCode: String): Int

    @Query("DELETE FROM messages WHERE channelTableId IN (SELECT tableId FROM channels WHERE channelId = :channelCode)")
    fun deleteAllMessagesInChannel(channelCode: String): Int
}
