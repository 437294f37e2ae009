/*
 * Removes a channel's local data from three tables: its joined_channels entry, its rows in
 * messages, and the message_status rows tied to those messages. Each delete borrows a cached
 * statement, binds the channel code, runs in its own transaction and returns the number of rows
 * removed. unsubscribeFromChannel runs the superclass body inside one outer transaction, so the
 * deletes it triggers commit or roll back together. The status delete finds its rows through
 * messages, so it must run before that channel's messages are deleted.
 */
package lanritec.model.room.daos;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class UnsubscribeDaoImpl_Impl extends UnsubscribeDaoImpl {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteJoinedChannels;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMessagesInChannel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStatusesInChannel;

  public UnsubscribeDaoImpl_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteJoinedChannels = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM joined_channels WHERE joined_channels_channel_code = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllMessagesInChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM messages WHERE msg_channel_code = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllStatusesInChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery collects the table ids of messages in this channel by joining
        // message_status to messages. A status row is matched only while its message still exists
        // with that channel code.
        final String _query = "DELETE FROM message_status "
                + " WHERE message_status_message_table_id "
                + " IN ( SELECT (msg_table_id) "
                + " FROM message_status "
                + " LEFT JOIN messages ON message_status_message_table_id = msg_table_id "
                + " WHERE msg_channel_code = ?)";
        return _query;
      }
    };
  }

  @Override
  public void unsubscribeFromChannel(final String channelToDeleteFromLocalDB) {
    __db.beginTransaction();
    try {
      // Every delete the superclass makes joins this transaction and commits only when it ends
      // after setTransactionSuccessful.
      super.unsubscribeFromChannel(channelToDeleteFromLocalDB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteJoinedChannels(final String channelToDeleteFromLocalDB) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteJoinedChannels.acquire();
    int _argIndex = 1;
    if (channelToDeleteFromLocalDB == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelToDeleteFromLocalDB);
    }
    __db.beginTransaction();
    try {
      // The deleted-row count goes back to the caller, and 0 means no entry had that channel code.
      // A null code binds NULL and also removes nothing.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteJoinedChannels.release(_stmt);
    }
  }

  @Override
  public int deleteAllMessagesInChannel(final String channelToDeleteFromLocalDB) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMessagesInChannel.acquire();
    int _argIndex = 1;
    if (channelToDeleteFromLocalDB == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelToDeleteFromLocalDB);
    }
    __db.beginTransaction();
    try {
      // Removes every message in the channel, whatever its queue flag or type.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllMessagesInChannel.release(_stmt);
    }
  }

  @Override
  public int deleteAllStatusesInChannel(final String channelToDeleteFromLocalDB) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStatusesInChannel.acquire();
    int _argIndex = 1;
    if (channelToDeleteFromLocalDB == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelToDeleteFromLocalDB);
    }
    __db.beginTransaction();
    try {
      // For example, a channel whose two messages have three status rows between them returns 3,
      // provided this runs while those messages are still present.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllStatusesInChannel.release(_stmt);
    }
  }
}
