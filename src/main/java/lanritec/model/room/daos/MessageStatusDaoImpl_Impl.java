/*
 * Keeps per-message delivery status in a Room SQLite database, pairing rows of message_status with
 * rows of messages through message_status_message_table_id = msg_table_id. Writes go through two
 * insertion adapters and one shared UPDATE statement, each run inside its own transaction that
 * commits only when setTransactionSuccessful is reached. Reads bind arguments to a pooled
 * RoomSQLiteQuery, copy the cursor into a list, then close the cursor and release the query. Every
 * member works on the single RoomDatabase given to the constructor.
 */
package lanritec.model.room.daos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import lanritec.model.room.entities.MessageEntity;
import lanritec.model.room.entities.MessageStatusEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class MessageStatusDaoImpl_Impl extends MessageStatusDaoImpl {
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so a status row that clashes with an existing unique key replaces it
   * rather than failing, which lets updateStatus act as an upsert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMessageStatusEntity;

  private final EntityInsertionAdapter __insertionAdapterOfMessageEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusForAllMessagesForChannelForStatus;

  public MessageStatusDaoImpl_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageStatusEntity = new EntityInsertionAdapter<MessageStatusEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `message_status`(`message_status_message_table_id`,`message_status_status`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageStatusEntity value) {
        // The bind positions follow the column order in createQuery: 1 is the message table id and
        // 2 is the status.
        stmt.bindLong(1, value.getMessageTableId());
        stmt.bindLong(2, value.getMessageStatus());
      }
    };
    this.__insertionAdapterOfMessageEntity = new EntityInsertionAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a tableId of 0 into NULL, for example 0 becomes NULL and 42 stays 42.
        // A nonzero id therefore targets that exact row and, through OR REPLACE, overwrites a row
        // that clashes with it.
        return "INSERT OR REPLACE INTO `messages`(`msg_table_id`,`msg_id`,`msg_metadata`,`msg_channel_code`,`msg_type`,`msg_in_queue`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        stmt.bindLong(1, value.getTableId());
        // Each nullable String column is bound as SQL NULL when its getter returns null. The two
        // numeric columns are always bound as longs.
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
        stmt.bindLong(6, value.get_isInQueue());
      }
    };
    // One statement object is shared across calls. Each use must acquire it, bind it and release
    // it, as updateStatusForAllMessagesForChannelForStatus does.
    this.__preparedStmtOfUpdateStatusForAllMessagesForChannelForStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery collects the table ids of unqueued messages (msg_in_queue = 0) on the given
        // channel whose status equals the third argument. Those status rows then get the first
        // argument. For example, with arguments (2, "A", 1), channel A's unqueued status-1 rows
        // become 2. Because the WHERE clause tests columns from messages, status rows with no
        // matching message never qualify, despite the LEFT JOIN.
        final String _query = " UPDATE message_status "
                + " SET message_status_status = ? "
                + " WHERE message_status_message_table_id "
                + " IN ( SELECT (msg_table_id) "
                + " FROM message_status "
                + " LEFT JOIN messages ON message_status_message_table_id = msg_table_id "
                + " WHERE msg_channel_code = ? AND message_status_status = ? "
                + " AND msg_in_queue = 0)";
        return _query;
      }
    };
  }

  @Override
  public Single<Long> updateStatusAsync(final MessageStatusEntity status) {
    // fromCallable defers the insert until subscription and runs it on the subscribing thread.
    // Each new subscription inserts again and emits the new row id, or emits the error if the
    // insert throws.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the SQLite row id of the written row.
          long _result = __insertionAdapterOfMessageStatusEntity.insertAndReturnId(status);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // If the insert throws, setTransactionSuccessful is skipped, so ending the transaction
          // here rolls the write back.
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public long updateStatus(final MessageStatusEntity status) {
    // Room throws here if this blocking call is made from within a suspending transaction. The
    // body otherwise matches updateStatusAsync.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMessageStatusEntity.insertAndReturnId(status);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertMessage(final MessageEntity message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMessageEntity.insertAndReturnId(message);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertMessageAndSetStatusToDelivered(final MessageEntity message) {
    __db.beginTransaction();
    try {
      // Wraps the inherited implementation in one transaction, so all of its database writes
      // commit together or none do.
      long _result = super.insertMessageAndSetStatusToDelivered(message);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateStatusForAllMessagesForChannelForStatus(String channelCode, int whatStatus,
      int updateToStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusForAllMessagesForChannelForStatus.acquire();
    // The binding order must match the placeholders: 1 is the new status, 2 is the channel, and 3
    // is the status being replaced.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, updateToStatus);
    _argIndex = 2;
    // A null channel binds NULL, and msg_channel_code = NULL is never true, so such a call updates
    // no rows.
    if (channelCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelCode);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, whatStatus);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, so it returns to the pool
      // whether or not the update threw.
      __preparedStmtOfUpdateStatusForAllMessagesForChannelForStatus.release(_stmt);
    }
  }

  @Override
  public List<Integer> checkMessageStatus(String messageId) {
    // Returns one entry per status row whose joined message has this msg_id, so the result is
    // empty when nothing matches and can hold several entries if msg_id repeats.
    final String _sql = " SELECT message_status_status "
            + " FROM message_status "
            + " LEFT JOIN messages "
            + " ON message_status_message_table_id = msg_table_id "
            + " WHERE msg_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // The cursor's row count sizes the list up front.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // A NULL status column maps to a null Integer instead of the 0 that getInt would return.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getAllMessagesForChannelForStatus(String channelCode, int whatStatus) {
    // Unlike the list-returning variant below, this query does not filter on msg_in_queue. The
    // condition msg_type != 'typing' also drops rows whose msg_type is NULL, because that
    // comparison yields NULL.
    final String _sql = " SELECT (msg_id) "
            + " FROM message_status "
            + " LEFT JOIN messages ON message_status_message_table_id = msg_table_id "
            + " WHERE msg_channel_code = ? AND message_status_status = ?"
            + " AND msg_type != 'typing' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (channelCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelCode);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, whatStatus);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // getString gives null for a NULL msg_id, so the list can contain nulls.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MessageEntity> getAllMessagesForChannelForStatusNotInQueue(String channelCode,
      int whatStatus) {
    // Only the columns of messages are selected, which are then read back by name into
    // MessageEntity. Typing messages and messages still in the queue are excluded.
    final String _sql = " SELECT messages.* "
            + " FROM message_status "
            + " LEFT JOIN messages"
            + " ON message_status_message_table_id = msg_table_id "
            + " WHERE msg_channel_code = ? AND message_status_status = ?"
            + " AND msg_type != 'typing' AND msg_in_queue = 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (channelCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelCode);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, whatStatus);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are resolved once, before the loop. getColumnIndexOrThrow throws if the
      // result lacks a named column.
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_table_id");
      final int _cursorIndexOfMessageID = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_metadata");
      final int _cursorIndexOfChannelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_channel_code");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOf_isInQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_in_queue");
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
        final int _tmp_isInQueue;
        _tmp_isInQueue = _cursor.getInt(_cursorIndexOf_isInQueue);
        // The constructor argument order must follow MessageEntity's (tableId, messageID,
        // metadata, channelCode, type, isInQueue) signature.
        _item = new MessageEntity(_tmpTableId,_tmpMessageID,_tmpMetadata,_tmpChannelCode,_tmpType,_tmp_isInQueue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MessageStatusEntity> getAllStatuses() {
    // This query has no filter or order, so it returns every status row in whatever order SQLite
    // yields them, and an empty list for an empty table.
    final String _sql = "SELECT * FROM message_status";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfMessageTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_status_message_table_id");
      final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "message_status_status");
      final List<MessageStatusEntity> _result = new ArrayList<MessageStatusEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageStatusEntity _item;
        final long _tmpMessageTableId;
        _tmpMessageTableId = _cursor.getLong(_cursorIndexOfMessageTableId);
        final int _tmpMessageStatus;
        _tmpMessageStatus = _cursor.getInt(_cursorIndexOfMessageStatus);
        _item = new MessageStatusEntity(_tmpMessageTableId,_tmpMessageStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
