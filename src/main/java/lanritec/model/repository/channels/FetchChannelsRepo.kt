/*
 * Channel store contract that mixes RxJava streams, Singles and blocking calls to look up channels
 * by id, code, slug or table id.
 */
package lanritec.model.repository.channels

import lanritec.model.models.Channel
import lanritec.model.models.ChannelsListItem

import io.reactivex.Observable
import io.reactivex.Single

interface FetchChannelsRepo {
    fun getChannels(): Observable<List<Channel>>

    fun getAllChannels(): Observable<List<ChannelsListItem>>

    fun getChannelsById(channelId: String): Observable<Channel>

    fun getChannelsByCode(channelCode: String): Single<Channel>

    /**
     * Blocking counterpart of getChannelsTableIdByChannelCodeAsync, and its result may be null.
     */
    fun getChannelsTableIdByChannelCode(channelCode: String): Long?

    fun getChannelBySlug(slug: String): String?

    fun getChannelsTableIdByChannelCodeAsync(channelCode: String): Single<Long?>

    /**
     * Emits only Unit, so callers learn whether the fetch succeeded or failed and nothing more.
     */
    fun fetchFeaturedChannels(): Single<Unit>

    fun fetchChannels(): Single<Unit>

    fun getChannelsSync(): List<Channel>

    fun getFeaturedChannels(): Observable<List<ChannelsListItem>>

    fun getMoreChannelsToFetch(): Boolean

    fun getChannelsByTableId(channelTableId: Long): Single<Channel>

    fun clearChannels(): Single<Unit>
}
