/*
 * Room-backed DAO for data_usage_table that maps ServerResult's endTime, startTime and json to the
 * id, position and data columns. insert and delete each run their statement inside their own
 * transaction. findById runs a one-parameter query and builds at most one ServerResult from the
 * cursor.
 */
package usagedao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.speedtest.model.ServerResult;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of DataUsageDao. The row id is the entity's endTime, position its startTime
 * and data its JSON.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DataUsageDaoImpl implements DataUsageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ServerResult> __insertionAdapterOfServerResult;

  private final EntityDeletionOrUpdateAdapter<ServerResult> __deletionAdapterOfServerResult;

  public DataUsageDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Built once per DAO and reused for every insert.
    this.__insertionAdapterOfServerResult = new EntityInsertionAdapter<ServerResult>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an insert that conflicts with an existing row replaces that row instead
        // of throwing.
        return "INSERT OR REPLACE INTO `data_usage_table` (`id`,`position`,`data`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServerResult value) {
        // Each null field is bound as SQL NULL; otherwise the boxed Long or String value is bound.
        if (value.getEndTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getEndTime());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getStartTime());
        }
        if (value.getJson() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getJson());
        }
      }
    };
    // Deletion matches on the id column only, so startTime and json play no part in which row is
    // removed.
    this.__deletionAdapterOfServerResult = new EntityDeletionOrUpdateAdapter<ServerResult>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `data_usage_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServerResult value) {
        // A null endTime binds NULL, and since id = NULL is never true in SQL, nothing is deleted.
        if (value.getEndTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getEndTime());
        }
      }
    };
  }

  @Override
  public void insert(final ServerResult dataUsage) {
    // Room check that this blocking call is not made inside a suspending coroutine transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfServerResult.insert(dataUsage);
      // If the insert throws, this line is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ServerResult dataUsage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows; it is ignored here, so deleting a missing row
      // does nothing.
      __deletionAdapterOfServerResult.handle(dataUsage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ServerResult findById(final long id) {
    final String _sql = "SELECT * FROM data_usage_table WHERE id = ?";
    // The statement comes from Room's pool and must be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the result lacks any of the three columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final ServerResult _result;
      // Only the first row is read. No match returns null.
      if (_cursor.moveToFirst()) {
        _result = new ServerResult();
        // The isNull checks turn SQL NULL back into null instead of the 0 that getLong would give.
        _result.setEndTime(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId));
        _result.setStartTime(_cursor.isNull(_cursorIndexOfPosition) ? null : _cursor.getLong(_cursorIndexOfPosition));
        _result.setJson(_cursor.isNull(_cursorIndexOfData) ? null : _cursor.getString(_cursorIndexOfData));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, on both the success path
      // and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed: the columns are bound as plain longs and strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
