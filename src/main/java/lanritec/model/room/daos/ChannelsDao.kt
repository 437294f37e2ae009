/*
 * Declares the reads and writes on the channels table that the app relies on, while
 * ChannelsDaoImpl supplies the SQL. Methods returning plain values block the caller, the
 * Observable variants re-emit whenever the table changes, and the Single variants emit once.
 */
package lanritec.model.room.daos

import androidx.room.Dao

import lanritec.model.models.ChannelsListItem
import lanritec.model.room.entities.ChannelEntity

import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface ChannelsDao {

    fun getChannelsSync(): List<ChannelEntity>?

    fun getChannelsStream(): Observable<List<ChannelEntity>>

    fun getChannelsListItemsStream(): Observable<List<ChannelsListItem>>

    fun getFeaturedChannelsListItemsStream(featured: Boolean): Observable<List<ChannelsListItem>>

    /**
     * The channel code is matched against the channelId column, and a Room Single fails with
     * EmptyResultSetException when no row matches.
     */
    fun getChannelsTableIdByChannelCodeAsync(channelCode: String): Single<Long?>

    fun getChannelsTableIdByChannelCode(channelCode: String): Long?

    fun getChannelByIdStream(channelId: String): Observable<ChannelEntity?>

    fun getChannelById(channelId: String): ChannelEntity?

    fun getChannelByTableIdStream(channelTableId: Long): Single<ChannelEntity?>

    fun getChannelByTableId(channelTableId: Long): ChannelEntity?

    fun getChannelByCode(code: String): Single<ChannelEntity?>

    fun addOrUpdate(channels: List<ChannelEntity>)

    fun add(channels: List<ChannelEntity>)

    fun deleteAll(): Single<Int>

    fun getCodeBySlug(slug: String): List<String>
}
