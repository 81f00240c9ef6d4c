/*
 * Persists VPN traffic counters in the `tb_vpn_traffic` table through the given Room database.
 * Four methods (addFreeTraffic, clearFreeTraffic, getTrafficStats, recordUsage) run the
 * superclass's own logic inside one transaction each. loadTraffic maps the first row the query
 * returns to a VPNTraffic object. insertTraffic writes through a replace-on-conflict insert, and
 * saveTraffic updates the row whose id matches. Every method works against the single `__db` field
 * set in the constructor.
 */
package app.dao;

import android.database.Cursor;

import com.obralix.vpn.data.models.VPNTraffic;

import java.util.Collections;
import java.util.List;

import kotlin.Triple;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VpnTrafficDaoImpl extends VPNTrafficDao {
  private final RoomDatabase __db;

  // Builds its statement from createQuery and fills it through bind, with the five columns in the
  // same order as the placeholders.
  private final EntityInsertionAdapter<VPNTraffic> __insertionAdapterOfVPNTraffic;

  private final androidx.room.EntityDeletionOrUpdateAdapter<VPNTraffic> __updateAdapterOfVPNTraffic;

  public VpnTrafficDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVPNTraffic = new EntityInsertionAdapter<VPNTraffic>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing unique key replaces that row
        // instead of making the insert fail.
        return "INSERT OR REPLACE INTO `tb_vpn_traffic` (`byte_upload`,`byte_download`,`id`,`last_time`,`total_free_bytes`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final VPNTraffic entity) {
        statement.bindLong(1, entity.getByte_upload());
        statement.bindLong(2, entity.getByte_download());
        statement.bindLong(3, entity.getId());
        statement.bindLong(4, entity.getLast_time());
        statement.bindLong(5, entity.getTotal_free_bytes());
      }
    };
    this.__updateAdapterOfVPNTraffic = new androidx.room.EntityDeletionOrUpdateAdapter<VPNTraffic>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement, and the exception then
        // reaches saveTraffic.
        return "UPDATE OR ABORT `tb_vpn_traffic` SET `byte_upload` = ?,`byte_download` = ?,`id` = ?,`last_time` = ?,`total_free_bytes` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final VPNTraffic entity) {
        statement.bindLong(1, entity.getByte_upload());
        statement.bindLong(2, entity.getByte_download());
        statement.bindLong(3, entity.getId());
        statement.bindLong(4, entity.getLast_time());
        statement.bindLong(5, entity.getTotal_free_bytes());
        // The sixth placeholder is the WHERE clause, so the id is bound twice: once as a column
        // value and once to pick the row.
        statement.bindLong(6, entity.getId());
      }
    };
  }

  @Override
  public long addFreeTraffic(final long value) {
    // setTransactionSuccessful is reached only if the superclass call returns normally, so a
    // thrown exception makes endTransaction roll back everything that call wrote.
    __db.beginTransaction();
    try {
      final long _result = super.addFreeTraffic(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearFreeTraffic() {
    __db.beginTransaction();
    try {
      super.clearFreeTraffic();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Triple<Long, Long, Long> getTrafficStats() {
    __db.beginTransaction();
    try {
      final Triple<Long, Long, Long> _result = super.getTrafficStats();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public VPNTraffic loadTraffic() {
    // There is no ORDER BY or LIMIT, and only the row under moveToFirst is used, so an empty table
    // yields null.
    final String _sql = "SELECT * FROM tb_vpn_traffic";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called from inside a transaction opened by a suspending call.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the named column is absent from the result, instead of returning -1.
      final int _cursorIndexOfByteUpload = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "byte_upload");
      final int _cursorIndexOfByteDownload = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "byte_download");
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLastTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_time");
      final int _cursorIndexOfTotalFreeBytes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "total_free_bytes");
      final VPNTraffic _result;
      if (_cursor.moveToFirst()) {
        final long _tmpByte_upload;
        _tmpByte_upload = _cursor.getLong(_cursorIndexOfByteUpload);
        final long _tmpByte_download;
        _tmpByte_download = _cursor.getLong(_cursorIndexOfByteDownload);
        // The constructor takes only upload and download, so id, last_time and total_free_bytes
        // are applied afterwards through setters; id is read as an int.
        _result = new VPNTraffic(_tmpByte_upload,_tmpByte_download);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setLast_time(_cursor.getLong(_cursorIndexOfLastTime));
        _result.setTotal_free_bytes(_cursor.getLong(_cursorIndexOfTotalFreeBytes));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertTraffic(final VPNTraffic traffic) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVPNTraffic.insert(traffic);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveTraffic(final VPNTraffic traffic) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle affects only the row whose id matches; if no row has that id, nothing changes and
      // no error is raised.
      __updateAdapterOfVPNTraffic.handle(traffic);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void recordUsage(final long up, final long down) {
    __db.beginTransaction();
    try {
      super.recordUsage(up, down);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // An empty list, since no type converters are needed: every column binds as a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
