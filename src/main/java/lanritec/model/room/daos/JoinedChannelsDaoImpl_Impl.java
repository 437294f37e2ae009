/*
 * Saves and reads joined-channel rows in a Room-backed SQLite database, and joins them with the
 * channels table to build display records. Writes use one insertion adapter and one shared delete
 * statement, both built once in the constructor on the shared RoomDatabase. Each write runs inside
 * a transaction that commits only if no exception escapes. Two write methods run the parent
 * class's logic inside such a transaction rather than issuing SQL here. Reads take a pooled query,
 * map cursor columns by name into JoinedChannelsEntity or JoinedChannel, and release the cursor
 * and query in finally. The joined read comes as a blocking list, a one-shot Single, or an
 * Observable that re-queries when either table changes.
 */
package lanritec.model.room.daos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import lanritec.model.room.entities.JoinedChannel;
import lanritec.model.room.entities.JoinedChannelsEntity;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete DAO over the parent JoinedChannelsDaoImpl. The unchecked and deprecation warnings are
 * suppressed for the raw EntityInsertionAdapter field and the library calls used below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class JoinedChannelsDaoImpl_Impl extends JoinedChannelsDaoImpl {
  // Database that every statement, query and transaction in this class runs against. It is given
  // once in the constructor and is also the lock owner for the pooled statements built from it.
  private final RoomDatabase __db;

  // Kept raw-typed, but it only ever holds the JoinedChannelsEntity adapter built in the
  // constructor. It is reused for every insert, so the INSERT text is compiled once per database
  // rather than per call.
  private final EntityInsertionAdapter __insertionAdapterOfJoinedChannelsEntity;

  // Reusable compiled DELETE statement. Callers must pair each acquire with a release, because
  // another thread may be waiting to reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the write statements up front from the same database handle. No SQL runs here; the
  // queries are only compiled when first acquired.
  public JoinedChannelsDaoImpl_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJoinedChannelsEntity = new EntityInsertionAdapter<JoinedChannelsEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any existing row that clashes on a key or unique column, then
        // writes the new one. nullif(?, 0) sends a table id of 0 as NULL instead of 0. For
        // example, an entity with tableId 0 and channelId "a" is stored with a NULL id value,
        // while tableId 7 is stored as 7.
        return "INSERT OR REPLACE INTO `joined_channels`(`joined_channels_table_id`,`joined_channels_channel_id`,`joined_channels_channel_code`,`channel_table_id`,`joined_channels_topic_publish`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JoinedChannelsEntity value) {
        // Table id and channel table id are primitive longs, so they are bound directly. The three
        // string fields need null checks because bindString does not accept null.
        stmt.bindLong(1, value.getTableId());
        if (value.getChannelId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannelId());
        }
        if (value.getChannelCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannelCode());
        }
        stmt.bindLong(4, value.getChannelTableId());
        if (value.getTopicPublish() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTopicPublish());
        }
      }
    };
    // "WHERE 1" is always true, so this statement removes every row in joined_channels.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM joined_channels WHERE 1";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<JoinedChannelsEntity> entities) {
    // Room's check that this blocking call is not made from inside a suspending transaction block.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfJoinedChannelsEntity.insert(entities);
      // Marking success before endTransaction is what commits the work. If insert throws, this
      // line is skipped and endTransaction rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFresh(final List<JoinedChannelsEntity> entities) {
    __db.beginTransaction();
    try {
      super.insertFresh(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void joinChannel(final JoinedChannelsEntity channel) {
    __db.beginTransaction();
    try {
      super.joinChannel(channel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the shared statement returns to reuse
      // even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public JoinedChannelsEntity getJoinedChannelsByChannelId(final String channelId) {
    final String _sql = "SELECT * FROM joined_channels WHERE joined_channels_channel_id = ?";
    // The second argument, 1, is the number of placeholders in the SQL. The query object comes
    // from a pool and must be released after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null channelId is bound as SQL NULL. Since "= NULL" never matches in SQL, a null argument
    // always yields a null result.
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are looked up by name once per query, before reading rows. The lookup
      // throws if a column is missing, so a schema rename fails loudly instead of reading the
      // wrong column.
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "joined_channels_table_id");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "joined_channels_channel_id");
      final int _cursorIndexOfChannelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "joined_channels_channel_code");
      final int _cursorIndexOfChannelTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_table_id");
      final int _cursorIndexOfTopicPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "joined_channels_topic_publish");
      final JoinedChannelsEntity _result;
      // moveToFirst is false on an empty result, which is the only path to a null return.
      if(_cursor.moveToFirst()) {
        final long _tmpTableId;
        _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        final String _tmpChannelCode;
        _tmpChannelCode = _cursor.getString(_cursorIndexOfChannelCode);
        final long _tmpChannelTableId;
        _tmpChannelTableId = _cursor.getLong(_cursorIndexOfChannelTableId);
        final String _tmpTopicPublish;
        _tmpTopicPublish = _cursor.getString(_cursorIndexOfTopicPublish);
        _result = new JoinedChannelsEntity(_tmpTableId,_tmpChannelId,_tmpChannelCode,_tmpChannelTableId,_tmpTopicPublish);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the pooled query is released, and both happen in finally so
      // they run even if mapping throws.
      _statement.release();
    }
  }

  @Override
  public Long getChannelTableId(final String channelId) {
    final String _sql = "SELECT channel_table_id FROM channels WHERE channel_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        // The boxed Long keeps NULL distinct from 0. For example, a row storing NULL gives null
        // here, while a row storing 0 gives 0L.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          // Index 0 is safe because the SELECT lists exactly one column.
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<JoinedChannelsEntity> getAllJoinedChannelEntities() {
    final String _sql = "SELECT * FROM joined_channels";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "joined_channels_table_id");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "joined_channels_channel_id");
      final int _cursorIndexOfChannelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "joined_channels_channel_code");
      final int _cursorIndexOfChannelTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_table_id");
      final int _cursorIndexOfTopicPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "joined_channels_topic_publish");
      // Sized from the cursor's row count, so the list does not grow while rows are added.
      final List<JoinedChannelsEntity> _result = new ArrayList<JoinedChannelsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JoinedChannelsEntity _item;
        final long _tmpTableId;
        _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        final String _tmpChannelCode;
        _tmpChannelCode = _cursor.getString(_cursorIndexOfChannelCode);
        final long _tmpChannelTableId;
        _tmpChannelTableId = _cursor.getLong(_cursorIndexOfChannelTableId);
        final String _tmpTopicPublish;
        _tmpTopicPublish = _cursor.getString(_cursorIndexOfTopicPublish);
        _item = new JoinedChannelsEntity(_tmpTableId,_tmpChannelId,_tmpChannelCode,_tmpChannelTableId,_tmpTopicPublish);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<JoinedChannel> getJoinedChannels() {
    // The tables are joined on channel code, not channel id. A channel with no joined row with its
    // code is left out, and two joined rows with the same code make the channel appear twice.
    // channel_table_id must be qualified with channels because joined_channels has a column of the
    // same name, and an unqualified name would be ambiguous.
    final String _sql = "SELECT channels.channel_table_id, channel_id, "
            + " channel_code, "
            + " channel_name, "
            + " channel_number_of_members, "
            + " joined_channels_topic_publish, "
            + " channel_thumbnail_image_url, "
            + " channel_landscape_image_url, "
            + " channel_description, "
            + " channel_tagline "
            + " FROM channels "
            + " JOIN joined_channels "
            + " ON channels.channel_code = joined_channels.joined_channels_channel_code "
            + " ORDER BY channels.channel_table_id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // The result column is named channel_table_id, so this lookup finds the value from
      // channels.channel_table_id selected above.
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_table_id");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfChannelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_code");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
      final int _cursorIndexOfChannelNumberOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_number_of_members");
      // This is the only value taken from joined_channels. Every other field comes from the
      // channels row.
      final int _cursorIndexOfTopicPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "joined_channels_topic_publish");
      final int _cursorIndexOfChannelThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_thumbnail_image_url");
      final int _cursorIndexOfChannelLandscapeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_landscape_image_url");
      final int _cursorIndexOfChannelDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_description");
      final int _cursorIndexOfChannelTagline = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_tagline");
      final List<JoinedChannel> _result = new ArrayList<JoinedChannel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JoinedChannel _item;
        final long _tmpTableId;
        _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        final String _tmpChannelCode;
        _tmpChannelCode = _cursor.getString(_cursorIndexOfChannelCode);
        final String _tmpChannelName;
        _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        final int _tmpChannelNumberOfMembers;
        _tmpChannelNumberOfMembers = _cursor.getInt(_cursorIndexOfChannelNumberOfMembers);
        final String _tmpTopicPublish;
        _tmpTopicPublish = _cursor.getString(_cursorIndexOfTopicPublish);
        final String _tmpChannelThumbnailImageUrl;
        _tmpChannelThumbnailImageUrl = _cursor.getString(_cursorIndexOfChannelThumbnailImageUrl);
        final String _tmpChannelLandscapeImageUrl;
        _tmpChannelLandscapeImageUrl = _cursor.getString(_cursorIndexOfChannelLandscapeImageUrl);
        final String _tmpChannelDescription;
        _tmpChannelDescription = _cursor.getString(_cursorIndexOfChannelDescription);
        final String _tmpChannelTagline;
        _tmpChannelTagline = _cursor.getString(_cursorIndexOfChannelTagline);
        _item = new JoinedChannel(_tmpTableId,_tmpChannelId,_tmpChannelCode,_tmpChannelName,_tmpChannelNumberOfMembers,_tmpTopicPublish,_tmpChannelThumbnailImageUrl,_tmpChannelLandscapeImageUrl,_tmpChannelDescription,_tmpChannelTagline);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<List<JoinedChannel>> getJoinedChannelsStream() {
    // Same join and ordering as getJoinedChannels, so the stream, Single, and blocking variants
    // all return the same rows for the same data.
    final String _sql = "SELECT channels.channel_table_id, channel_id, "
            + " channel_code, "
            + " channel_name, "
            + " channel_number_of_members, "
            + " joined_channels_topic_publish, "
            + " channel_thumbnail_image_url, "
            + " channel_landscape_image_url, "
            + " channel_description, "
            + " channel_tagline "
            + " FROM channels "
            + " JOIN joined_channels "
            + " ON channels.channel_code = joined_channels.joined_channels_channel_code "
            + " ORDER BY channels.channel_table_id ASC";
    // This pooled query is acquired once and shared by every re-run of the callable below. For
    // that reason it is not released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs each query outside a transaction. The table names listed here decide
    // which writes trigger a new emission.
    return RxRoom.createObservable(__db, false, new String[]{"channels","joined_channels"}, new Callable<List<JoinedChannel>>() {
      @Override
      public List<JoinedChannel> call() throws Exception {
        // Runs on the Observable's thread for each emission. The cursor is opened and closed per
        // run, while the statement stays alive between runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_table_id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfChannelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_code");
          final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
          final int _cursorIndexOfChannelNumberOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_number_of_members");
          final int _cursorIndexOfTopicPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "joined_channels_topic_publish");
          final int _cursorIndexOfChannelThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_thumbnail_image_url");
          final int _cursorIndexOfChannelLandscapeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_landscape_image_url");
          final int _cursorIndexOfChannelDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_description");
          final int _cursorIndexOfChannelTagline = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_tagline");
          final List<JoinedChannel> _result = new ArrayList<JoinedChannel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JoinedChannel _item;
            final long _tmpTableId;
            _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpChannelCode;
            _tmpChannelCode = _cursor.getString(_cursorIndexOfChannelCode);
            final String _tmpChannelName;
            _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
            final int _tmpChannelNumberOfMembers;
            _tmpChannelNumberOfMembers = _cursor.getInt(_cursorIndexOfChannelNumberOfMembers);
            final String _tmpTopicPublish;
            _tmpTopicPublish = _cursor.getString(_cursorIndexOfTopicPublish);
            final String _tmpChannelThumbnailImageUrl;
            _tmpChannelThumbnailImageUrl = _cursor.getString(_cursorIndexOfChannelThumbnailImageUrl);
            final String _tmpChannelLandscapeImageUrl;
            _tmpChannelLandscapeImageUrl = _cursor.getString(_cursorIndexOfChannelLandscapeImageUrl);
            final String _tmpChannelDescription;
            _tmpChannelDescription = _cursor.getString(_cursorIndexOfChannelDescription);
            final String _tmpChannelTagline;
            _tmpChannelTagline = _cursor.getString(_cursorIndexOfChannelTagline);
            _item = new JoinedChannel(_tmpTableId,_tmpChannelId,_tmpChannelCode,_tmpChannelName,_tmpChannelNumberOfMembers,_tmpTopicPublish,_tmpChannelThumbnailImageUrl,_tmpChannelLandscapeImageUrl,_tmpChannelDescription,_tmpChannelTagline);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the shared statement must survive for the next
          // change-triggered run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<JoinedChannel>> getJoinedChannelsSingle() {
    final String _sql = "SELECT channels.channel_table_id, channel_id, "
            + " channel_code, "
            + " channel_name, "
            + " channel_number_of_members, "
            + " joined_channels_topic_publish, "
            + " channel_thumbnail_image_url, "
            + " channel_landscape_image_url, "
            + " channel_description, "
            + " channel_tagline "
            + " FROM channels "
            + " JOIN joined_channels "
            + " ON channels.channel_code = joined_channels.joined_channels_channel_code "
            + " ORDER BY channels.channel_table_id ASC";
    // Acquired when this method is called, not when subscribed, and shared by every subscription
    // to the returned Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<JoinedChannel>>() {
      @Override
      public List<JoinedChannel> call() throws Exception {
        // Each subscription opens its own cursor and closes it in finally, so repeated
        // subscriptions each re-read the current data.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_table_id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfChannelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_code");
          final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
          final int _cursorIndexOfChannelNumberOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_number_of_members");
          final int _cursorIndexOfTopicPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "joined_channels_topic_publish");
          final int _cursorIndexOfChannelThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_thumbnail_image_url");
          final int _cursorIndexOfChannelLandscapeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_landscape_image_url");
          final int _cursorIndexOfChannelDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_description");
          final int _cursorIndexOfChannelTagline = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_tagline");
          final List<JoinedChannel> _result = new ArrayList<JoinedChannel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JoinedChannel _item;
            final long _tmpTableId;
            _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpChannelCode;
            _tmpChannelCode = _cursor.getString(_cursorIndexOfChannelCode);
            final String _tmpChannelName;
            _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
            final int _tmpChannelNumberOfMembers;
            _tmpChannelNumberOfMembers = _cursor.getInt(_cursorIndexOfChannelNumberOfMembers);
            final String _tmpTopicPublish;
            _tmpTopicPublish = _cursor.getString(_cursorIndexOfTopicPublish);
            final String _tmpChannelThumbnailImageUrl;
            _tmpChannelThumbnailImageUrl = _cursor.getString(_cursorIndexOfChannelThumbnailImageUrl);
            final String _tmpChannelLandscapeImageUrl;
            _tmpChannelLandscapeImageUrl = _cursor.getString(_cursorIndexOfChannelLandscapeImageUrl);
            final String _tmpChannelDescription;
            _tmpChannelDescription = _cursor.getString(_cursorIndexOfChannelDescription);
            final String _tmpChannelTagline;
            _tmpChannelTagline = _cursor.getString(_cursorIndexOfChannelTagline);
            _item = new JoinedChannel(_tmpTableId,_tmpChannelId,_tmpChannelCode,_tmpChannelName,_tmpChannelNumberOfMembers,_tmpTopicPublish,_tmpChannelThumbnailImageUrl,_tmpChannelLandscapeImageUrl,_tmpChannelDescription,_tmpChannelTagline);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<JoinedChannel> getJoinedChannelsSync() {
    final String _sql = "SELECT channels.channel_table_id, channel_id, "
            + " channel_code, "
            + " channel_name, "
            + " channel_number_of_members, "
            + " joined_channels_topic_publish, "
            + " channel_thumbnail_image_url, "
            + " channel_landscape_image_url, "
            + " channel_description, "
            + " channel_tagline "
            + " FROM channels "
            + " JOIN joined_channels "
            + " ON channels.channel_code = joined_channels.joined_channels_channel_code "
            + " ORDER BY channels.channel_table_id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same suspending-transaction check as the other blocking reads. The Rx variants skip it
    // because their query runs later on the subscriber's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_table_id");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfChannelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_code");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
      final int _cursorIndexOfChannelNumberOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_number_of_members");
      final int _cursorIndexOfTopicPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "joined_channels_topic_publish");
      final int _cursorIndexOfChannelThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_thumbnail_image_url");
      final int _cursorIndexOfChannelLandscapeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_landscape_image_url");
      final int _cursorIndexOfChannelDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_description");
      final int _cursorIndexOfChannelTagline = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_tagline");
      final List<JoinedChannel> _result = new ArrayList<JoinedChannel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JoinedChannel _item;
        final long _tmpTableId;
        _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        final String _tmpChannelCode;
        _tmpChannelCode = _cursor.getString(_cursorIndexOfChannelCode);
        final String _tmpChannelName;
        _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        final int _tmpChannelNumberOfMembers;
        _tmpChannelNumberOfMembers = _cursor.getInt(_cursorIndexOfChannelNumberOfMembers);
        final String _tmpTopicPublish;
        _tmpTopicPublish = _cursor.getString(_cursorIndexOfTopicPublish);
        final String _tmpChannelThumbnailImageUrl;
        _tmpChannelThumbnailImageUrl = _cursor.getString(_cursorIndexOfChannelThumbnailImageUrl);
        final String _tmpChannelLandscapeImageUrl;
        _tmpChannelLandscapeImageUrl = _cursor.getString(_cursorIndexOfChannelLandscapeImageUrl);
        final String _tmpChannelDescription;
        _tmpChannelDescription = _cursor.getString(_cursorIndexOfChannelDescription);
        final String _tmpChannelTagline;
        _tmpChannelTagline = _cursor.getString(_cursorIndexOfChannelTagline);
        _item = new JoinedChannel(_tmpTableId,_tmpChannelId,_tmpChannelCode,_tmpChannelName,_tmpChannelNumberOfMembers,_tmpTopicPublish,_tmpChannelThumbnailImageUrl,_tmpChannelLandscapeImageUrl,_tmpChannelDescription,_tmpChannelTagline);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after this single run, because nothing else holds this query.
      _statement.release();
    }
  }
}
