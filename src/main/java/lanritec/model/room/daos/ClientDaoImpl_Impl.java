/*
 * Room's DAO for client_table. A shared insertion adapter and a shared delete statement are built
 * once in the constructor and reused. Writes run inside a transaction, and every read asks only
 * for the newest row, the one with the highest client_table_id. That row comes back as a plain
 * value, a Single, an Observable that re-queries when the table changes, or a list, with
 * readClients mapping cursor rows to ClientEntity for the list reads.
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
import io.reactivex.Observable;
import io.reactivex.Single;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import lanritec.model.room.entities.ClientEntity;

@SuppressWarnings("unchecked")
public final class ClientDaoImpl_Impl extends ClientDaoImpl {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfClientEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllClients;

  public ClientDaoImpl_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClientEntity = new EntityInsertionAdapter<ClientEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, which lets SQLite pick the key for an integer primary
        // key. An existing id such as 5 makes OR REPLACE overwrite row 5.
        return "INSERT OR REPLACE INTO `client_table`(`client_table_id`,`client_id`,`client_topic_subscribe`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClientEntity value) {
        stmt.bindLong(1, value.getId());
        // Null strings are bound as SQL NULL, since bindString takes no null.
        if (value.getClientId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClientId());
        }
        if (value.getSubscribeTopic() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubscribeTopic());
        }
      }
    };
    this.__preparedStmtOfDeleteAllClients = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // WHERE 1 is true for every row, so the statement empties the table.
        final String _query = "DELETE FROM client_table WHERE 1";
        return _query;
      }
    };
  }

  @Override
  public void insertClient(final ClientEntity client) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfClientEntity.insert(client);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveClient(final String clientId, final String subscribeTopic) {
    // The superclass body runs inside the transaction. If it throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back all of its writes together.
    __db.beginTransaction();
    try {
      super.saveClient(clientId, subscribeTopic);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllClients() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared one and handed back in finally, after the transaction
    // ends, so it is released even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllClients.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllClients.release(_stmt);
    }
  }

  @Override
  public String getClientId() {
    // Rows with ids 1, 2 and 3 give row 3's client_id, and an empty table gives null.
    final String _sql = "SELECT client_id FROM client_table ORDER BY client_table_id DESC LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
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
  public Single<String> getClientIdStream() {
    final String _sql = "SELECT client_id FROM client_table ORDER BY client_table_id DESC LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs on each subscription, not at this call. An empty table or a NULL client_id
    // makes the Single fail with EmptyResultSetException. The statement is released only in
    // finalize, so repeated subscriptions can reuse it.
    return Single.fromCallable(new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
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
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<ClientEntity>> getClientStream() {
    final String _sql = "SELECT client_table_id, client_id, client_topic_subscribe FROM client_table ORDER BY client_table_id DESC LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom re-runs the callable whenever client_table changes and emits the resulting list,
    // which holds zero or one entity.
    return RxRoom.createObservable(__db, false, new String[]{"client_table"}, new Callable<List<ClientEntity>>() {
      @Override
      public List<ClientEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          return readClients(_cursor);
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
  public List<ClientEntity> getClients() {
    // LIMIT 1 keeps the returned list to at most one entity.
    final String _sql = "SELECT client_table_id, client_id, client_topic_subscribe FROM client_table ORDER BY client_table_id DESC LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      return readClients(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Column indexes are found by name, so a result lacking any of the three columns throws. The
   * list is sized to the row count up front.
   */
  private static List<ClientEntity> readClients(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_table_id");
    final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
    final int _cursorIndexOfSubscribeTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "client_topic_subscribe");
    final List<ClientEntity> _result = new ArrayList<ClientEntity>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final long _tmpId;
      _tmpId = _cursor.getLong(_cursorIndexOfId);
      final String _tmpClientId;
      _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
      final String _tmpSubscribeTopic;
      _tmpSubscribeTopic = _cursor.getString(_cursorIndexOfSubscribeTopic);
      _result.add(new ClientEntity(_tmpId, _tmpClientId, _tmpSubscribeTopic));
    }
    return _result;
  }
}
