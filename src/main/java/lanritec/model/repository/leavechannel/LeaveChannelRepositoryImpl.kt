/*
 * Leaves a channel through the network service, then clears that channel's local records through
 * the unsubscribe DAO. The returned Single is cold, so neither the request nor the deletions run
 * until a caller subscribes.
 */
package lanritec.model.repository.leavechannel

import lanritec.dependencyinjection.appservices.AppSchedulersService
import lanritec.model.models.GenericNetworkResponse
import lanritec.model.retrofit.NetworkService
import lanritec.model.room.daos.UnsubscribeDao
import io.reactivex.Single

internal class LeaveChannelRepositoryImpl(
    private val networkService: NetworkService,
    private val schedulersService: AppSchedulersService,
    private val unsubscribeDao: UnsubscribeDao
) : LeaveChannelRepository {
    // Once the server confirms, drop the channel's local membership, statuses and messages
    override fun leaveChannel(channelCode: String): Single<GenericNetworkResponse> =
        networkService.unsubscribeFromChannel(channelCode).doOnSuccess {
                // These deletes run only after a successful response; on error nothing is removed.
                // If one throws, the Single fails with that error and the later deletes are
                // skipped.
                unsubscribeDao.deleteJoinedChannels(channelCode)
                unsubscribeDao.deleteAllStatusesInChannel(channelCode)
                unsubscribeDao.deleteAllMessagesInChannel(channelCode)
            }
}
