/*
 * Maps rows of the SQLite `channels` table to ChannelEntity objects and back for the Room
 * database, and joins `joined_channels` to build ChannelsListItem rows for channel lists. Writes
 * go through two insertion adapters built once in the constructor: one keeps existing rows on a
 * key conflict and the other replaces them, and both bind the same 16 columns in the same order.
 * Plain reads bind their arguments, run the query at once and free the statement before returning.
 * Single and Observable reads bind their arguments when the method is called but run the query
 * only when subscribed, and RxRoom re-runs the Observable queries whenever an observed table
 * changes.
 */
package lanritec.model.room.daos;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import lanritec.model.models.ChannelsListItem;
import lanritec.model.room.entities.ChannelEntity;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data-access object for channels, built around one RoomDatabase handed to the constructor.
 * It keeps three statement helpers for the object's lifetime, while each query method acquires its
 * own RoomSQLiteQuery and binds its arguments to it. Every read turns column names into cursor
 * indexes once, before looping over rows, so the row loop only does indexed reads.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelsDaoImpl_Impl extends ChannelsDaoImpl {
  // Database every statement and query runs against; it is also where transactions are opened and
  // ended.
  private final RoomDatabase __db;

  // Insert helper whose SQL uses INSERT OR IGNORE, so a row that clashes with an existing unique
  // or primary key is skipped and the stored row is left untouched; only add uses it.
  private final EntityInsertionAdapter __insertAdapterOfChannelEntity;

  // Insert helper whose SQL uses INSERT OR REPLACE, so a clashing row is deleted and the new one
  // written in its place; addOrUpdate and update both go through it.
  private final EntityInsertionAdapter __insertionAdapterOfChannelEntity_1;

  // Reusable DELETE statement; each deleteAll subscription acquires it and must release it again
  // so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the three statement helpers from the database. No SQL runs here: each helper prepares
  // its statement only when it is first used.
  public ChannelsDaoImpl_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds one ChannelEntity to the keep-existing insert; the placeholder index of each value
    // must match the position of its column in the column list below.
    this.__insertAdapterOfChannelEntity = new EntityInsertionAdapter<ChannelEntity>(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is wrapped in nullif(?, 0), so a table id of 0 is written as NULL
        // instead of 0, while any other id, say 7, is written as 7. The remaining 15 placeholders
        // map one-to-one to the columns listed, in that order.
        return "INSERT OR IGNORE INTO `channels`(`channel_table_id`,`channel_id`,`channel_code`,`channel_sharing_title`,`schannel_haring_description`,`channel_thumbnail_image_url`,`channel_background_image_url`,`channel_landscape_image_url`,`channel_tagline`,`channel_name`,`channel_description`,`channel_category`,`channel_number_of_members`,`channel_featured`,`channel_slug`,`channel_order`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelEntity value) {
        // Placeholder 1 receives the table id as-is; the nullif in the SQL, not this line, handles
        // the 0 case.
        stmt.bindLong(1, value.getTableId());
        // Every String property follows the same pattern: null becomes SQL NULL through bindNull,
        // and anything else is bound as text, because bindString does not accept a null value.
        if (value.getChannelID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannelID());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getSharingTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSharingTitle());
        }
        if (value.getSharingDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSharingDescription());
        }
        if (value.getThumbnailImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getThumbnailImageUrl());
        }
        if (value.getBackgroundImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBackgroundImageUrl());
        }
        if (value.getLandscapeImageUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLandscapeImageUrl());
        }
        if (value.getTagline() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTagline());
        }
        if (value.getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCategory());
        }
        // Member count is a primitive, so it is always bound as a number and never as NULL.
        stmt.bindLong(13, value.getNumberOfMembers());
        final int _tmp;
        // SQLite has no boolean type, so featured is stored as 1 for true and 0 for false; the
        // read methods reverse this with a test for non-zero.
        _tmp = value.getFeatured() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        if (value.getSlug() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSlug());
        }
        // Placeholder 16 is channel_order. The list queries filter on this value being above -1
        // and sort by it.
        stmt.bindLong(16, value.getOrder());
      }
    };
    // Same column list and binding as the first adapter. Only the conflict clause differs, so any
    // column added to one adapter must be added to the other with the same index.
    this.__insertionAdapterOfChannelEntity_1 = new EntityInsertionAdapter<ChannelEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row whose key already exists is deleted and rewritten with this
        // entity's values. Columns the entity leaves null are therefore stored as NULL, not merged
        // with the old row.
        return "INSERT OR REPLACE INTO `channels`(`channel_table_id`,`channel_id`,`channel_code`,`channel_sharing_title`,`schannel_haring_description`,`channel_thumbnail_image_url`,`channel_background_image_url`,`channel_landscape_image_url`,`channel_tagline`,`channel_name`,`channel_description`,`channel_category`,`channel_number_of_members`,`channel_featured`,`channel_slug`,`channel_order`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelEntity value) {
        // Bind steps copy the ignore adapter's exactly: nullable strings go through bindNull, and
        // featured becomes 1 or 0.
        stmt.bindLong(1, value.getTableId());
        if (value.getChannelID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannelID());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getSharingTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSharingTitle());
        }
        if (value.getSharingDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSharingDescription());
        }
        if (value.getThumbnailImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getThumbnailImageUrl());
        }
        if (value.getBackgroundImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBackgroundImageUrl());
        }
        if (value.getLandscapeImageUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLandscapeImageUrl());
        }
        if (value.getTagline() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTagline());
        }
        if (value.getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCategory());
        }
        stmt.bindLong(13, value.getNumberOfMembers());
        final int _tmp;
        _tmp = value.getFeatured() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        if (value.getSlug() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSlug());
        }
        stmt.bindLong(16, value.getOrder());
      }
    };
    // Prepared once and shared between calls, because the DELETE has no arguments and can be
    // executed again as-is.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in channels is removed. Rows in other tables, such as
        // joined_channels, are not touched by this statement.
        final String _query = "DELETE FROM channels";
        return _query;
      }
    };
  }

  // Inserts a list of channels, skipping any that clash with stored rows. All inserts share one
  // transaction, so the list is written completely or not at all.
  @Override
  public void add(List<ChannelEntity> channels) {
    // Room's guard against running this blocking call inside a suspending transaction; it throws
    // before any write starts.
    __db.assertNotSuspendingTransaction();
    // Opening the transaction before the loop makes the whole list commit together and avoids a
    // separate commit per row.
    __db.beginTransaction();
    try {
      // Each entity is bound and executed in turn on the keep-existing statement. A conflict is
      // ignored by SQLite rather than raised, so duplicates in the list leave only the first of
      // them stored.
      __insertAdapterOfChannelEntity.insert(channels);
      // Marks the transaction to commit. If insert throws first, this line is skipped and
      // endTransaction rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on exception alike, so the transaction is always closed. It commits
      // only if it was marked successful.
      __db.endTransaction();
    }
  }

  // Upsert for a list: each entity replaces any stored row with the same key, inside one
  // transaction, so a failure midway rolls back the whole batch.
  @Override
  public void addOrUpdate(List<ChannelEntity> channels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the replace helper, so two entities in the list with the same key leave the later one
      // stored.
      __insertionAdapterOfChannelEntity_1.insert(channels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Despite its name this issues an INSERT OR REPLACE, not an UPDATE. If no row matches the
  // entity's key, a new row is inserted, and if one matches, it is deleted and rewritten. A table
  // id of 0 turns into NULL through nullif, so it cannot match an existing row by table id.
  @Override
  public void update(ChannelEntity channelEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-entity overload of the adapter's insert, wrapped in its own transaction like the
      // list variants.
      __insertionAdapterOfChannelEntity_1.insert(channelEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a lazy Single. Nothing is deleted until it is subscribed, and each subscription
  // deletes again and emits how many rows that run removed. For example, with 5 stored channels
  // the first subscription emits 5 and a second one emits 0.
  @Override
  public Single<Integer> deleteAll() {
    // fromCallable defers the work to subscription time on whatever scheduler the caller picks; an
    // exception thrown inside reaches the subscriber as an error.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Takes the shared DELETE statement; it must be handed back in the finally block below or
        // the helper cannot reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows the statement changed, which becomes
          // the Single's value.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Closes the transaction before releasing the statement, so the commit or rollback
          // happens while the statement is still held.
          __db.endTransaction();
          // Returns the statement to the shared helper even when the delete threw.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  // Collects channel_code from every row whose slug equals the argument, in whatever order SQLite
  // returns them. It returns an empty list when nothing matches; the list has one entry per
  // matching row, so several rows with the same slug give several codes.
  @Override
  public List<String> getCodeBySlug(String slug) {
    // The single ? is filled as argument 1 below; RoomSQLiteQuery.acquire is told there is exactly
    // one argument.
    final String _sql = "SELECT channel_code FROM channels WHERE channel_slug = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null slug binds SQL NULL, and `channel_slug = NULL` is never true in SQL, so a null slug
    // always yields an empty list rather than rows with no slug.
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. The false argument means the rows are not copied into
    // a window-backed cursor first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // getCount presizes the list to the number of rows, so adding every row never makes the list
      // grow.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and then releases the query object back to Room, on success and on
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up the table id of the channel with the given channel id. It returns null both when no
  // row matches and when the matching row's id column is NULL, so callers cannot tell those cases
  // apart. With several matches only the first row returned is used, and with no ORDER BY that
  // choice is up to SQLite.
  @Override
  public Long getChannelTableId(String channelID) {
    final String _sql = "SELECT channel_table_id FROM channels WHERE channel_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final Long _result;
      // moveToFirst is false for an empty result, which leads to the null branch.
      if(_cursor.moveToFirst()) {
        // The isNull check is needed because getLong cannot express NULL; without it a NULL id
        // would reach the caller as a number instead of null.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the full row for one channel id and builds a ChannelEntity from it, or returns null when
  // no row matches. A null id always returns null, because `= NULL` matches nothing.
  @Override
  public ChannelEntity getChannelById(String id) {
    // LIMIT 1 keeps at most one row, so duplicate channel ids cannot make this method fail; only
    // the first row SQLite returns is used.
    final String _sql = "SELECT * FROM channels where channel_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indexes are looked up by column name rather than fixed position, so this works whatever
      // column order SELECT * produces. getColumnIndexOrThrow throws if the table lacks any of
      // these 16 names.
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_table_id");
      final int _cursorIndexOfChannelID = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_code");
      final int _cursorIndexOfSharingTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_sharing_title");
      final int _cursorIndexOfSharingDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "schannel_haring_description");
      final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_thumbnail_image_url");
      final int _cursorIndexOfBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_background_image_url");
      final int _cursorIndexOfLandscapeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_landscape_image_url");
      final int _cursorIndexOfTagline = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_tagline");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_description");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_category");
      final int _cursorIndexOfNumberOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_number_of_members");
      final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_featured");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_slug");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_order");
      final ChannelEntity _result;
      // Only the first row is read, and an empty cursor gives a null result instead of an
      // exception.
      if(_cursor.moveToFirst()) {
        final long _tmpTableId;
        _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
        final String _tmpChannelID;
        _tmpChannelID = _cursor.getString(_cursorIndexOfChannelID);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpSharingTitle;
        _tmpSharingTitle = _cursor.getString(_cursorIndexOfSharingTitle);
        final String _tmpSharingDescription;
        _tmpSharingDescription = _cursor.getString(_cursorIndexOfSharingDescription);
        final String _tmpThumbnailImageUrl;
        _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
        final String _tmpBackgroundImageUrl;
        _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
        final String _tmpLandscapeImageUrl;
        _tmpLandscapeImageUrl = _cursor.getString(_cursorIndexOfLandscapeImageUrl);
        final String _tmpTagline;
        _tmpTagline = _cursor.getString(_cursorIndexOfTagline);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final int _tmpNumberOfMembers;
        // Member count and order are read as int, while the table id is read as long, matching the
        // types the entity constructor takes.
        _tmpNumberOfMembers = _cursor.getInt(_cursorIndexOfNumberOfMembers);
        final boolean _tmpFeatured;
        final int _tmp;
        // Any non-zero stored value counts as featured, so a stored 1 reads back as true and 0 as
        // false, mirroring the 1/0 written by the insert adapters.
        _tmp = _cursor.getInt(_cursorIndexOfFeatured);
        _tmpFeatured = _tmp != 0;
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        // Constructor arguments follow the entity's field order, not the cursor's column order, so
        // each value is passed by the variable read from its named index.
        _result = new ChannelEntity(_tmpTableId,_tmpChannelID,_tmpCode,_tmpSharingTitle,_tmpSharingDescription,_tmpThumbnailImageUrl,_tmpBackgroundImageUrl,_tmpLandscapeImageUrl,_tmpTagline,_tmpName,_tmpDescription,_tmpCategory,_tmpNumberOfMembers,_tmpFeatured,_tmpSlug,_tmpOrder);
      } else {
        // No matching row: the caller gets null rather than an exception, unlike the
        // Single-returning lookups.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Single lookup by channel code. The query runs on subscription and, when no row matches, the
  // Single fails with EmptyResultSetException instead of emitting null, since a Single cannot
  // carry a null value.
  @Override
  public Single<ChannelEntity> getChannelByCode(String code) {
    final String _sql = "SELECT * FROM channels where channel_code = ? LIMIT 1";
    // The statement is acquired and bound now, when the method is called, not when the Single is
    // subscribed; every subscription reuses this same bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    // Unlike the plain reads, this callable does not release the statement after one run, so the
    // Single can be subscribed again and runs the same query each time.
    return Single.fromCallable(new Callable<ChannelEntity>() {
      @Override
      public ChannelEntity call() throws Exception {
        // There is no assertNotSuspendingTransaction check here; the query runs on the thread that
        // subscribes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_table_id");
          final int _cursorIndexOfChannelID = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_code");
          final int _cursorIndexOfSharingTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_sharing_title");
          final int _cursorIndexOfSharingDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "schannel_haring_description");
          final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_thumbnail_image_url");
          final int _cursorIndexOfBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_background_image_url");
          final int _cursorIndexOfLandscapeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_landscape_image_url");
          final int _cursorIndexOfTagline = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_tagline");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_description");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_category");
          final int _cursorIndexOfNumberOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_number_of_members");
          final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_featured");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_slug");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_order");
          final ChannelEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpTableId;
            _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
            final String _tmpChannelID;
            _tmpChannelID = _cursor.getString(_cursorIndexOfChannelID);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpSharingTitle;
            _tmpSharingTitle = _cursor.getString(_cursorIndexOfSharingTitle);
            final String _tmpSharingDescription;
            _tmpSharingDescription = _cursor.getString(_cursorIndexOfSharingDescription);
            final String _tmpThumbnailImageUrl;
            _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
            final String _tmpBackgroundImageUrl;
            _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
            final String _tmpLandscapeImageUrl;
            _tmpLandscapeImageUrl = _cursor.getString(_cursorIndexOfLandscapeImageUrl);
            final String _tmpTagline;
            _tmpTagline = _cursor.getString(_cursorIndexOfTagline);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final int _tmpNumberOfMembers;
            _tmpNumberOfMembers = _cursor.getInt(_cursorIndexOfNumberOfMembers);
            final boolean _tmpFeatured;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFeatured);
            _tmpFeatured = _tmp != 0;
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _result = new ChannelEntity(_tmpTableId,_tmpChannelID,_tmpCode,_tmpSharingTitle,_tmpSharingDescription,_tmpThumbnailImageUrl,_tmpBackgroundImageUrl,_tmpLandscapeImageUrl,_tmpTagline,_tmpName,_tmpDescription,_tmpCategory,_tmpNumberOfMembers,_tmpFeatured,_tmpSlug,_tmpOrder);
          } else {
            _result = null;
          }
          // Turns the no-row case into an error on the Single. The message includes the SQL text
          // so it is clear which lookup came back empty.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays bound for later subscriptions.
          _cursor.close();
        }
      }

      // Frees the bound statement once the callable itself is garbage-collected, which is when no
      // Single can run it any more.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live lookup by channel id: the Observable runs the query once when subscribed and again each
  // time Room reports a change to the channels table, reading the current row each time.
  @Override
  public Observable<ChannelEntity> getChannelByIdStream(String channelID) {
    final String _sql = "SELECT * FROM channels where channel_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelID);
    }
    // The string array lists the tables whose changes trigger a re-query, here only channels. The
    // false argument means each run is not wrapped in a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"channels"}, new Callable<ChannelEntity>() {
      @Override
      public ChannelEntity call() throws Exception {
        // This callable runs on every invalidation, so each run opens and closes its own cursor
        // over the same bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_table_id");
          final int _cursorIndexOfChannelID = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_code");
          final int _cursorIndexOfSharingTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_sharing_title");
          final int _cursorIndexOfSharingDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "schannel_haring_description");
          final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_thumbnail_image_url");
          final int _cursorIndexOfBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_background_image_url");
          final int _cursorIndexOfLandscapeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_landscape_image_url");
          final int _cursorIndexOfTagline = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_tagline");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_description");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_category");
          final int _cursorIndexOfNumberOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_number_of_members");
          final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_featured");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_slug");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_order");
          final ChannelEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpTableId;
            _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
            final String _tmpChannelID;
            _tmpChannelID = _cursor.getString(_cursorIndexOfChannelID);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpSharingTitle;
            _tmpSharingTitle = _cursor.getString(_cursorIndexOfSharingTitle);
            final String _tmpSharingDescription;
            _tmpSharingDescription = _cursor.getString(_cursorIndexOfSharingDescription);
            final String _tmpThumbnailImageUrl;
            _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
            final String _tmpBackgroundImageUrl;
            _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
            final String _tmpLandscapeImageUrl;
            _tmpLandscapeImageUrl = _cursor.getString(_cursorIndexOfLandscapeImageUrl);
            final String _tmpTagline;
            _tmpTagline = _cursor.getString(_cursorIndexOfTagline);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final int _tmpNumberOfMembers;
            _tmpNumberOfMembers = _cursor.getInt(_cursorIndexOfNumberOfMembers);
            final boolean _tmpFeatured;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFeatured);
            _tmpFeatured = _tmp != 0;
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _result = new ChannelEntity(_tmpTableId,_tmpChannelID,_tmpCode,_tmpSharingTitle,_tmpSharingDescription,_tmpThumbnailImageUrl,_tmpBackgroundImageUrl,_tmpLandscapeImageUrl,_tmpTagline,_tmpName,_tmpDescription,_tmpCategory,_tmpNumberOfMembers,_tmpFeatured,_tmpSlug,_tmpOrder);
          } else {
            // When the channel row is absent this returns null instead of throwing; what the
            // stream then does with a null result is left to RxRoom.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement must outlive every re-query of the stream, so it is released only when the
      // callable is collected, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same lookup as getChannelTableId but keyed on channel_code. It returns null when no row
  // matches or the id column is NULL, and with several matches the first row returned is used.
  @Override
  public Long getChannelsTableIdByChannelCode(String channelCode) {
    final String _sql = "SELECT channel_table_id FROM channels WHERE channel_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final Long _result;
      // An empty result skips straight to null without touching column 0.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Single form of the table-id-by-code lookup. Any result that would be null, whether from no
  // matching row or a NULL id, instead fails the Single with EmptyResultSetException.
  @Override
  public Single<Long> getChannelsTableIdByChannelCodeAsync(String channelCode) {
    final String _sql = "SELECT channel_table_id FROM channels WHERE channel_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelCode);
    }
    // The query runs on each subscription against the statement bound above, which is released
    // only by finalize.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          // A Single cannot emit null, so both the no-row case and the NULL-column case end up
          // here as an error.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Frees the bound statement once the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the full channel list, every column, sorted by table id ascending, and emits it again
  // whenever the channels table changes. An empty table emits an empty list.
  @Override
  public Observable<List<ChannelEntity>> getChannelsStream() {
    // No WHERE clause: rows with any channel_order, including negative ones, are included, unlike
    // the list-item queries.
    final String _sql = "SELECT * FROM channels ORDER BY channel_table_id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only channels is observed, because only channels is read; changes to joined_channels do not
    // re-run this query.
    return RxRoom.createObservable(__db, false, new String[]{"channels"}, new Callable<List<ChannelEntity>>() {
      @Override
      public List<ChannelEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_table_id");
          final int _cursorIndexOfChannelID = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_code");
          final int _cursorIndexOfSharingTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_sharing_title");
          final int _cursorIndexOfSharingDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "schannel_haring_description");
          final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_thumbnail_image_url");
          final int _cursorIndexOfBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_background_image_url");
          final int _cursorIndexOfLandscapeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_landscape_image_url");
          final int _cursorIndexOfTagline = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_tagline");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_description");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_category");
          final int _cursorIndexOfNumberOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_number_of_members");
          final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_featured");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_slug");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_order");
          // Presized to the row count, so a table with, say, 12 channels builds a list with room
          // for exactly 12 entries.
          final List<ChannelEntity> _result = new ArrayList<ChannelEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChannelEntity _item;
            final long _tmpTableId;
            _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
            final String _tmpChannelID;
            _tmpChannelID = _cursor.getString(_cursorIndexOfChannelID);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpSharingTitle;
            _tmpSharingTitle = _cursor.getString(_cursorIndexOfSharingTitle);
            final String _tmpSharingDescription;
            _tmpSharingDescription = _cursor.getString(_cursorIndexOfSharingDescription);
            final String _tmpThumbnailImageUrl;
            _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
            final String _tmpBackgroundImageUrl;
            _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
            final String _tmpLandscapeImageUrl;
            _tmpLandscapeImageUrl = _cursor.getString(_cursorIndexOfLandscapeImageUrl);
            final String _tmpTagline;
            _tmpTagline = _cursor.getString(_cursorIndexOfTagline);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final int _tmpNumberOfMembers;
            _tmpNumberOfMembers = _cursor.getInt(_cursorIndexOfNumberOfMembers);
            final boolean _tmpFeatured;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFeatured);
            _tmpFeatured = _tmp != 0;
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _item = new ChannelEntity(_tmpTableId,_tmpChannelID,_tmpCode,_tmpSharingTitle,_tmpSharingDescription,_tmpThumbnailImageUrl,_tmpBackgroundImageUrl,_tmpLandscapeImageUrl,_tmpTagline,_tmpName,_tmpDescription,_tmpCategory,_tmpNumberOfMembers,_tmpFeatured,_tmpSlug,_tmpOrder);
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

  // Blocking counterpart of getChannelsStream: same SQL and same mapping, run once on the calling
  // thread, with the statement released before returning.
  @Override
  public List<ChannelEntity> getChannelsSync() {
    final String _sql = "SELECT * FROM channels ORDER BY channel_table_id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws before querying if called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_table_id");
      final int _cursorIndexOfChannelID = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_code");
      final int _cursorIndexOfSharingTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_sharing_title");
      final int _cursorIndexOfSharingDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "schannel_haring_description");
      final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_thumbnail_image_url");
      final int _cursorIndexOfBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_background_image_url");
      final int _cursorIndexOfLandscapeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_landscape_image_url");
      final int _cursorIndexOfTagline = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_tagline");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_description");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_category");
      final int _cursorIndexOfNumberOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_number_of_members");
      final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_featured");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_slug");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_order");
      // Each row becomes a new ChannelEntity appended in cursor order, which keeps the ascending
      // table-id order from the SQL.
      final List<ChannelEntity> _result = new ArrayList<ChannelEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChannelEntity _item;
        final long _tmpTableId;
        _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
        final String _tmpChannelID;
        _tmpChannelID = _cursor.getString(_cursorIndexOfChannelID);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpSharingTitle;
        _tmpSharingTitle = _cursor.getString(_cursorIndexOfSharingTitle);
        final String _tmpSharingDescription;
        _tmpSharingDescription = _cursor.getString(_cursorIndexOfSharingDescription);
        final String _tmpThumbnailImageUrl;
        _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
        final String _tmpBackgroundImageUrl;
        _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
        final String _tmpLandscapeImageUrl;
        _tmpLandscapeImageUrl = _cursor.getString(_cursorIndexOfLandscapeImageUrl);
        final String _tmpTagline;
        _tmpTagline = _cursor.getString(_cursorIndexOfTagline);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final int _tmpNumberOfMembers;
        _tmpNumberOfMembers = _cursor.getInt(_cursorIndexOfNumberOfMembers);
        final boolean _tmpFeatured;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFeatured);
        _tmpFeatured = _tmp != 0;
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item = new ChannelEntity(_tmpTableId,_tmpChannelID,_tmpCode,_tmpSharingTitle,_tmpSharingDescription,_tmpThumbnailImageUrl,_tmpBackgroundImageUrl,_tmpLandscapeImageUrl,_tmpTagline,_tmpName,_tmpDescription,_tmpCategory,_tmpNumberOfMembers,_tmpFeatured,_tmpSlug,_tmpOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same SQL, checks and mapping as getChannelsSync, run on the calling thread; it returns every
  // channel sorted by table id, or an empty list.
  @Override
  public List<ChannelEntity> getChannels() {
    final String _sql = "SELECT * FROM channels ORDER BY channel_table_id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same suspending-transaction guard as the other blocking reads.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_table_id");
      final int _cursorIndexOfChannelID = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_code");
      final int _cursorIndexOfSharingTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_sharing_title");
      final int _cursorIndexOfSharingDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "schannel_haring_description");
      final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_thumbnail_image_url");
      final int _cursorIndexOfBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_background_image_url");
      final int _cursorIndexOfLandscapeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_landscape_image_url");
      final int _cursorIndexOfTagline = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_tagline");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_description");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_category");
      final int _cursorIndexOfNumberOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_number_of_members");
      final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_featured");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_slug");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_order");
      final List<ChannelEntity> _result = new ArrayList<ChannelEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChannelEntity _item;
        final long _tmpTableId;
        _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
        final String _tmpChannelID;
        _tmpChannelID = _cursor.getString(_cursorIndexOfChannelID);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpSharingTitle;
        _tmpSharingTitle = _cursor.getString(_cursorIndexOfSharingTitle);
        final String _tmpSharingDescription;
        _tmpSharingDescription = _cursor.getString(_cursorIndexOfSharingDescription);
        final String _tmpThumbnailImageUrl;
        _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
        final String _tmpBackgroundImageUrl;
        _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
        final String _tmpLandscapeImageUrl;
        _tmpLandscapeImageUrl = _cursor.getString(_cursorIndexOfLandscapeImageUrl);
        final String _tmpTagline;
        _tmpTagline = _cursor.getString(_cursorIndexOfTagline);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final int _tmpNumberOfMembers;
        _tmpNumberOfMembers = _cursor.getInt(_cursorIndexOfNumberOfMembers);
        final boolean _tmpFeatured;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFeatured);
        _tmpFeatured = _tmp != 0;
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item = new ChannelEntity(_tmpTableId,_tmpChannelID,_tmpCode,_tmpSharingTitle,_tmpSharingDescription,_tmpThumbnailImageUrl,_tmpBackgroundImageUrl,_tmpLandscapeImageUrl,_tmpTagline,_tmpName,_tmpDescription,_tmpCategory,_tmpNumberOfMembers,_tmpFeatured,_tmpSlug,_tmpOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Live list of channels for display, each paired with the matching joined_channels row's topic
  // publish value. It re-emits whenever either table changes.
  @Override
  public Observable<List<ChannelsListItem>> getChannelsListItemsStream() {
    // The LEFT JOIN keeps channels that have no joined_channels row, and their
    // joined_channels_topic_publish comes back as NULL. A channel code that matches two joined
    // rows appears twice. Only rows with channel_order above -1 are kept, sorted by order; for
    // example, orders 2, -1 and 0 give rows in the order 0, 2.
    final String _sql = "SELECT channels.channel_table_id, "
            + " channel_name, "
            + " channel_number_of_members,"
            + " channel_category, "
            + " channel_id, "
            + " channel_code, "
            + " channel_background_image_url,"
            + " channel_thumbnail_image_url,"
            + " channel_featured, "
            + " channel_tagline, "
            + " joined_channels_topic_publish "
            + " FROM channels "
            + " LEFT JOIN joined_channels "
    + " ON channels.channel_code = joined_channels.joined_channels_channel_code "
    + " WHERE channel_order > -1 "
    + " ORDER BY channel_order ";
    // Acquired with zero arguments, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both joined tables are observed, so joining or leaving a channel, which changes
    // joined_channels, also refreshes the list.
    return RxRoom.createObservable(__db, false, new String[]{"channels","joined_channels"}, new Callable<List<ChannelsListItem>>() {
      @Override
      public List<ChannelsListItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_table_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
          final int _cursorIndexOfNumberOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_number_of_members");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_category");
          final int _cursorIndexOfChannelID = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_code");
          final int _cursorIndexOfBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_background_image_url");
          final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_thumbnail_image_url");
          final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_featured");
          // Indexes are taken by bare column name, so each name must occur once in the result for
          // the lookup to find the intended column.
          final int _cursorIndexOfTopicPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "joined_channels_topic_publish");
          final List<ChannelsListItem> _result = new ArrayList<ChannelsListItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChannelsListItem _item;
            final long _tmpTableId;
            _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpNumberOfMembers;
            _tmpNumberOfMembers = _cursor.getInt(_cursorIndexOfNumberOfMembers);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpChannelID;
            _tmpChannelID = _cursor.getString(_cursorIndexOfChannelID);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpBackgroundImageUrl;
            _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
            final String _tmpThumbnailImageUrl;
            _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
            final boolean _tmpFeatured;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFeatured);
            _tmpFeatured = _tmp != 0;
            // Null for a channel with no joined_channels row, as produced by the LEFT JOIN.
            final String _tmpTopicPublish;
            _tmpTopicPublish = _cursor.getString(_cursorIndexOfTopicPublish);
            // This list's items carry no description or tagline: both are passed to the
            // constructor as null whatever the row holds.
            final String _tmpDescription = null;
            final String _tmpTagline = null;
            _item = new ChannelsListItem(_tmpTableId,_tmpName,_tmpNumberOfMembers,_tmpCategory,_tmpChannelID,_tmpCode,_tmpBackgroundImageUrl,_tmpThumbnailImageUrl,_tmpFeatured,_tmpTopicPublish,_tmpDescription,_tmpTagline);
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

  // Blocking counterpart of getChannelsListItemsStream: same join, filter and order, run once on
  // the calling thread, with description and tagline left null in each item.
  @Override
  public List<ChannelsListItem> getChannelsListItems() {
    final String _sql = "SELECT channels.channel_table_id, "
            + " channel_name, "
            + " channel_number_of_members,"
            + " channel_category, "
            + " channel_id, "
            + " channel_code, "
            + " channel_background_image_url,"
            + " channel_thumbnail_image_url,"
            + " channel_featured, "
            + " channel_tagline, "
            + " joined_channels_topic_publish "
            + " FROM channels "
            + " LEFT JOIN joined_channels "
    + " ON channels.channel_code = joined_channels.joined_channels_channel_code "
    + " WHERE channel_order > -1 "
    + " ORDER BY channel_order ";
    // No placeholders, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws before querying if called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_table_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
      final int _cursorIndexOfNumberOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_number_of_members");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_category");
      final int _cursorIndexOfChannelID = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_code");
      final int _cursorIndexOfBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_background_image_url");
      final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_thumbnail_image_url");
      final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_featured");
      final int _cursorIndexOfTopicPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "joined_channels_topic_publish");
      final List<ChannelsListItem> _result = new ArrayList<ChannelsListItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChannelsListItem _item;
        final long _tmpTableId;
        _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpNumberOfMembers;
        _tmpNumberOfMembers = _cursor.getInt(_cursorIndexOfNumberOfMembers);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final String _tmpChannelID;
        _tmpChannelID = _cursor.getString(_cursorIndexOfChannelID);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpBackgroundImageUrl;
        _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
        final String _tmpThumbnailImageUrl;
        _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
        final boolean _tmpFeatured;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFeatured);
        _tmpFeatured = _tmp != 0;
        final String _tmpTopicPublish;
        _tmpTopicPublish = _cursor.getString(_cursorIndexOfTopicPublish);
        final String _tmpDescription = null;
        final String _tmpTagline = null;
        _item = new ChannelsListItem(_tmpTableId,_tmpName,_tmpNumberOfMembers,_tmpCategory,_tmpChannelID,_tmpCode,_tmpBackgroundImageUrl,_tmpThumbnailImageUrl,_tmpFeatured,_tmpTopicPublish,_tmpDescription,_tmpTagline);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Live list of list items filtered on the featured flag, ordered by table id and refreshed on
  // changes to either table. Unlike the unfiltered list it reads description and tagline into each
  // item and applies no channel_order filter, so rows with order -1 still appear.
  @Override
  public Observable<List<ChannelsListItem>> getFeaturedChannelsListItemsStream(boolean featured) {
    // The ? is compared with the stored 1/0 flag, so passing true matches rows stored with 1 and
    // false matches rows stored with 0.
    final String _sql = "SELECT channels.channel_table_id, "
            + " channel_name, "
            + " channel_number_of_members,"
            + " channel_category, "
            + " channel_id, "
            + " channel_code, "
            + " channel_background_image_url,"
            + " channel_thumbnail_image_url,"
            + " channel_featured, "
            + " joined_channels_topic_publish, "
            + " channel_description, "
            + " channel_tagline "
            + " FROM channels "
            + " LEFT JOIN joined_channels "
    + " ON channels.channel_code = joined_channels.joined_channels_channel_code "
    + " WHERE channel_featured = ?"
            + " ORDER BY channels.channel_table_id ASC "
    ;
    // One argument, the featured flag, is bound below at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // Converts the boolean to the same 1/0 encoding the insert adapters write: true binds 1 and
    // false binds 0.
    _tmp = featured ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The bound flag is fixed when this method is called; to change the filter, call the method
    // again for a new Observable.
    return RxRoom.createObservable(__db, false, new String[]{"channels","joined_channels"}, new Callable<List<ChannelsListItem>>() {
      @Override
      public List<ChannelsListItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_table_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
          final int _cursorIndexOfNumberOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_number_of_members");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_category");
          final int _cursorIndexOfChannelID = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_code");
          final int _cursorIndexOfBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_background_image_url");
          final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_thumbnail_image_url");
          final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_featured");
          final int _cursorIndexOfTopicPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "joined_channels_topic_publish");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_description");
          final int _cursorIndexOfTagline = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_tagline");
          final List<ChannelsListItem> _result = new ArrayList<ChannelsListItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChannelsListItem _item;
            final long _tmpTableId;
            _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpNumberOfMembers;
            _tmpNumberOfMembers = _cursor.getInt(_cursorIndexOfNumberOfMembers);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpChannelID;
            _tmpChannelID = _cursor.getString(_cursorIndexOfChannelID);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpBackgroundImageUrl;
            _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
            final String _tmpThumbnailImageUrl;
            _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
            final boolean _tmpFeatured;
            // Named _tmp_1 because _tmp in the enclosing method already holds the bound filter
            // value.
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFeatured);
            _tmpFeatured = _tmp_1 != 0;
            final String _tmpTopicPublish;
            _tmpTopicPublish = _cursor.getString(_cursorIndexOfTopicPublish);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpTagline;
            _tmpTagline = _cursor.getString(_cursorIndexOfTagline);
            _item = new ChannelsListItem(_tmpTableId,_tmpName,_tmpNumberOfMembers,_tmpCategory,_tmpChannelID,_tmpCode,_tmpBackgroundImageUrl,_tmpThumbnailImageUrl,_tmpFeatured,_tmpTopicPublish,_tmpDescription,_tmpTagline);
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

  // Blocking counterpart of getFeaturedChannelsListItemsStream: it binds true or false as 1 or 0,
  // runs once on the calling thread, and includes description and tagline in each item.
  @Override
  public List<ChannelsListItem> getFeaturedChannelsListItems(boolean featured) {
    final String _sql = "SELECT channels.channel_table_id, "
            + " channel_name, "
            + " channel_number_of_members,"
            + " channel_category, "
            + " channel_id, "
            + " channel_code, "
            + " channel_background_image_url,"
            + " channel_thumbnail_image_url,"
            + " channel_featured, "
            + " joined_channels_topic_publish, "
            + " channel_description, "
            + " channel_tagline "
            + " FROM channels "
            + " LEFT JOIN joined_channels "
    + " ON channels.channel_code = joined_channels.joined_channels_channel_code "
    + " WHERE channel_featured = ?"
            + " ORDER BY channels.channel_table_id ASC "
    ;
    // Acquired for one argument, the featured flag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // Same boolean-to-integer encoding as the insert adapters, so the filter matches the stored
    // values.
    _tmp = featured ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_table_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
      final int _cursorIndexOfNumberOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_number_of_members");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_category");
      final int _cursorIndexOfChannelID = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_code");
      final int _cursorIndexOfBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_background_image_url");
      final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_thumbnail_image_url");
      final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_featured");
      final int _cursorIndexOfTopicPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "joined_channels_topic_publish");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_description");
      final int _cursorIndexOfTagline = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_tagline");
      final List<ChannelsListItem> _result = new ArrayList<ChannelsListItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChannelsListItem _item;
        final long _tmpTableId;
        _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpNumberOfMembers;
        _tmpNumberOfMembers = _cursor.getInt(_cursorIndexOfNumberOfMembers);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final String _tmpChannelID;
        _tmpChannelID = _cursor.getString(_cursorIndexOfChannelID);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpBackgroundImageUrl;
        _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
        final String _tmpThumbnailImageUrl;
        _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
        final boolean _tmpFeatured;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFeatured);
        _tmpFeatured = _tmp_1 != 0;
        final String _tmpTopicPublish;
        _tmpTopicPublish = _cursor.getString(_cursorIndexOfTopicPublish);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpTagline;
        _tmpTagline = _cursor.getString(_cursorIndexOfTagline);
        _item = new ChannelsListItem(_tmpTableId,_tmpName,_tmpNumberOfMembers,_tmpCategory,_tmpChannelID,_tmpCode,_tmpBackgroundImageUrl,_tmpThumbnailImageUrl,_tmpFeatured,_tmpTopicPublish,_tmpDescription,_tmpTagline);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the full row for one table id, or returns null when no row has it.
  @Override
  public ChannelEntity getChannelByTableId(long channelTableId) {
    final String _sql = "SELECT * FROM channels where channel_table_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is a primitive long, so there is no null case to bind; 0 or a negative id simply
    // matches no row unless one is stored with that value.
    _statement.bindLong(_argIndex, channelTableId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_table_id");
      final int _cursorIndexOfChannelID = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_code");
      final int _cursorIndexOfSharingTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_sharing_title");
      final int _cursorIndexOfSharingDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "schannel_haring_description");
      final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_thumbnail_image_url");
      final int _cursorIndexOfBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_background_image_url");
      final int _cursorIndexOfLandscapeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_landscape_image_url");
      final int _cursorIndexOfTagline = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_tagline");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_description");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_category");
      final int _cursorIndexOfNumberOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_number_of_members");
      final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_featured");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_slug");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_order");
      final ChannelEntity _result;
      // At most one row exists because of LIMIT 1; an empty cursor leads to null.
      if(_cursor.moveToFirst()) {
        final long _tmpTableId;
        _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
        final String _tmpChannelID;
        _tmpChannelID = _cursor.getString(_cursorIndexOfChannelID);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpSharingTitle;
        _tmpSharingTitle = _cursor.getString(_cursorIndexOfSharingTitle);
        final String _tmpSharingDescription;
        _tmpSharingDescription = _cursor.getString(_cursorIndexOfSharingDescription);
        final String _tmpThumbnailImageUrl;
        _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
        final String _tmpBackgroundImageUrl;
        _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
        final String _tmpLandscapeImageUrl;
        _tmpLandscapeImageUrl = _cursor.getString(_cursorIndexOfLandscapeImageUrl);
        final String _tmpTagline;
        _tmpTagline = _cursor.getString(_cursorIndexOfTagline);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final int _tmpNumberOfMembers;
        _tmpNumberOfMembers = _cursor.getInt(_cursorIndexOfNumberOfMembers);
        final boolean _tmpFeatured;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFeatured);
        _tmpFeatured = _tmp != 0;
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _result = new ChannelEntity(_tmpTableId,_tmpChannelID,_tmpCode,_tmpSharingTitle,_tmpSharingDescription,_tmpThumbnailImageUrl,_tmpBackgroundImageUrl,_tmpLandscapeImageUrl,_tmpTagline,_tmpName,_tmpDescription,_tmpCategory,_tmpNumberOfMembers,_tmpFeatured,_tmpSlug,_tmpOrder);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Single lookup by table id. Despite the name it emits at most once per subscription, and it
  // fails with EmptyResultSetException when no row has that id.
  @Override
  public Single<ChannelEntity> getChannelByTableIdStream(long channelTableId) {
    final String _sql = "SELECT * FROM channels where channel_table_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelTableId);
    // The query runs at subscription time against the statement bound above; each subscription
    // repeats it.
    return Single.fromCallable(new Callable<ChannelEntity>() {
      @Override
      public ChannelEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_table_id");
          final int _cursorIndexOfChannelID = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_code");
          final int _cursorIndexOfSharingTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_sharing_title");
          final int _cursorIndexOfSharingDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "schannel_haring_description");
          final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_thumbnail_image_url");
          final int _cursorIndexOfBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_background_image_url");
          final int _cursorIndexOfLandscapeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_landscape_image_url");
          final int _cursorIndexOfTagline = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_tagline");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_description");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_category");
          final int _cursorIndexOfNumberOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_number_of_members");
          final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_featured");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_slug");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_order");
          final ChannelEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpTableId;
            _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
            final String _tmpChannelID;
            _tmpChannelID = _cursor.getString(_cursorIndexOfChannelID);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpSharingTitle;
            _tmpSharingTitle = _cursor.getString(_cursorIndexOfSharingTitle);
            final String _tmpSharingDescription;
            _tmpSharingDescription = _cursor.getString(_cursorIndexOfSharingDescription);
            final String _tmpThumbnailImageUrl;
            _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
            final String _tmpBackgroundImageUrl;
            _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
            final String _tmpLandscapeImageUrl;
            _tmpLandscapeImageUrl = _cursor.getString(_cursorIndexOfLandscapeImageUrl);
            final String _tmpTagline;
            _tmpTagline = _cursor.getString(_cursorIndexOfTagline);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final int _tmpNumberOfMembers;
            _tmpNumberOfMembers = _cursor.getInt(_cursorIndexOfNumberOfMembers);
            final boolean _tmpFeatured;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFeatured);
            _tmpFeatured = _tmp != 0;
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _result = new ChannelEntity(_tmpTableId,_tmpChannelID,_tmpCode,_tmpSharingTitle,_tmpSharingDescription,_tmpThumbnailImageUrl,_tmpBackgroundImageUrl,_tmpLandscapeImageUrl,_tmpTagline,_tmpName,_tmpDescription,_tmpCategory,_tmpNumberOfMembers,_tmpFeatured,_tmpSlug,_tmpOrder);
          } else {
            _result = null;
          }
          // Converts the absent-row case into an error, since a Single cannot emit null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the bound statement when the callable is garbage-collected, after which no
      // subscription can run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
