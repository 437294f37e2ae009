/*
 * Keeps the joined_channels table in step with channel membership and links each row to its
 * channel through channelTableId. insertFresh replaces the whole table with an incoming list but
 * keeps the local ids of rows already stored, and joinChannel adds one row only when its channel
 * is known. Both depend on lookups into the channels table made inside the same transaction.
 */
package lanritec.model.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import lanritec.model.room.entities.JoinedChannel
import lanritec.model.room.entities.JoinedChannelsEntity

import io.reactivex.Observable
import io.reactivex.Single

@Dao
abstract class JoinedChannelsDaoImpl : JoinedChannelsDao {

    @Query("SELECT * FROM joined_channels")
    abstract override fun getJoinedChannels(): List<JoinedChannel>

    @Query("SELECT * FROM joined_channels")
    abstract override fun getJoinedChannelsStream(): Observable<List<JoinedChannel>>

    @Query("SELECT * FROM joined_channels")
    abstract override fun getJoinedChannelsSingle(): Single<List<JoinedChannel>>

    @Query("SELECT * FROM joined_channels")
    @Transaction
    abstract override fun getJoinedChannelsSync(): List<JoinedChannel>?

    @Query("DELETE FROM joined_channels")
    abstract fun deleteAll()

    @Query("SELECT tableId FROM channels WHERE  channelId = :channelId")
    abstract fun getChannelTableId(channelId: String): Long?

    @Query("SELECT * FROM joined_channels WHERE channelId = :channelId LIMIT 1")
    abstract fun getJoinedChannelsByChannelId(channelId: String): JoinedChannelsEntity?

    @Query("SELECT * FROM joined_channels")
    abstract fun getAllJoinedChannelEntities() : List<JoinedChannelsEntity>

    @Transaction
    override fun insertFresh(joinedChannels : List<JoinedChannelsEntity>) {
        val joinedChannelsToInsert = mutableListOf<JoinedChannelsEntity>()
        // The stored rows must be read before deleteAll, because the lookups in this loop depend
        // on them.
        joinedChannels.forEach { joinedChannel ->
            val storedJoinedChannel = getJoinedChannelsByChannelId(joinedChannel.channelId)
            if (storedJoinedChannel != null) {
                // A channel that is already joined keeps its stored ids: if channel "a" is stored
                // with tableId 5, the incoming "a" is written back with tableId 5. Two incoming
                // entries for that channel get the same tableId, and REPLACE keeps the later one.
                joinedChannelsToInsert.add(joinedChannel.copy(tableId = storedJoinedChannel.tableId, channelTableId = storedJoinedChannel.channelTableId))
            } else {
                val channelTableId = getChannelTableId(joinedChannel.channelId)
                if (channelTableId != null) {
                    joinedChannelsToInsert.add(joinedChannel.copy(channelTableId = channelTableId))
                } else {
                    // A channel missing from the channels table is still saved, with whatever
                    // channelTableId it arrived with.
                    joinedChannelsToInsert.add(joinedChannel)

                }
            }
        }
        // Rows that are not in the incoming list are removed here, and an empty list empties the
        // table.
        deleteAll()
        insert(joinedChannelsToInsert)
    }


    @Transaction
    override fun joinChannel(joinedChannel : JoinedChannelsEntity) {
        val channelTableId = getChannelTableId(joinedChannel.channelId)
        // An unknown channel is dropped silently, with no error to the caller.
        if (channelTableId != null) {
            insert(listOf(joinedChannel.copy(channelTableId = channelTableId)))
        }
    }


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(joinedChannels: List<JoinedChannelsEntity>)

}
