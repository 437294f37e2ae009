/*
 * Builds and checks the SQLite schema behind the app's Room database, and hands out one
 * data-access object per entity type. createOpenHelper wraps a RoomOpenHelper delegate. That
 * delegate creates or drops the five tables (channels, messages, joined_channels, client_table,
 * message_status), checks their structure after a migration, and on open stores the database and
 * starts change tracking before running any registered callbacks. createInvalidationTracker
 * watches the same five tables, so writes to them reach observers. The DAO getters fill their
 * volatile fields lazily, using this instance as the lock, so every caller shares one object per
 * DAO type.
 */
package lanritec.model.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import lanritec.model.room.daos.ChannelsDaoImpl;
import lanritec.model.room.daos.ChannelsDaoImpl_Impl;
import lanritec.model.room.daos.ClientDaoImpl;
import lanritec.model.room.daos.ClientDaoImpl_Impl;
import lanritec.model.room.daos.JoinedChannelsDaoImpl;
import lanritec.model.room.daos.JoinedChannelsDaoImpl_Impl;
import lanritec.model.room.daos.MessageStatusDaoImpl;
import lanritec.model.room.daos.MessageStatusDaoImpl_Impl;
import lanritec.model.room.daos.MessagesDaoImpl;
import lanritec.model.room.daos.MessagesDaoImpl_Impl;
import lanritec.model.room.daos.UnsubscribeDaoImpl;
import lanritec.model.room.daos.UnsubscribeDaoImpl_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete AppDatabase whose abstract DAO getters and schema hooks are filled in below, each tied
 * to the table names used in createAllTables.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field stays null until its getter first runs. Volatile lets a thread that reads the
   * field without holding the lock see a fully built instance once another thread has stored it.
   */
  private volatile MessagesDaoImpl _messagesDaoImpl;

  private volatile ClientDaoImpl _clientDaoImpl;

  private volatile ChannelsDaoImpl _channelsDaoImpl;

  private volatile JoinedChannelsDaoImpl _joinedChannelsDaoImpl;

  private volatile MessageStatusDaoImpl _messageStatusDaoImpl;

  private volatile UnsubscribeDaoImpl _unsubscribeDaoImpl;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 25 passed to the delegate is the schema version. The two hash strings after the delegate
    // are what RoomOpenHelper compares with the row kept in room_master_table when the database
    // opens; the first must equal the value written in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(25) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The primary key uses AUTOINCREMENT, so ids are never reused, even after rows are
        // deleted. Every other column is NOT NULL, so an insert that leaves any of them null
        // fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `channels` (`channel_table_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` TEXT NOT NULL, `channel_code` TEXT NOT NULL, `channel_sharing_title` TEXT NOT NULL, `schannel_haring_description` TEXT NOT NULL, `channel_thumbnail_image_url` TEXT NOT NULL, `channel_background_image_url` TEXT NOT NULL, `channel_landscape_image_url` TEXT NOT NULL, `channel_tagline` TEXT NOT NULL, `channel_name` TEXT NOT NULL, `channel_description` TEXT NOT NULL, `channel_category` TEXT NOT NULL, `channel_number_of_members` INTEGER NOT NULL, `channel_featured` INTEGER NOT NULL, `channel_slug` TEXT NOT NULL, `channel_order` INTEGER NOT NULL)");
        // The unique index means a second row with the same channel_code breaks the constraint.
        // That insert then fails or is resolved by whatever conflict rule the DAO statement uses.
        _db.execSQL("CREATE UNIQUE INDEX `index_channels_channel_code` ON `channels` (`channel_code`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`msg_table_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msg_id` TEXT NOT NULL, `msg_metadata` TEXT NOT NULL, `msg_channel_code` TEXT NOT NULL, `msg_type` TEXT NOT NULL, `msg_in_queue` INTEGER NOT NULL)");
        // channel_table_id is a plain INTEGER with no foreign key. Deleting a channels row
        // therefore leaves matching joined_channels rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `joined_channels` (`joined_channels_table_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `joined_channels_channel_id` TEXT NOT NULL, `joined_channels_channel_code` TEXT NOT NULL, `channel_table_id` INTEGER NOT NULL, `joined_channels_topic_publish` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `client_table` (`client_table_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `client_id` TEXT NOT NULL, `client_topic_subscribe` TEXT NOT NULL)");
        // The primary key here is the message table id itself, with no autoincrement, so there is
        // at most one status row per message id. A second insert for the same id conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message_status` (`message_status_message_table_id` INTEGER NOT NULL, `message_status_status` INTEGER NOT NULL, PRIMARY KEY(`message_status_message_table_id`))");
        // room_master_table holds the identity hash that later opens compare against. INSERT OR
        // REPLACE on a fixed id keeps it to a single row, even when creation runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '56b85d828e8e9c583c954712159b56ae')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `channels`");
        _db.execSQL("DROP TABLE IF EXISTS `messages`");
        _db.execSQL("DROP TABLE IF EXISTS `joined_channels`");
        _db.execSQL("DROP TABLE IF EXISTS `client_table`");
        _db.execSQL("DROP TABLE IF EXISTS `message_status`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks stays null when no callbacks were added on the builder, so the null check
        // guards the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is started and before user callbacks run,
        // because both reach the database through this instance.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before migrating. None of the five tables is an FTS table, and
        // the shadow-table map below is empty.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsChannels = new HashMap<String, TableInfo.Column>(16);
        _columnsChannels.put("channel_table_id", new TableInfo.Column("channel_table_id", "INTEGER", true, 1));
        _columnsChannels.put("channel_id", new TableInfo.Column("channel_id", "TEXT", true, 0));
        _columnsChannels.put("channel_code", new TableInfo.Column("channel_code", "TEXT", true, 0));
        _columnsChannels.put("channel_sharing_title", new TableInfo.Column("channel_sharing_title", "TEXT", true, 0));
        _columnsChannels.put("schannel_haring_description", new TableInfo.Column("schannel_haring_description", "TEXT", true, 0));
        _columnsChannels.put("channel_thumbnail_image_url", new TableInfo.Column("channel_thumbnail_image_url", "TEXT", true, 0));
        _columnsChannels.put("channel_background_image_url", new TableInfo.Column("channel_background_image_url", "TEXT", true, 0));
        _columnsChannels.put("channel_landscape_image_url", new TableInfo.Column("channel_landscape_image_url", "TEXT", true, 0));
        _columnsChannels.put("channel_tagline", new TableInfo.Column("channel_tagline", "TEXT", true, 0));
        _columnsChannels.put("channel_name", new TableInfo.Column("channel_name", "TEXT", true, 0));
        _columnsChannels.put("channel_description", new TableInfo.Column("channel_description", "TEXT", true, 0));
        _columnsChannels.put("channel_category", new TableInfo.Column("channel_category", "TEXT", true, 0));
        _columnsChannels.put("channel_number_of_members", new TableInfo.Column("channel_number_of_members", "INTEGER", true, 0));
        _columnsChannels.put("channel_featured", new TableInfo.Column("channel_featured", "INTEGER", true, 0));
        _columnsChannels.put("channel_slug", new TableInfo.Column("channel_slug", "TEXT", true, 0));
        _columnsChannels.put("channel_order", new TableInfo.Column("channel_order", "INTEGER", true, 0));
        // An empty foreign key set means the real table must also have none to compare equal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannels = new HashSet<TableInfo.Index>(1);
        // The expected index must be unique and cover only channel_code, as the CREATE INDEX in
        // createAllTables does. Dropping or renaming it in a migration fails this check.
        _indicesChannels.add(new TableInfo.Index("index_channels_channel_code", true, Arrays.asList("channel_code")));
        final TableInfo _infoChannels = new TableInfo("channels", _columnsChannels, _foreignKeysChannels, _indicesChannels);
        final TableInfo _existingChannels = TableInfo.read(_db, "channels");
        // Tables are checked in order, so a mismatch in channels throws before messages and the
        // later tables are read.
        if (!_infoChannels.equals(_existingChannels)) {
          throw new IllegalStateException("Migration didn't properly handle channels(lanritec.model.room.entities.ChannelEntity).\n"
                  + " Expected:\n" + _infoChannels + "\n"
                  + " Found:\n" + _existingChannels);
        }
        final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(6);
        _columnsMessages.put("msg_table_id", new TableInfo.Column("msg_table_id", "INTEGER", true, 1));
        _columnsMessages.put("msg_id", new TableInfo.Column("msg_id", "TEXT", true, 0));
        _columnsMessages.put("msg_metadata", new TableInfo.Column("msg_metadata", "TEXT", true, 0));
        _columnsMessages.put("msg_channel_code", new TableInfo.Column("msg_channel_code", "TEXT", true, 0));
        _columnsMessages.put("msg_type", new TableInfo.Column("msg_type", "TEXT", true, 0));
        _columnsMessages.put("msg_in_queue", new TableInfo.Column("msg_in_queue", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        final TableInfo _existingMessages = TableInfo.read(_db, "messages");
        if (!_infoMessages.equals(_existingMessages)) {
          throw new IllegalStateException("Migration didn't properly handle messages(lanritec.model.room.entities.MessageEntity).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
        final HashMap<String, TableInfo.Column> _columnsJoinedChannels = new HashMap<String, TableInfo.Column>(5);
        _columnsJoinedChannels.put("joined_channels_table_id", new TableInfo.Column("joined_channels_table_id", "INTEGER", true, 1));
        _columnsJoinedChannels.put("joined_channels_channel_id", new TableInfo.Column("joined_channels_channel_id", "TEXT", true, 0));
        _columnsJoinedChannels.put("joined_channels_channel_code", new TableInfo.Column("joined_channels_channel_code", "TEXT", true, 0));
        // The expected column list must match the real table exactly. A migration that adds a
        // column without adding it here, and to the CREATE statement, fails validation.
        _columnsJoinedChannels.put("channel_table_id", new TableInfo.Column("channel_table_id", "INTEGER", true, 0));
        _columnsJoinedChannels.put("joined_channels_topic_publish", new TableInfo.Column("joined_channels_topic_publish", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJoinedChannels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJoinedChannels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJoinedChannels = new TableInfo("joined_channels", _columnsJoinedChannels, _foreignKeysJoinedChannels, _indicesJoinedChannels);
        final TableInfo _existingJoinedChannels = TableInfo.read(_db, "joined_channels");
        if (!_infoJoinedChannels.equals(_existingJoinedChannels)) {
          throw new IllegalStateException("Migration didn't properly handle joined_channels(lanritec.model.room.entities.JoinedChannelsEntity).\n"
                  + " Expected:\n" + _infoJoinedChannels + "\n"
                  + " Found:\n" + _existingJoinedChannels);
        }
        final HashMap<String, TableInfo.Column> _columnsClientTable = new HashMap<String, TableInfo.Column>(3);
        _columnsClientTable.put("client_table_id", new TableInfo.Column("client_table_id", "INTEGER", true, 1));
        _columnsClientTable.put("client_id", new TableInfo.Column("client_id", "TEXT", true, 0));
        _columnsClientTable.put("client_topic_subscribe", new TableInfo.Column("client_topic_subscribe", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClientTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClientTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClientTable = new TableInfo("client_table", _columnsClientTable, _foreignKeysClientTable, _indicesClientTable);
        final TableInfo _existingClientTable = TableInfo.read(_db, "client_table");
        if (!_infoClientTable.equals(_existingClientTable)) {
          throw new IllegalStateException("Migration didn't properly handle client_table(lanritec.model.room.entities.ClientEntity).\n"
                  + " Expected:\n" + _infoClientTable + "\n"
                  + " Found:\n" + _existingClientTable);
        }
        final HashMap<String, TableInfo.Column> _columnsMessageStatus = new HashMap<String, TableInfo.Column>(2);
        // The key column carries primary key position 1, matching the PRIMARY KEY clause in the
        // CREATE statement rather than an autoincrement id.
        _columnsMessageStatus.put("message_status_message_table_id", new TableInfo.Column("message_status_message_table_id", "INTEGER", true, 1));
        _columnsMessageStatus.put("message_status_status", new TableInfo.Column("message_status_status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageStatus = new TableInfo("message_status", _columnsMessageStatus, _foreignKeysMessageStatus, _indicesMessageStatus);
        final TableInfo _existingMessageStatus = TableInfo.read(_db, "message_status");
        if (!_infoMessageStatus.equals(_existingMessageStatus)) {
          throw new IllegalStateException("Migration didn't properly handle message_status(lanritec.model.room.entities.MessageStatusEntity).\n"
                  + " Expected:\n" + _infoMessageStatus + "\n"
                  + " Found:\n" + _existingMessageStatus);
        }
      }
    }, "56b85d828e8e9c583c954712159b56ae", "4317bb3090387cd7a419b89f1e499b5b");
    // The database file name and context come from the builder's configuration, and the callback
    // ties the open helper to the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration chooses the SQLite implementation that actually opens the
    // file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views. Only the
    // listed table names trigger observers, so a new table must be added here too.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "channels","messages","joined_channels","client_table","message_status");
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread throws when this runs on the main thread, unless the builder allowed
    // main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes run in one transaction. If any fails, setTransactionSuccessful is never
      // reached and endTransaction rolls every delete back.
      super.beginTransaction();
      // DELETE does not reset AUTOINCREMENT counters. If channels held ids up to 7, the next
      // insert after clearing still gets id 8.
      _db.execSQL("DELETE FROM `channels`");
      _db.execSQL("DELETE FROM `messages`");
      _db.execSQL("DELETE FROM `joined_channels`");
      _db.execSQL("DELETE FROM `client_table`");
      _db.execSQL("DELETE FROM `message_status`");
      super.setTransactionSuccessful();
    } finally {
      // These steps sit in finally, so they run even when a delete throws. The WAL checkpoint
      // copies logged pages into the main file so VACUUM can reclaim their space.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped when an outer transaction is still
      // open, for example when this method is called inside one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UnsubscribeDaoImpl getUnsubscribeChannelDao() {
    // Fast path: once the field is set, the volatile read returns it without taking the lock.
    if (_unsubscribeDaoImpl != null) {
      return _unsubscribeDaoImpl;
    } else {
      synchronized(this) {
        // Checking again inside the lock matters because another thread may have stored an
        // instance between the first check and getting the lock. Without it, two DAOs could be
        // built and one caller would keep a different object.
        if(_unsubscribeDaoImpl == null) {
          _unsubscribeDaoImpl = new UnsubscribeDaoImpl_Impl(this);
        }
        return _unsubscribeDaoImpl;
      }
    }
  }

  @Override
  public ChannelsDaoImpl getChannelsDao() {
    if (_channelsDaoImpl != null) {
      return _channelsDaoImpl;
    } else {
      synchronized(this) {
        if(_channelsDaoImpl == null) {
          _channelsDaoImpl = new ChannelsDaoImpl_Impl(this);
        }
        return _channelsDaoImpl;
      }
    }
  }

  @Override
  public MessagesDaoImpl getMessagesDao() {
    if (_messagesDaoImpl != null) {
      return _messagesDaoImpl;
    } else {
      synchronized(this) {
        if(_messagesDaoImpl == null) {
          _messagesDaoImpl = new MessagesDaoImpl_Impl(this);
        }
        return _messagesDaoImpl;
      }
    }
  }

  @Override
  public JoinedChannelsDaoImpl getJoinedChannelsDao() {
    if (_joinedChannelsDaoImpl != null) {
      return _joinedChannelsDaoImpl;
    } else {
      synchronized(this) {
        if(_joinedChannelsDaoImpl == null) {
          _joinedChannelsDaoImpl = new JoinedChannelsDaoImpl_Impl(this);
        }
        return _joinedChannelsDaoImpl;
      }
    }
  }

  @Override
  public ClientDaoImpl getClientDao() {
    if (_clientDaoImpl != null) {
      return _clientDaoImpl;
    } else {
      synchronized(this) {
        if(_clientDaoImpl == null) {
          _clientDaoImpl = new ClientDaoImpl_Impl(this);
        }
        return _clientDaoImpl;
      }
    }
  }

  @Override
  public MessageStatusDaoImpl getMessageStatusDao() {
    if (_messageStatusDaoImpl != null) {
      return _messageStatusDaoImpl;
    } else {
      synchronized(this) {
        if(_messageStatusDaoImpl == null) {
          _messageStatusDaoImpl = new MessageStatusDaoImpl_Impl(this);
        }
        return _messageStatusDaoImpl;
      }
    }
  }
}
