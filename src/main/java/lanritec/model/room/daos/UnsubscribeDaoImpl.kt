/*
 * Implements UnsubscribeDao, and unsubscribeFromChannel runs the three deletes as one Room
 * transaction, so a failure leaves membership, statuses and messages as they were.
 */
package lanritec.model.room.daos

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

@Dao
abstract class UnsubscribeDaoImpl : UnsubscribeDao {

    @Transaction
    override fun unsubscribeFromChannel(channelCode: String) {
        // The channel row itself stays, so the subqueries on channels can still resolve the code
        // for the later deletes, and the channel remains listed.
        deleteJoinedChannels(channelCode)
        deleteAllStatusesInChannel(channelCode)
        deleteAllMessagesInChannel(channelCode)
    }

    @Query("DELETE FROM joined_channels WHERE channelId = :channelCode")
    abstract override fun deleteJoinedChannels(channelCode: String): Int

    @Query("DELETE FROM message_statuses WHERE channelTableId IN (SELECT tableId FROM channels WHERE channelId = :channelCode)")
    abstract override fun deleteAllStatusesInChannel(channelCode: String): Int

    @Query("DELETE FROM messages WHERE channelTableId IN (SELECT tableId FROM channels WHERE channelId = :channelCode)")
    abstract override fun deleteAllMessagesInChannel(channelCode: String): Int


}
