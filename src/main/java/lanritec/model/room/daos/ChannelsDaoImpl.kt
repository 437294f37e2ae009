/*
 * Backs ChannelsDao with Room queries on the channels table, and Room generates the subclass that
 * runs each annotated statement. List-item queries read only the columns ChannelsListItem needs,
 * sorted for display, while entity queries return whole rows by channelId or by tableId. Inserts
 * replace on a primary-key conflict, so storing a channel that is already present overwrites it
 * instead of failing.
 */
package lanritec.model.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import lanritec.model.models.ChannelsListItem
import lanritec.model.room.entities.ChannelEntity

import io.reactivex.Observable
import io.reactivex.Single

@Dao
abstract class ChannelsDaoImpl : ChannelsDao {


    /**
     * Writes a row matched by its primary key, and a channel that is not yet stored is left
     * unwritten.
     */
    @Update
    abstract fun update(entity: ChannelEntity)

    @Query("SELECT * FROM channels")
    abstract fun getChannels(): List<ChannelEntity>?

    @Query("SELECT tableId,channelId,channelAvatar,channelIsOpen,type,name,slug,threadHash,stream,featured,status FROM channels ORDER BY featured DESC,name ASC")
    abstract fun getChannelsListItems(): List<ChannelsListItem>

    /**
     * Returns only the channels whose featured flag equals the argument, sorted by name alone.
     */
    @Query("SELECT tableId,channelId,channelAvatar,channelIsOpen,type,name,slug,threadHash,stream,featured,status FROM channels WHERE  featured = :featured ORDER BY name ASC")
    abstract fun getFeaturedChannelsListItems(featured: Boolean): List<ChannelsListItem>

    @Query("SELECT * FROM channels")
    abstract override fun getChannelsStream(): Observable<List<ChannelEntity>>

    /**
     * featured DESC puts featured channels, stored as 1, before the rest, and name sorts each
     * group: featured B and D with unfeatured A and C come out as B, D, A, C.
     */
    @Query("SELECT tableId,channelId,channelAvatar,channelIsOpen,type,name,slug,threadHash,stream,featured,status FROM channels ORDER BY featured DESC,name ASC")
    abstract override fun getChannelsListItemsStream(): Observable<List<ChannelsListItem>>

    @Query("SELECT tableId,channelId,channelAvatar,channelIsOpen,type,name,slug FROM channels WHERE  featured = :featured ORDER BY name ASC")
    abstract override fun getFeaturedChannelsListItemsStream(featured: Boolean): Observable<List<ChannelsListItem>>

    @Query("SELECT * FROM channels")
    abstract override fun getChannelsSync(): List<ChannelEntity>?

    @Query("SELECT tableId FROM channels WHERE channelId = :channelId")
    abstract fun getChannelTableId(channelId: String): Long?

    @Query("SELECT tableId FROM channels WHERE channelId = :channelCode")
    abstract override fun getChannelsTableIdByChannelCodeAsync(channelCode: String): Single<Long?>

    /**
     * This is the same lookup as getChannelTableId and returns null when no channel has this code.
     */
    @Query("SELECT tableId FROM channels WHERE channelId = :channelCode")
    abstract override fun getChannelsTableIdByChannelCode(channelCode: String): Long?

    @Query("SELECT * FROM channels WHERE channelId = :channelId")
    abstract override fun getChannelByIdStream(channelId: String): Observable<ChannelEntity?>

    @Query("SELECT * FROM channels WHERE channelId = :channelId")
    abstract override fun getChannelById(channelId: String): ChannelEntity?

    @Query("SELECT * FROM channels WHERE tableId = :channelTableId")
    abstract override fun getChannelByTableIdStream(channelTableId: Long): Single<ChannelEntity?>

    @Query("SELECT * FROM channels WHERE tableId = :channelTableId")
    abstract override fun getChannelByTableId(channelTableId: Long): ChannelEntity?

    @Query("SELECT * FROM channels WHERE channelId = :channelCode")
    abstract override fun getChannelByCode(channelCode: String): Single<ChannelEntity?>


    /**
     * REPLACE deletes a conflicting row and then inserts the new one, so a list holding an already
     * stored channel overwrites it; add behaves the same way.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun addOrUpdate(channels: List<ChannelEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun add(channels: List<ChannelEntity>)

    /**
     * Removes every channel and emits the number of rows deleted.
     */
    @Query("DELETE FROM channels")
    abstract override fun deleteAll(): Single<Int>


    /**
     * Several channels may share a slug, so this returns every matching channelId, or an empty
     * list.
     */
    @Query("select channelId from channels where slug = :slug")
    abstract override fun getCodeBySlug(slug: String): List<String>


}
