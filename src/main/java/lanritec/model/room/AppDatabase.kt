/*
 * Declares the Room database over five entity tables and exposes one DAO per area: clients, joined
 * channels, channels, messages, message statuses and unsubscribing. Room generates the concrete
 * database and each DAO from the annotations, so callers reach the tables only through these
 * properties.
 */
package lanritec.model.room

import androidx.room.Database
import androidx.room.RoomDatabase

import lanritec.model.room.daos.ChannelsDaoImpl
import lanritec.model.room.daos.ClientDaoImpl
import lanritec.model.room.daos.JoinedChannelsDaoImpl
import lanritec.model.room.daos.MessageStatusDaoImpl
import lanritec.model.room.daos.MessagesDaoImpl
import lanritec.model.room.daos.UnsubscribeDaoImpl
import lanritec.model.room.entities.ChannelEntity
import lanritec.model.room.entities.ClientEntity
import lanritec.model.room.entities.JoinedChannelsEntity
import lanritec.model.room.entities.MessageEntity
import lanritec.model.room.entities.MessageStatusEntity

/**
 * Room compares this number with the version stored on the device, so any schema change to a
 * listed entity needs it raised or opening the database fails.
 */
private const val CURRENT_DB_VERSION = 25

@Database(
    entities = [ClientEntity::class, JoinedChannelsEntity::class, ChannelEntity::class, MessageEntity::class, MessageStatusEntity::class],
    version = CURRENT_DB_VERSION, exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract val clientDao: ClientDaoImpl
    abstract val joinedChannelsDao: JoinedChannelsDaoImpl
    abstract val channelsDao: ChannelsDaoImpl
    abstract val messagesDao: MessagesDaoImpl
    abstract val messageStatusDao: MessageStatusDaoImpl
    /**
     * This DAO has no entity of its own; its deletes span joined_channels, message_statuses and
     * messages.
     */
    abstract val unsubscribeChannelDao: UnsubscribeDaoImpl
}
