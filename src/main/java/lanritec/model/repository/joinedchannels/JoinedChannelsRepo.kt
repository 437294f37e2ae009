/*
 * Contract for reading joined channels as a stream, as a one-shot Single or synchronously, for
 * looking one up by code, and for a fetch whose completion is signalled by a Single of Unit.
 */
package lanritec.model.repository.joinedchannels

import lanritec.model.room.entities.JoinedChannel

import io.reactivex.Observable
import io.reactivex.Single

internal interface JoinedChannelsRepo {
    fun getJoinedChannels(): Observable<List<JoinedChannel>>
    fun getJoinedChannelsSingle(): Single<List<JoinedChannel>>
    fun getJoinedChannelsSync(): List<JoinedChannel>
    fun getJoinedChannelByCode(channelCode: String) : JoinedChannel?
    fun fetchChannels() : Single<Unit>
}
