/*
 * Contract for leaving a channel by its code, yielding the server's response once.
 */
package lanritec.model.repository.leavechannel

import lanritec.model.models.GenericNetworkResponse
import io.reactivex.Single

internal interface LeaveChannelRepository {
    fun leaveChannel(channelCode: String): Single<GenericNetworkResponse>
}
