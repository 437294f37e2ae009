/*
 * Declares how the set of joined channels is read and rewritten, while JoinedChannelsDaoImpl
 * supplies the SQL and the transactional merge behind insertFresh and joinChannel.
 */
package lanritec.model.room.daos

import androidx.room.Dao
import androidx.room.Transaction

import lanritec.model.room.entities.JoinedChannel
import lanritec.model.room.entities.JoinedChannelsEntity

import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface JoinedChannelsDao {
    fun getJoinedChannels(): List<JoinedChannel>

    fun getJoinedChannelsStream(): Observable<List<JoinedChannel>>

    fun getJoinedChannelsSingle(): Single<List<JoinedChannel>>

    @Transaction
    fun getJoinedChannelsSync(): List<JoinedChannel>?

    @Transaction
    fun insertFresh(joinedChannels : List<JoinedChannelsEntity>)

    /**
     * Joining has no effect unless the channel is already in the channels table.
     */
    @Transaction
    fun joinChannel(joinedChannel : JoinedChannelsEntity)
}
