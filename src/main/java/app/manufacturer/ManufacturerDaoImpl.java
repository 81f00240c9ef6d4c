/*
 * Room implementation of ManufacturerDao over manufacturer_table with mac and vendor columns. Each
 * method wraps its SQL in a Callable and hands it to CoroutinesRoom.execute, which runs it and
 * resumes the caller with the result. The insert goes through a reusable insertion adapter inside
 * a transaction. The two reads acquire a RoomSQLiteQuery, bind the MAC, and release the query when
 * done.
 */
package app.manufacturer;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.speedtest.model.Manufacturer;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ManufacturerDaoImpl implements ManufacturerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Manufacturer> __insertionAdapterOfManufacturer;

  public ManufacturerDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Statement built once and reused for every insert. bind fills placeholders 1 and 2 with mac
    // and vendor and writes SQL NULL for a null field.
    this.__insertionAdapterOfManufacturer = new EntityInsertionAdapter<Manufacturer>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict abort the statement and throw, so the transaction
        // is never marked successful.
        return "INSERT OR ABORT INTO `manufacturer_table` (`mac`,`vendor`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Manufacturer value) {
        if (value.getMac() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMac());
        }
        if (value.getVendor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVendor());
        }
      }
    };
  }

  @Override
  public Object insert(final Manufacturer manufacturer, Continuation<? super Unit> $completion) {
    // true asks CoroutinesRoom to run this Callable in a transaction context.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction in finally commits only if setTransactionSuccessful was reached; an
        // exception from insert rolls back and propagates to the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfManufacturer.insert(manufacturer);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object findByMac(String mac, Continuation<? super Manufacturer> $completion) {
    final String _sql = "SELECT * FROM manufacturer_table WHERE mac=?";
    // Reserves one bind argument; bind indexes start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mac binds SQL NULL, and mac=NULL matches no row, so the result is null.
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    // Passed to execute so that cancelling the calling coroutine can cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Manufacturer>() {
      @Override
      public Manufacturer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the column order of SELECT * does not matter; a missing
          // column throws.
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
          final Manufacturer _result;
          // Only the first row is read; an empty result gives null.
          if(_cursor.moveToFirst()) {
            final String _tmpMac;
            if (_cursor.isNull(_cursorIndexOfMac)) {
              _tmpMac = null;
            } else {
              _tmpMac = _cursor.getString(_cursorIndexOfMac);
            }
            final String _tmpVendor;
            if (_cursor.isNull(_cursorIndexOfVendor)) {
              _tmpVendor = null;
            } else {
              _tmpVendor = _cursor.getString(_cursorIndexOfVendor);
            }
            _result = new Manufacturer(_tmpMac,_tmpVendor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released whether or not reading threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object existsByMac(String mac, Continuation<? super Boolean> $completion) {
    // EXISTS yields one row holding 0 or 1. One matching MAC gives 1 and true, none gives 0 and
    // false; the null paths cover a NULL cell or a missing row.
    final String _sql = "SELECT EXISTS(SELECT * FROM manufacturer_table WHERE mac = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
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
    }, $completion);
  }

  // Reports that this DAO uses no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
