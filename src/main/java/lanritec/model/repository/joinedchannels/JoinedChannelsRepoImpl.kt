/*
 * Serves joined channels from the DAOs and refreshes them from the network service. Reactive reads
 * are subscribed on the RxJava io scheduler, while synchronous ones run on the caller's thread.
 * fetchChannels writes the fetched list into both ChannelsDao and JoinedChannelsDao, then drops
 * the payload.
 */
package lanritec.model.repository.joinedchannels

import lanritec.dependencyinjection.appservices.AppLoggingService
import lanritec.model.retrofit.NetworkService
import lanritec.model.room.daos.ChannelsDao
import lanritec.model.room.daos.JoinedChannelsDao
import lanritec.model.room.entities.JoinedChannel
import lanritec.model.room.entities.asEntity
import lanritec.model.room.entities.asJoinedEntity

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class JoinedChannelsRepoImpl(private val channelsDao: ChannelsDao,
                                      private val joinedChannelsDao: JoinedChannelsDao,
                                      private val networkService: NetworkService,
                                      private val loggingService: AppLoggingService)
    : JoinedChannelsRepo {

    override fun getJoinedChannels(): Observable<List<JoinedChannel>> {
        return joinedChannelsDao.getJoinedChannelsStream()
                .subscribeOn(Schedulers.io())
    }

    override fun getJoinedChannelsSingle(): Single<List<JoinedChannel>> {
        return joinedChannelsDao.getJoinedChannelsSingle()
                .subscribeOn(Schedulers.io())
    }

    override fun getJoinedChannelsSync(): List<JoinedChannel> {
        // A null result from the DAO becomes an empty list.
        return joinedChannelsDao.getJoinedChannelsSync().orEmpty()
    }

    override fun getJoinedChannelByCode(channelCode: String): JoinedChannel? {
        // Returns the first channel whose code matches, or null if none matches or the DAO yields
        // null.
        return joinedChannelsDao.getJoinedChannelsSync()?.firstOrNull { it.code == channelCode }
    }

    override fun fetchChannels(): Single<Unit> {
        loggingService.logDeepLink(this, "Fetching joined channels in repo...")
        // On success both writes run in order, and an error skips them and reaches the subscriber;
        // map {} turns the payload into Unit.
        return networkService.fetchJoinedChannel()
                .subscribeOn(Schedulers.io())
                .doOnSuccess { channelsDao.add(it.map { it.asEntity() }) }
                .doOnSuccess { joinedChannelsDao.insertFresh(it.map { it.asJoinedEntity() }) }
                .map {}
    }
}
