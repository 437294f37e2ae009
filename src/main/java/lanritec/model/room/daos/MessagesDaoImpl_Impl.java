/*
 * Stores and reads rows of the messages table through a Room database. The constructor builds one
 * insert adapter and three reusable write statements, which each call binds and returns, while
 * every read builds and binds a fresh query. Each write runs between beginTransaction and
 * endTransaction, so a failure before setTransactionSuccessful rolls the change back. Reads map
 * each cursor row, column by column, into a MessageEntity; the Observable reads re-run whenever
 * Room reports a change to the messages table. The msg_in_queue flag splits rows into a set
 * flagged 1 and a set flagged 0, and the reads pick one set or the other.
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

import lanritec.model.room.entities.MessageEntity;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Overrides the DAO methods of MessagesDaoImpl. removeQuickReplyButtons keeps its body in the
 * superclass and only gains a surrounding transaction here.
 */
@SuppressWarnings("unchecked")
public final class MessagesDaoImpl_Impl extends MessagesDaoImpl {
  /**
   * Every statement, query and transaction in this class runs against this database.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert; it binds the MessageEntity fields in the column order
   * of its query.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMessageEntity;

  /**
   * Compiled DELETE by msg_id, borrowed and returned on each call to deleteMessage.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMessage;

  /**
   * Compiled DELETE by type and channel, borrowed and returned on each call to
   * deleteTypeOfMessageInChannel.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTypeOfMessageInChannel;

  /**
   * Compiled UPDATE that clears the queue flag for one channel, borrowed and returned on each call
   * to removeFromQueueForChannel.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveFromQueueForChannel;

  public MessagesDaoImpl_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageEntity = new EntityInsertionAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) passes NULL instead of a table id of 0, while a nonzero id such as 42 is
        // passed as is. OR REPLACE makes a conflicting existing row give way to the new one
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `messages`(`msg_table_id`,`msg_id`,`msg_metadata`,`msg_channel_code`,`msg_type`,`msg_in_queue`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        // Placeholders 1 to 6 must match the column order in createQuery. Each string field binds
        // NULL when it is null, because bindString does not accept null.
        stmt.bindLong(1, value.getTableId());
        if (value.getMessageID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessageID());
        }
        if (value.getMetadata() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMetadata());
        }
        if (value.getChannelCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChannelCode());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        // The queue flag is bound as a number, and the reads compare it with 0 and 1.
        stmt.bindLong(6, value.get_isInQueue());
      }
    };
    this.__preparedStmtOfDeleteMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null messageId binds NULL, and msg_id = NULL is never true in SQL, so such a call
        // deletes nothing.
        final String _query = "DELETE FROM messages WHERE msg_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTypeOfMessageInChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must match. A null type or channel binds NULL, which matches no row.
        final String _query = "DELETE FROM messages WHERE msg_type = ? AND msg_channel_code = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveFromQueueForChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows already flagged 1 in the given channel change; rows in other channels and rows
        // already at 0 are left alone.
        final String _query = "UPDATE messages SET msg_in_queue = 0 WHERE msg_in_queue = 1 AND msg_channel_code = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertMessages(final MessageEntity... messages) {
    // Throws if the calling thread is inside a suspending Room transaction, before any statement
    // is touched.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole array is inserted under one transaction, so a failure partway leaves none of the
      // entities stored. An empty array inserts nothing and still commits.
      __insertionAdapterOfMessageEntity.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even on an exception. If setTransactionSuccessful was not reached, the transaction is
      // rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public void removeQuickReplyButtons(final long tableId) {
    __db.beginTransaction();
    try {
      // Whatever statements the superclass body runs commit or fail together, because they share
      // this one transaction.
      super.removeQuickReplyButtons(tableId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMessage(final String messageId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the cached compiled statement. The finally block below must release it so that later
    // calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessage.acquire();
    int _argIndex = 1;
    if (messageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, messageId);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so the caller cannot tell whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction has ended, whether the delete
      // succeeded or threw.
      __preparedStmtOfDeleteMessage.release(_stmt);
    }
  }

  @Override
  public void deleteTypeOfMessageInChannel(final String messageType, final String channelCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTypeOfMessageInChannel.acquire();
    int _argIndex = 1;
    if (messageType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, messageType);
    }
    // The second placeholder takes the channel code, matching the order of the two conditions in
    // the query.
    _argIndex = 2;
    if (channelCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTypeOfMessageInChannel.release(_stmt);
    }
  }

  @Override
  public void removeFromQueueForChannel(final String channelCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveFromQueueForChannel.acquire();
    int _argIndex = 1;
    if (channelCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelCode);
    }
    __db.beginTransaction();
    try {
      // For example, a channel holding three rows flagged 1 ends with all three at 0. They then
      // move into the set that getMessagesForChannel and the related reads select.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveFromQueueForChannel.release(_stmt);
    }
  }

  @Override
  public Observable<List<MessageEntity>> getQueuedMessages() {
    // The query has no placeholders, so it is acquired with 0 arguments.
    final String _sql = "SELECT * FROM messages WHERE msg_in_queue = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits the list once on subscription and again after every change Room reports on the
    // messages table. The false argument means the read is not wrapped in a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"messages"}, new Callable<List<MessageEntity>>() {
      @Override
      public List<MessageEntity> call() throws Exception {
        // Runs on every emission and reuses the same bound statement each time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column indexes are looked up by name on each run, and a missing column throws.
          final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_table_id");
          final int _cursorIndexOfMessageID = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_metadata");
          final int _cursorIndexOfChannelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_channel_code");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
          final int _cursorIndexOfIsInQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_in_queue");
          // Sized to the row count; an empty table yields an empty list, not null.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageEntity _item;
            final long _tmpTableId;
            _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
            final String _tmpMessageID;
            _tmpMessageID = _cursor.getString(_cursorIndexOfMessageID);
            final String _tmpMetadata;
            _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
            final String _tmpChannelCode;
            _tmpChannelCode = _cursor.getString(_cursorIndexOfChannelCode);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final int _tmpIsInQueue;
            _tmpIsInQueue = _cursor.getInt(_cursorIndexOfIsInQueue);
            // Constructor arguments follow the table's column order: table id, message id,
            // metadata, channel, type and queue flag.
            _item = new MessageEntity(_tmpTableId,_tmpMessageID,_tmpMetadata,_tmpChannelCode,_tmpType,_tmpIsInQueue);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Every re-run of the Observable shares the statement, so it goes back to the pool only
        // when this Callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<MessageEntity>> getMessagesForChannelStream(final String channelCode) {
    // msg_in_queue = 0 leaves out rows flagged 1. A null channel binds NULL and matches no row.
    final String _sql = "SELECT * FROM messages WHERE msg_channel_code = ? AND msg_in_queue = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelCode);
    }
    return RxRoom.createObservable(__db, false, new String[]{"messages"}, new Callable<List<MessageEntity>>() {
      @Override
      public List<MessageEntity> call() throws Exception {
        // Re-run on each table change against the same bound channel code.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_table_id");
          final int _cursorIndexOfMessageID = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_metadata");
          final int _cursorIndexOfChannelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_channel_code");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
          final int _cursorIndexOfIsInQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_in_queue");
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageEntity _item;
            final long _tmpTableId;
            _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
            final String _tmpMessageID;
            _tmpMessageID = _cursor.getString(_cursorIndexOfMessageID);
            final String _tmpMetadata;
            _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
            final String _tmpChannelCode;
            _tmpChannelCode = _cursor.getString(_cursorIndexOfChannelCode);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final int _tmpIsInQueue;
            _tmpIsInQueue = _cursor.getInt(_cursorIndexOfIsInQueue);
            _item = new MessageEntity(_tmpTableId,_tmpMessageID,_tmpMetadata,_tmpChannelCode,_tmpType,_tmpIsInQueue);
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
  public List<MessageEntity> getMessagesForChannelSync(final String channelCode) {
    // Same query and mapping as getMessagesForChannelStream, but it runs once on the calling
    // thread and returns the list directly.
    final String _sql = "SELECT * FROM messages WHERE msg_channel_code = ? AND msg_in_queue = 0";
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
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_table_id");
      final int _cursorIndexOfMessageID = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_metadata");
      final int _cursorIndexOfChannelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_channel_code");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfIsInQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_in_queue");
      final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageEntity _item;
        final long _tmpTableId;
        _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
        final String _tmpMessageID;
        _tmpMessageID = _cursor.getString(_cursorIndexOfMessageID);
        final String _tmpMetadata;
        _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
        final String _tmpChannelCode;
        _tmpChannelCode = _cursor.getString(_cursorIndexOfChannelCode);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final int _tmpIsInQueue;
        _tmpIsInQueue = _cursor.getInt(_cursorIndexOfIsInQueue);
        _item = new MessageEntity(_tmpTableId,_tmpMessageID,_tmpMetadata,_tmpChannelCode,_tmpType,_tmpIsInQueue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here because no later re-run needs the statement.
      _statement.release();
    }
  }

  @Override
  public boolean hasMessagesForChannelSync(final String channelCode) {
    // COUNT(*) > 0 yields one row holding 1 or 0. For example, 3 matching rows give 1 and the
    // method returns true, while 0 rows give 0 and it returns false.
    final String _sql = "SELECT COUNT(*) > 0 FROM messages WHERE msg_channel_code = ? AND msg_in_queue = 0";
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
      final boolean _result;
      // A COUNT without GROUP BY returns exactly one row, so the else branch only guards against
      // an empty cursor.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MessageEntity> getMessagesForChannel(final String channelCode) {
    // Same query, mapping and result as getMessagesForChannelSync.
    final String _sql = "SELECT * FROM messages WHERE msg_channel_code = ? AND msg_in_queue = 0";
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
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_table_id");
      final int _cursorIndexOfMessageID = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_metadata");
      final int _cursorIndexOfChannelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_channel_code");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfIsInQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_in_queue");
      final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageEntity _item;
        final long _tmpTableId;
        _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
        final String _tmpMessageID;
        _tmpMessageID = _cursor.getString(_cursorIndexOfMessageID);
        final String _tmpMetadata;
        _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
        final String _tmpChannelCode;
        _tmpChannelCode = _cursor.getString(_cursorIndexOfChannelCode);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final int _tmpIsInQueue;
        _tmpIsInQueue = _cursor.getInt(_cursorIndexOfIsInQueue);
        _item = new MessageEntity(_tmpTableId,_tmpMessageID,_tmpMetadata,_tmpChannelCode,_tmpType,_tmpIsInQueue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MessageEntity> getAllMessages() {
    // Returns rows from every channel, with both flag values, sorted by ascending table id.
    final String _sql = "SELECT * FROM messages ORDER BY msg_table_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_table_id");
      final int _cursorIndexOfMessageID = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_metadata");
      final int _cursorIndexOfChannelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_channel_code");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfIsInQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_in_queue");
      final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageEntity _item;
        final long _tmpTableId;
        _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
        final String _tmpMessageID;
        _tmpMessageID = _cursor.getString(_cursorIndexOfMessageID);
        final String _tmpMetadata;
        _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
        final String _tmpChannelCode;
        _tmpChannelCode = _cursor.getString(_cursorIndexOfChannelCode);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final int _tmpIsInQueue;
        _tmpIsInQueue = _cursor.getInt(_cursorIndexOfIsInQueue);
        _item = new MessageEntity(_tmpTableId,_tmpMessageID,_tmpMetadata,_tmpChannelCode,_tmpType,_tmpIsInQueue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<MessageEntity> getMessageByTableIdStream(final long tableId) {
    final String _sql = "SELECT * FROM messages WHERE msg_table_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tableId);
    // Runs the query once per subscription. Unlike the Observable reads, it does not watch the
    // table for changes.
    return Single.fromCallable(new Callable<MessageEntity>() {
      @Override
      public MessageEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_table_id");
          final int _cursorIndexOfMessageID = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_metadata");
          final int _cursorIndexOfChannelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_channel_code");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
          final int _cursorIndexOfIsInQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_in_queue");
          final MessageEntity _result;
          // Only the first row is read; table id lookups are expected to match one row at most.
          if(_cursor.moveToFirst()) {
            final long _tmpTableId;
            _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
            final String _tmpMessageID;
            _tmpMessageID = _cursor.getString(_cursorIndexOfMessageID);
            final String _tmpMetadata;
            _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
            final String _tmpChannelCode;
            _tmpChannelCode = _cursor.getString(_cursorIndexOfChannelCode);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final int _tmpIsInQueue;
            _tmpIsInQueue = _cursor.getInt(_cursorIndexOfIsInQueue);
            _result = new MessageEntity(_tmpTableId,_tmpMessageID,_tmpMetadata,_tmpChannelCode,_tmpType,_tmpIsInQueue);
          } else {
            _result = null;
          }
          // With no row, the Single fails with EmptyResultSetException instead of emitting null,
          // which an RxJava Single cannot emit.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The Single may be subscribed again, so the statement is kept until the Callable is
        // garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public MessageEntity getMessageByTableId(final long tableId) {
    final String _sql = "SELECT * FROM messages WHERE msg_table_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as is, so 0 or a missing id simply finds no row.
    _statement.bindLong(_argIndex, tableId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_table_id");
      final int _cursorIndexOfMessageID = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_metadata");
      final int _cursorIndexOfChannelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_channel_code");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfIsInQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_in_queue");
      final MessageEntity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpTableId;
        _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
        final String _tmpMessageID;
        _tmpMessageID = _cursor.getString(_cursorIndexOfMessageID);
        final String _tmpMetadata;
        _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
        final String _tmpChannelCode;
        _tmpChannelCode = _cursor.getString(_cursorIndexOfChannelCode);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final int _tmpIsInQueue;
        _tmpIsInQueue = _cursor.getInt(_cursorIndexOfIsInQueue);
        _result = new MessageEntity(_tmpTableId,_tmpMessageID,_tmpMetadata,_tmpChannelCode,_tmpType,_tmpIsInQueue);
      } else {
        _result = null;
      }
      // Returns null when no row has this id, whereas getMessageByTableIdStream fails instead.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
