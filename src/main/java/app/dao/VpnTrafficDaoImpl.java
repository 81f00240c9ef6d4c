package app.dao;

import android.database.Cursor;

import com.obralix.vpn.data.models.VPNTraffic;

import java.util.Collections;
import java.util.List;

import mf.Triple;

import s2.a0_2;
import s2.k_2;
import s2.w_2;

import v2.b_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VpnTrafficDaoImpl extends VPNTrafficDao {
  private final w_2 __db;

  private final k_2<VPNTraffic> __insertionAdapterOfVPNTraffic;

  private final s2.j_2<VPNTraffic> __updateAdapterOfVPNTraffic;

  public VpnTrafficDaoImpl(final w_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfVPNTraffic = new k_2<VPNTraffic>(__db) {
      @Override
      public String e() {
        // A row that conflicts with an existing one replaces it instead of failing. Bind indices 1
        // to 5 must follow this column order.
        return "INSERT OR REPLACE INTO `tb_vpn_traffic` (`byte_upload`,`byte_download`,`id`,`last_time`,`total_free_bytes`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void i(final x2.n_2 statement, final VPNTraffic entity) {
        statement.P(1, entity.getByte_upload());
        statement.P(2, entity.getByte_download());
        statement.P(3, entity.getId());
        statement.P(4, entity.getLast_time());
        statement.P(5, entity.getTotal_free_bytes());
      }
    };
    this.__updateAdapterOfVPNTraffic = new s2.j_2<VPNTraffic>(__db) {
      @Override
      public String e() {
        // id appears both in SET and in WHERE, so it is bound twice, at 3 and 6. An update that
        // matches no row changes nothing. A constraint violation aborts the statement.
        return "UPDATE OR ABORT `tb_vpn_traffic` SET `byte_upload` = ?,`byte_download` = ?,`id` = ?,`last_time` = ?,`total_free_bytes` = ? WHERE `id` = ?";
      }

      @Override
      public void i(final x2.n_2 statement, final VPNTraffic entity) {
        statement.P(1, entity.getByte_upload());
        statement.P(2, entity.getByte_download());
        statement.P(3, entity.getId());
        statement.P(4, entity.getLast_time());
        statement.P(5, entity.getTotal_free_bytes());
        statement.P(6, entity.getId());
      }
    };
  }

  @Override
  public long addFreeTraffic(final long value) {
    __db.e();
    try {
      final long _result = super.addFreeTraffic(value);
      __db.E();
      return _result;
    } finally {
      __db.i();
    }
  }

  @Override
  public void clearFreeTraffic() {
    __db.e();
    try {
      super.clearFreeTraffic();
      __db.E();
    } finally {
      __db.i();
    }
  }

  @Override
  public Triple<Long, Long, Long> getTrafficStats() {
    __db.e();
    try {
      final Triple<Long, Long, Long> _result = super.getTrafficStats();
      __db.E();
      return _result;
    } finally {
      __db.i();
    }
  }

  @Override
  public VPNTraffic loadTraffic() {
    final String _sql = "SELECT * FROM tb_vpn_traffic";
    final a0_2 _statement = a0_2.f(_sql, 0);
    __db.d();
    // Only the first row is read. Any further rows are ignored, and an empty table yields null.
    final Cursor _cursor = b_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfByteUpload = v2.a_2.e(_cursor, "byte_upload");
      final int _cursorIndexOfByteDownload = v2.a_2.e(_cursor, "byte_download");
      final int _cursorIndexOfId = v2.a_2.e(_cursor, "id");
      final int _cursorIndexOfLastTime = v2.a_2.e(_cursor, "last_time");
      final int _cursorIndexOfTotalFreeBytes = v2.a_2.e(_cursor, "total_free_bytes");
      final VPNTraffic _result;
      if (_cursor.moveToFirst()) {
        final long _tmpByte_upload;
        _tmpByte_upload = _cursor.getLong(_cursorIndexOfByteUpload);
        final long _tmpByte_download;
        _tmpByte_download = _cursor.getLong(_cursorIndexOfByteDownload);
        // Upload and download go through the constructor; id, last_time and total_free_bytes are
        // set afterwards.
        _result = new VPNTraffic(_tmpByte_upload,_tmpByte_download);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setLast_time(_cursor.getLong(_cursorIndexOfLastTime));
        _result.setTotal_free_bytes(_cursor.getLong(_cursorIndexOfTotalFreeBytes));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when reading throws.
      _cursor.close();
      _statement.s();
    }
  }

  @Override
  public void insertTraffic(final VPNTraffic traffic) {
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfVPNTraffic.k(traffic);
      __db.E();
    } finally {
      __db.i();
    }
  }

  @Override
  public void saveTraffic(final VPNTraffic traffic) {
    __db.d();
    __db.e();
    try {
      __updateAdapterOfVPNTraffic.j(traffic);
      __db.E();
    } finally {
      __db.i();
    }
  }

  @Override
  public void recordUsage(final long up, final long down) {
    __db.e();
    try {
      super.recordUsage(up, down);
      __db.E();
    } finally {
      __db.i();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
