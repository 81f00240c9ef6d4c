package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import com.obralix.vpn.data.models.Server;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import mf.y_2;

import qf.d_2;

import s2.a0_2;
import s2.f_2;
import s2.g0_2;
import s2.k_2;
import s2.w_2;
import s2.x_2;

import v2.a_2;
import v2.b_2;

import x2.n_2;

@SuppressWarnings("unchecked")
public final class ServerDaoImpl implements ServerDao {
    private final w_2 __db;

    private final k_2<Server> __insertAdapterOfServer;

    private final g0_2 __preparedStmtOfDeleteSelected;

    private final g0_2 __preparedStmtOfDeleteAll;

    private final g0_2 __preparedStmtOfClearVpnConfig;

    private final g0_2 __preparedStmtOfDeleteById;

    public ServerDaoImpl(w_2 __db) {
        this.__db = __db;
        this.__insertAdapterOfServer = new k_2<Server>(__db) {
            @Override
            public String e() {
                // Unlike tb_country, id is bound as given with no nullif, so an id of 0 is stored
                // as 0. A row that collides on a key is overwritten.
                return "INSERT OR REPLACE INTO `tb_server` (`id`,`hostName`,`country_code`,`city`,`ip`,`quality`,`vpnType`,`vpnConfig`,`checked`,`lat`,`lng`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void i(n_2 stmt, Server value) {
                // Bind indexes 1 to 11 follow the column list order above.
                stmt.P(1, value.getId());
                if (value.getHostName() == null) {
                    stmt.t0(2);
                } else {
                    stmt.z(2, value.getHostName());
                }
                if (value.getCountry_code() == null) {
                    stmt.t0(3);
                } else {
                    stmt.z(3, value.getCountry_code());
                }
                if (value.getCity() == null) {
                    stmt.t0(4);
                } else {
                    stmt.z(4, value.getCity());
                }
                if (value.getIp() == null) {
                    stmt.t0(5);
                } else {
                    stmt.z(5, value.getIp());
                }
                stmt.P(6, value.getQuality());
                stmt.P(7, value.getVpnType());
                if (value.getVpnConfig() == null) {
                    stmt.t0(8);
                } else {
                    stmt.z(8, value.getVpnConfig());
                }
                // checked is stored as 1 or 0. The selected-server queries filter on checked==1,
                // so only rows written with true match them.
                final int _tmp = value.getChecked() ? 1 : 0;
                stmt.P(9, _tmp);
                stmt.H(10, value.getLat());
                stmt.H(11, value.getLng());
            }
        };
        this.__preparedStmtOfDeleteSelected = new g0_2(__db) {
            @Override
            public String e() {
                final String _query = "delete from tb_server where checked==1";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new g0_2(__db) {
            @Override
            public String e() {
                // There is no WHERE clause, so every server row is removed.
                final String _query = "delete from tb_server";
                return _query;
            }
        };
        this.__preparedStmtOfClearVpnConfig = new g0_2(__db) {
            @Override
            public String e() {
                // vpnConfig is set to an empty string, not NULL, so the readers return "" rather
                // than null for this row.
                final String _query = "UPDATE tb_server SET vpnConfig = '' WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteById = new g0_2(__db) {
            @Override
            public String e() {
                final String _query = "DELETE from tb_server where id=?";
                return _query;
            }
        };
    }

    @Override
    public LiveData<Server> selectedServerLive() {
        // This uses the same filter as findSelected. Only the first checked row is mapped, and no
        // checked row gives null.
        final String _sql = "select * from tb_server where checked==1";
        final a0_2 _statement = a0_2.f(_sql, 0);
        return __db.m().e(new String[] {"tb_server"}, false, new Callable<Server>() {
            @Override
            public Server call() throws Exception {
                final Cursor _cursor = b_2.c(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = a_2.e(_cursor, "id");
                    final int _cursorIndexOfHostName = a_2.e(_cursor, "hostName");
                    final int _cursorIndexOfCountryCode = a_2.e(_cursor, "country_code");
                    final int _cursorIndexOfCity = a_2.e(_cursor, "city");
                    final int _cursorIndexOfIp = a_2.e(_cursor, "ip");
                    final int _cursorIndexOfQuality = a_2.e(_cursor, "quality");
                    final int _cursorIndexOfVpnType = a_2.e(_cursor, "vpnType");
                    final int _cursorIndexOfVpnConfig = a_2.e(_cursor, "vpnConfig");
                    final int _cursorIndexOfChecked = a_2.e(_cursor, "checked");
                    final int _cursorIndexOfLat = a_2.e(_cursor, "lat");
                    final int _cursorIndexOfLng = a_2.e(_cursor, "lng");
                    final Server _result;
                    // There is no ORDER BY, so if several rows have checked==1, which one comes
                    // first is not fixed.
                    if (_cursor.moveToFirst()) {
                        _result = new Server();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final String _tmpHostName;
                        if (_cursor.isNull(_cursorIndexOfHostName)) {
                            _tmpHostName = null;
                        } else {
                            _tmpHostName = _cursor.getString(_cursorIndexOfHostName);
                        }
                        _result.setHostName(_tmpHostName);
                        final String _tmpCountry_code;
                        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                            _tmpCountry_code = null;
                        } else {
                            _tmpCountry_code = _cursor.getString(_cursorIndexOfCountryCode);
                        }
                        _result.setCountry_code(_tmpCountry_code);
                        final String _tmpCity;
                        if (_cursor.isNull(_cursorIndexOfCity)) {
                            _tmpCity = null;
                        } else {
                            _tmpCity = _cursor.getString(_cursorIndexOfCity);
                        }
                        _result.setCity(_tmpCity);
                        final String _tmpIp;
                        if (_cursor.isNull(_cursorIndexOfIp)) {
                            _tmpIp = null;
                        } else {
                            _tmpIp = _cursor.getString(_cursorIndexOfIp);
                        }
                        _result.setIp(_tmpIp);
                        final int _tmpQuality;
                        _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
                        _result.setQuality(_tmpQuality);
                        final int _tmpVpnType;
                        _tmpVpnType = _cursor.getInt(_cursorIndexOfVpnType);
                        _result.setVpnType(_tmpVpnType);
                        final String _tmpVpnConfig;
                        // A vpnConfig cleared by the UPDATE above reads back as "", not null.
                        if (_cursor.isNull(_cursorIndexOfVpnConfig)) {
                            _tmpVpnConfig = null;
                        } else {
                            _tmpVpnConfig = _cursor.getString(_cursorIndexOfVpnConfig);
                        }
                        _result.setVpnConfig(_tmpVpnConfig);
                        final boolean _tmpChecked;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfChecked);
                        // Any nonzero value counts as checked, not only 1.
                        _tmpChecked = _tmp != 0;
                        _result.setChecked(_tmpChecked);
                        final double _tmpLat;
                        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                        _result.setLat(_tmpLat);
                        final double _tmpLng;
                        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                        _result.setLng(_tmpLng);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement is not released inside call(), so call() can run again with it. It is
            // released only when this Callable is finalized.
            @Override
            protected void finalize() {
                _statement.s();
            }
        });
    }

    @Override
    public Object getServerById(final long countryId,
            final d_2<? super Server> $completion) {
        // The countryId argument is compared with tb_server.id. No match gives null.
        final String _sql = "select * from tb_server where id=?";
        final a0_2 _statement = a0_2.f(_sql, 1);
        int _argIndex = 1;
        // The id is a primitive long, so there is no NULL case to bind.
        _statement.P(_argIndex, countryId);
        final CancellationSignal _cancellationSignal = b_2.a();
        return f_2.a(__db, false, _cancellationSignal, new Callable<Server>() {
            @Override
            public Server call() throws Exception {
                final Cursor _cursor = b_2.c(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = a_2.e(_cursor, "id");
                    final int _cursorIndexOfHostName = a_2.e(_cursor, "hostName");
                    final int _cursorIndexOfCountryCode = a_2.e(_cursor, "country_code");
                    final int _cursorIndexOfCity = a_2.e(_cursor, "city");
                    final int _cursorIndexOfIp = a_2.e(_cursor, "ip");
                    final int _cursorIndexOfQuality = a_2.e(_cursor, "quality");
                    final int _cursorIndexOfVpnType = a_2.e(_cursor, "vpnType");
                    final int _cursorIndexOfVpnConfig = a_2.e(_cursor, "vpnConfig");
                    final int _cursorIndexOfChecked = a_2.e(_cursor, "checked");
                    final int _cursorIndexOfLat = a_2.e(_cursor, "lat");
                    final int _cursorIndexOfLng = a_2.e(_cursor, "lng");
                    final Server _result;
                    if (_cursor.moveToFirst()) {
                        _result = new Server();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final String _tmpHostName;
                        if (_cursor.isNull(_cursorIndexOfHostName)) {
                            _tmpHostName = null;
                        } else {
                            _tmpHostName = _cursor.getString(_cursorIndexOfHostName);
                        }
                        _result.setHostName(_tmpHostName);
                        final String _tmpCountry_code;
                        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                            _tmpCountry_code = null;
                        } else {
                            _tmpCountry_code = _cursor.getString(_cursorIndexOfCountryCode);
                        }
                        _result.setCountry_code(_tmpCountry_code);
                        final String _tmpCity;
                        if (_cursor.isNull(_cursorIndexOfCity)) {
                            _tmpCity = null;
                        } else {
                            _tmpCity = _cursor.getString(_cursorIndexOfCity);
                        }
                        _result.setCity(_tmpCity);
                        final String _tmpIp;
                        if (_cursor.isNull(_cursorIndexOfIp)) {
                            _tmpIp = null;
                        } else {
                            _tmpIp = _cursor.getString(_cursorIndexOfIp);
                        }
                        _result.setIp(_tmpIp);
                        final int _tmpQuality;
                        _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
                        _result.setQuality(_tmpQuality);
                        final int _tmpVpnType;
                        _tmpVpnType = _cursor.getInt(_cursorIndexOfVpnType);
                        _result.setVpnType(_tmpVpnType);
                        final String _tmpVpnConfig;
                        if (_cursor.isNull(_cursorIndexOfVpnConfig)) {
                            _tmpVpnConfig = null;
                        } else {
                            _tmpVpnConfig = _cursor.getString(_cursorIndexOfVpnConfig);
                        }
                        _result.setVpnConfig(_tmpVpnConfig);
                        final boolean _tmpChecked;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfChecked);
                        _tmpChecked = _tmp != 0;
                        _result.setChecked(_tmpChecked);
                        final double _tmpLat;
                        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                        _result.setLat(_tmpLat);
                        final double _tmpLng;
                        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                        _result.setLng(_tmpLng);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.s();
                }
            }
        }, $completion);
    }

    @Override
    public void selectById(final long id) {
        __db.d();
        final n_2 _stmt = __preparedStmtOfClearVpnConfig.b();
        int _argIndex = 1;
        _stmt.P(_argIndex, id);
        __db.e();
        try {
            _stmt.F();
            __db.E();
        } finally {
            __db.i();
            __preparedStmtOfClearVpnConfig.h(_stmt);
        }
    }

    @Override
    public Object findSelected(final d_2<? super Server> $completion) {
        // This is a one-shot form of the selectedServerLive query. The cursor is closed after its
        // single run.
        final String _sql = "select * from tb_server where checked==1";
        final a0_2 _statement = a0_2.f(_sql, 0);
        final CancellationSignal _cancellationSignal = b_2.a();
        return f_2.a(__db, false, _cancellationSignal, new Callable<Server>() {
            @Override
            public Server call() throws Exception {
                final Cursor _cursor = b_2.c(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = a_2.e(_cursor, "id");
                    final int _cursorIndexOfHostName = a_2.e(_cursor, "hostName");
                    final int _cursorIndexOfCountryCode = a_2.e(_cursor, "country_code");
                    final int _cursorIndexOfCity = a_2.e(_cursor, "city");
                    final int _cursorIndexOfIp = a_2.e(_cursor, "ip");
                    final int _cursorIndexOfQuality = a_2.e(_cursor, "quality");
                    final int _cursorIndexOfVpnType = a_2.e(_cursor, "vpnType");
                    final int _cursorIndexOfVpnConfig = a_2.e(_cursor, "vpnConfig");
                    final int _cursorIndexOfChecked = a_2.e(_cursor, "checked");
                    final int _cursorIndexOfLat = a_2.e(_cursor, "lat");
                    final int _cursorIndexOfLng = a_2.e(_cursor, "lng");
                    final Server _result;
                    // Only the first checked row is returned, and which row that is stays
                    // unspecified when several rows are checked.
                    if (_cursor.moveToFirst()) {
                        _result = new Server();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final String _tmpHostName;
                        if (_cursor.isNull(_cursorIndexOfHostName)) {
                            _tmpHostName = null;
                        } else {
                            _tmpHostName = _cursor.getString(_cursorIndexOfHostName);
                        }
                        _result.setHostName(_tmpHostName);
                        final String _tmpCountry_code;
                        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                            _tmpCountry_code = null;
                        } else {
                            _tmpCountry_code = _cursor.getString(_cursorIndexOfCountryCode);
                        }
                        _result.setCountry_code(_tmpCountry_code);
                        final String _tmpCity;
                        if (_cursor.isNull(_cursorIndexOfCity)) {
                            _tmpCity = null;
                        } else {
                            _tmpCity = _cursor.getString(_cursorIndexOfCity);
                        }
                        _result.setCity(_tmpCity);
                        final String _tmpIp;
                        if (_cursor.isNull(_cursorIndexOfIp)) {
                            _tmpIp = null;
                        } else {
                            _tmpIp = _cursor.getString(_cursorIndexOfIp);
                        }
                        _result.setIp(_tmpIp);
                        final int _tmpQuality;
                        _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
                        _result.setQuality(_tmpQuality);
                        final int _tmpVpnType;
                        _tmpVpnType = _cursor.getInt(_cursorIndexOfVpnType);
                        _result.setVpnType(_tmpVpnType);
                        final String _tmpVpnConfig;
                        if (_cursor.isNull(_cursorIndexOfVpnConfig)) {
                            _tmpVpnConfig = null;
                        } else {
                            _tmpVpnConfig = _cursor.getString(_cursorIndexOfVpnConfig);
                        }
                        _result.setVpnConfig(_tmpVpnConfig);
                        final boolean _tmpChecked;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfChecked);
                        _tmpChecked = _tmp != 0;
                        _result.setChecked(_tmpChecked);
                        final double _tmpLat;
                        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                        _result.setLat(_tmpLat);
                        final double _tmpLng;
                        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                        _result.setLng(_tmpLng);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.s();
                }
            }
        }, $completion);
    }

    /**
     * No converter classes are needed, because every column maps to a string, a number, or a
     * boolean kept as 1/0.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * DefaultImpls carries the body of ServerDao's default updateServer. This DAO is passed in so
     * that the body's calls reach the implementations here.
     */
    private Object upsertServerInTransaction(Server server, d_2 continuation) {
        return ServerDao.DefaultImpls.updateServer(this, server, continuation);
    }

    @Override
    public Object deselectAll(final d_2<? super y_2> $completion) {
        return f_2.b(__db, true, new Callable<y_2>() {
            @Override
            public y_2 call() throws Exception {
                final n_2 _stmt = __preparedStmtOfDeleteAll.b();
                __db.e();
                try {
                    _stmt.F();
                    __db.E();
                    return y_2.a;
                } finally {
                    __db.i();
                    __preparedStmtOfDeleteAll.h(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object updateServer(final Server server,
            final d_2<? super y_2> $completion) {
        // Going through upsertServerInTransaction runs the default body, which keeps this override
        // from calling itself.
        return x_2.d(__db, (ccontinuation) -> upsertServerInTransaction(server, ccontinuation), $completion);
    }

    @Override
    public Object insertServer(final Server server, final d_2<? super Long> $completion) {
        return f_2.b(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.e();
                try {
                    long _result = __insertAdapterOfServer.l(server);
                    __db.E();
                    return _result;
                } finally {
                    __db.i();
                }
            }
        }, $completion);
    }
}
