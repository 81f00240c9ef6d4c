/*
 * Implements WifiDao over the `tb_wifi` table, which stores an SSID and an isScanned flag. The
 * suspending methods hand their work to CoroutinesRoom.execute, which runs a Callable and resumes
 * the caller's continuation with its result. Reads run outside a transaction, while each write
 * wraps its statement in a begin/commit/end transaction inside the Callable. getAllWifi instead
 * returns LiveData driven by the database's invalidation tracker, so it re-queries whenever
 * `tb_wifi` changes. The boolean flag is stored as 1 or 0, which matches the `isScanned=0` and
 * `isScanned=1` filters in the queries.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import com.obralix.vpn.data.models.Wifi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WifiDaoImpl implements WifiDao {
  private final RoomDatabase __db;

  // Used by insertWifi: a row that conflicts is replaced, so the new isScanned value overwrites
  // the stored one.
  private final EntityInsertionAdapter<Wifi> __insertionAdapterOfWifi;

  // Used by insertWifis: rows that conflict are skipped, so an already stored entry keeps its
  // existing isScanned value.
  private final EntityInsertionAdapter<Wifi> __insertOrIgnoreAdapterOfWifi;

  private final androidx.room.EntityDeletionOrUpdateAdapter<Wifi> __deletionAdapterOfWifi;

  // Compiled once and shared across calls; acquire and release hand out the same statement object.
  private final SharedSQLiteStatement __deleteScannedStatement;

  public WifiDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWifi = new EntityInsertionAdapter<Wifi>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_wifi` (`SSID`,`isScanned`) VALUES (?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Wifi entity) {
        // A null SSID is written as SQL NULL rather than passed to bindString.
        if (entity.getSSID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSSID());
        }
        // true becomes 1 and false becomes 0.
        statement.bindLong(2, entity.isScanned() ? 1 : 0);
      }
    };
    this.__insertOrIgnoreAdapterOfWifi = new EntityInsertionAdapter<Wifi>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `tb_wifi` (`SSID`,`isScanned`) VALUES (?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Wifi entity) {
        if (entity.getSSID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSSID());
        }
        statement.bindLong(2, entity.isScanned() ? 1 : 0);
      }
    };
    this.__deletionAdapterOfWifi = new androidx.room.EntityDeletionOrUpdateAdapter<Wifi>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tb_wifi` WHERE `SSID` = ?";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Wifi entity) {
        if (entity.getSSID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSSID());
        }
      }
    };
    this.__deleteScannedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_wifi where isScanned=1";
        return _query;
      }
    };
  }

  @Override
  public Object countUnscanned(final Continuation<? super Integer> continuation) {
    final String _sql = "select count(*) from tb_wifi where isScanned=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means no transaction; the cancellation signal lets the query be abandoned
    // when the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) always yields one non-null row, so the null branch is reached only if the
          // cursor is unexpectedly empty.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getInt(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getUnscannedWifis(final Continuation<? super List<Wifi>> continuation) {
    final String _sql = "select * from tb_wifi where isScanned=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Wifi>>() {
      @Override
      public List<Wifi> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSSID = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "SSID");
          final int _cursorIndexOfIsScanned = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isScanned");
          // Sized from the row count, so an empty table gives an empty list, never null.
          final List<Wifi> _result = new ArrayList<Wifi>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Wifi _item;
            final String _tmpSSID;
            if (_cursor.isNull(_cursorIndexOfSSID)) {
              _tmpSSID = null;
            } else {
              _tmpSSID = _cursor.getString(_cursorIndexOfSSID);
            }
            final boolean _tmpIsScanned;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsScanned);
            // Any nonzero stored value reads as true.
            _tmpIsScanned = _tmp != 0;
            _item = new Wifi(_tmpSSID,_tmpIsScanned);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<Wifi>> getAllWifi() {
    final String _sql = "SELECT * FROM tb_wifi ORDER BY SSID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the Callable each time `tb_wifi` is invalidated while the LiveData is observed;
    // false means the reads run outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {
        "tb_wifi"}, false, new Callable<List<Wifi>>() {
      @Override
      public List<Wifi> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSSID = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "SSID");
          final int _cursorIndexOfIsScanned = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isScanned");
          final List<Wifi> _result = new ArrayList<Wifi>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Wifi _item;
            final String _tmpSSID;
            if (_cursor.isNull(_cursorIndexOfSSID)) {
              _tmpSSID = null;
            } else {
              _tmpSSID = _cursor.getString(_cursorIndexOfSSID);
            }
            final boolean _tmpIsScanned;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsScanned);
            _tmpIsScanned = _tmp != 0;
            _item = new Wifi(_tmpSSID,_tmpIsScanned);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the same query is reused for every re-run; the
          // statement is released only in finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
  @Override
  public Object deleteScanned(final Continuation<? super Unit> continuation) {
    // The true argument marks this call as a write.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken before the transaction begins and, in the finally block,
        // returned only after the transaction has ended.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __deleteScannedStatement.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __deleteScannedStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insertWifi(final Wifi wifiEntity, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new row's rowid; with REPLACE, a conflicting row is deleted first, so a
          // rewritten SSID gets a fresh row.
          long _result = __insertionAdapterOfWifi.insertAndReturnId(wifiEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertWifis(final List<Wifi> wifis, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All items go in one transaction, so a failure rolls back the whole batch; conflicting
          // items are ignored, not treated as errors.
          __insertOrIgnoreAdapterOfWifi.insert(wifis);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
