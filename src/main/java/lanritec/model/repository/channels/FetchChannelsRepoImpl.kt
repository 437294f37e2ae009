/*
 * Keeps a local channel store in step with the remote channel list and exposes it to callers. Read
 * methods query the DAO, map rows to Channel models and mostly subscribe on the IO scheduler.
 * fetchChannels walks the remote list one page at a time, with its paging state held in this
 * instance, so calls should run one after another. On each successful page it saves the items
 * through onChannelsFetchSuccess, saves them again with an order value, and then moves the token
 * forward.
 */
package lanritec.model.repository.channels

import lanritec.config.Constants
import lanritec.model.models.Channel
import lanritec.model.models.ChannelsListItem
import lanritec.model.retrofit.GetChannelsResponse
import lanritec.model.retrofit.NetworkService
import lanritec.model.room.daos.ChannelsDao
import lanritec.model.room.entities.asChannel
import lanritec.model.room.entities.asEntity

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class FetchChannelsRepoImpl(
    private val channelsDao: ChannelsDao,
    private val networkService: NetworkService
) : FetchChannelsRepo {

    /**
     * A null token asks for the first page. It changes only after a successful page.
     */
    private var nextChannelsToken: String? = null
    /**
     * A running counter across pages that is never reset here, not even by clearChannels. If the
     * first page has 3 items they get orders 0, 1 and 2, and the next page starts at 3.
     */
    private var nextChannelOrder: Int = 0

    /**
     * Starts true and turns false after a page with no next token or no items.
     */
    private var moreChannelsToFetch: Boolean = true

    override fun getMoreChannelsToFetch() = moreChannelsToFetch

    override fun getChannelsByCode(channelCode: String): Single<Channel> {
        return channelsDao.getChannelByCode(code = channelCode)
            .map { it.asChannel() }
            .subscribeOn(Schedulers.io())
    }

    override fun getChannelsSync(): List<Channel> {
        // A null result from the DAO becomes an empty list, so callers never get null.
        return channelsDao.getChannelsSync().orEmpty().map {
            it.asChannel()
        }
    }

    override fun getChannels(): Observable<List<Channel>> {
        return channelsDao.getChannelsStream()
            .subscribeOn(Schedulers.io())
            .map {
                it.map { channelTable ->
                    channelTable.asChannel()
                }
            }
    }

    override fun getChannelBySlug(slug: String): String? {
        // Returns the first matching code, or null if no channel has this slug.
        return channelsDao.getCodeBySlug(slug).firstOrNull()
    }

    override fun getFeaturedChannels(): Observable<List<ChannelsListItem>> {
        return channelsDao.getFeaturedChannelsListItemsStream(featured = true)
            .map {
                // The cap is applied after the query and keeps the first items in the order the
                // DAO emits them.
                it.take(Constants.MAX_NUMBER_OF_FEATURED_CHANNELS)
            }
            .subscribeOn(Schedulers.io())
    }

    override fun getAllChannels(): Observable<List<ChannelsListItem>> {
        return channelsDao.getChannelsListItemsStream()
            .subscribeOn(Schedulers.io())
    }

    override fun fetchChannels(): Single<Unit> {
        return networkService.fetchChannels(next = nextChannelsToken)
            .subscribeOn(Schedulers.io())
            .doOnSuccess(::onChannelsFetchSuccess)
            .doOnSuccess { response ->
                channelsDao.addOrUpdate(
                    response.items.map { channel ->
                        channel.asEntity().apply {
                            // Post-increment: this entity gets the current value and the counter
                            // then moves on by one.
                            order = nextChannelOrder++
                        }
                    }
                )
            }
            .doOnSuccess { response ->
                moreChannelsToFetch = response.next != null && response.items.isNotEmpty()
                // A failed request skips every doOnSuccess step, so a retry asks for the same page
                // again.
                nextChannelsToken = response.next
            }
            .map { }
    }

    override fun fetchFeaturedChannels(): Single<Unit> {
        return networkService.fetchChannels(featured = true)
            .subscribeOn(Schedulers.io())
            .doOnSuccess { response ->
                // Featured channels are stored without assigning an order; a channel already in
                // the list keeps its row and order.
                channelsDao.add(response.items.map { it.asEntity() })
            }
            .map { }
    }

    override fun getChannelsByTableId(channelTableId: Long): Single<Channel> {
        return channelsDao.getChannelByTableIdStream(channelTableId)
            .map {
                it.asChannel()
            }
            .subscribeOn(Schedulers.io())
    }

    override fun getChannelsTableIdByChannelCode(channelCode: String): Long? {
        return channelsDao.getChannelsTableIdByChannelCode(channelCode)
    }

    override fun getChannelsTableIdByChannelCodeAsync(channelCode: String): Single<Long?> {
        return channelsDao.getChannelsTableIdByChannelCodeAsync(channelCode)
    }

    override fun getChannelsById(channelId: String): Observable<Channel> {
        return channelsDao.getChannelByIdStream(channelId)
            .map {
                it.asChannel()
            }
            .subscribeOn(Schedulers.io())
    }

    override fun clearChannels(): Single<Unit> {
        return channelsDao.deleteAll()
            .map { Unit }
    }

    /**
     * Stores the items without setting an order. In fetchChannels, the next step saves the same
     * items again with their order values.
     */
    fun onChannelsFetchSuccess(response: GetChannelsResponse) {
        channelsDao.addOrUpdate(response.items.map { it.asEntity() })
    }
}
