/*
 * Maps rows of tb_server to Server objects and back through Room, offering blocking, coroutine and
 * LiveData access. The constructor compiles one insert-or-replace adapter and four shared update
 * or delete statements on the shared RoomDatabase, and each call acquires a statement, runs it in
 * a transaction, then releases it. Three read paths each map the first matching row into a Server
 * with the same column-by-column code: a LiveData stream of the checked row, a one-shot coroutine
 * lookup of the checked row, and a lookup by id. updateServer runs the ServerDao interface's
 * default updateServer body inside a Room coroutine transaction.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import com.obralix.vpn.data.models.Server;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class ServerDaoImpl implements ServerDao {
    /**
     * Database that every query, statement and transaction in this class runs against.
     */
    private final RoomDatabase __db;

    /**
     * Writes a whole Server row and is used by insertServer.
     */
    private final EntityInsertionAdapter<Server> __insertAdapterOfServer;

    /**
     * Deletes every row whose checked column holds exactly 1.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteSelected;

    /**
     * Empties tb_server completely; deselectAll runs it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Sets vpnConfig to an empty string (not NULL) for one id; selectById runs it.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearVpnConfig;

    /**
     * Deletes the row with one given id, bound at call time.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public ServerDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfServer = new EntityInsertionAdapter<Server>(__db) {
            @Override
            public String createQuery() {
                // Eleven columns and eleven placeholders; the bind indexes below follow this
                // order, so columns added here must be bound at the matching position.
                return "INSERT OR REPLACE INTO `tb_server` (`id`,`hostName`,`country_code`,`city`,`ip`,`quality`,`vpnType`,`vpnConfig`,`checked`,`lat`,`lng`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Server value) {
                // The id is bound as given, so inserting a Server whose id matches an existing row
                // replaces that row under OR REPLACE.
                stmt.bindLong(1, value.getId());
                if (value.getHostName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getHostName());
                }
                if (value.getCountry_code() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCountry_code());
                }
                if (value.getCity() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCity());
                }
                if (value.getIp() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getIp());
                }
                stmt.bindLong(6, value.getQuality());
                stmt.bindLong(7, value.getVpnType());
                if (value.getVpnConfig() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getVpnConfig());
                }
                // Booleans are stored as 1 or 0; the checked==1 queries then match exactly the
                // rows written with true.
                final int _tmp = value.getChecked() ? 1 : 0;
                stmt.bindLong(9, _tmp);
                stmt.bindDouble(10, value.getLat());
                stmt.bindDouble(11, value.getLng());
            }
        };
        this.__preparedStmtOfDeleteSelected = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // == is SQLite's equality operator, the same as =.
                final String _query = "delete from tb_server where checked==1";
                return _query;
            }
        };
        // Has no WHERE clause, so it removes every server row.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from tb_server";
                return _query;
            }
        };
        this.__preparedStmtOfClearVpnConfig = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The empty-string literal makes later reads return "" rather than null for that
                // row's vpnConfig.
                final String _query = "UPDATE tb_server SET vpnConfig = '' WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from tb_server where id=?";
                return _query;
            }
        };
    }

    @Override
    public LiveData<Server> selectedServerLive() {
        // Only the first row where checked is 1 is mapped; if several rows are checked, the others
        // are not reported.
        final String _sql = "select * from tb_server where checked==1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The LiveData observes tb_server, so any write to that table re-runs the callable while
        // the LiveData is active; false means the query runs outside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {"tb_server"}, false, new Callable<Server>() {
            @Override
            public Server call() throws Exception {
                // The same statement is queried on every re-run, which is why it is not released
                // after each call.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indexes are looked up by name on each run, and a missing column throws
                    // rather than reading a wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostName");
                    final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
                    final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
                    final int _cursorIndexOfVpnType = CursorUtil.getColumnIndexOrThrow(_cursor, "vpnType");
                    final int _cursorIndexOfVpnConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "vpnConfig");
                    final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
                    final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
                    final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
                    final Server _result;
                    // No checked row gives a null value, so observers must handle null.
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
                        // Any nonzero stored value reads as true, so a row written as 2 would map
                        // to checked true yet not match checked==1.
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
                    // Only the cursor is closed per run; the pooled statement stays bound for the
                    // next invalidation.
                    _cursor.close();
                }
            }

            // The statement is released when the callable object is garbage-collected, since the
            // LiveData may run the query many times before then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object getServerById(final long countryId,
            final Continuation<? super Server> $completion) {
        // The countryId argument is bound against the id column, so it must hold a server id.
        final String _sql = "select * from tb_server where id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A primitive long cannot be null, so the id is always bound directly.
        _statement.bindLong(_argIndex, countryId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Runs off the caller with a cancellation signal; the Server or null is delivered through
        // the Continuation.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Server>() {
            @Override
            public Server call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostName");
                    final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
                    final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
                    final int _cursorIndexOfVpnType = CursorUtil.getColumnIndexOrThrow(_cursor, "vpnType");
                    final int _cursorIndexOfVpnConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "vpnConfig");
                    final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
                    final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
                    final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
                    final Server _result;
                    // Returns null when no server has this id.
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
                    // Released after the single run, unlike the LiveData query, because this
                    // callable runs once.
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Blocking call that runs only the vpnConfig-clearing UPDATE for this id; it leaves the other
     * columns unchanged.
     */
    @Override
    public void selectById(final long id) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before binding, and released only after the transaction
        // ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearVpnConfig.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            // An id that matches no row updates nothing and raises no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearVpnConfig.release(_stmt);
        }
    }

    /**
     * One-shot coroutine version of selectedServerLive's query, resolving to the first checked row
     * or null.
     */
    @Override
    public Object findSelected(final Continuation<? super Server> $completion) {
        final String _sql = "select * from tb_server where checked==1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The cancellation signal lets the query stop if the waiting coroutine is cancelled.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Server>() {
            @Override
            public Server call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostName");
                    final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
                    final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
                    final int _cursorIndexOfVpnType = CursorUtil.getColumnIndexOrThrow(_cursor, "vpnType");
                    final int _cursorIndexOfVpnConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "vpnConfig");
                    final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
                    final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
                    final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
                    final Server _result;
                    // Rows after the first checked row are never read.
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
                    // The statement goes back to its pool once this single read has finished.
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns an empty list, meaning no type converters are needed for Server.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Bridges to the interface's default updateServer body, passing this DAO and the continuation
     * that withTransaction provides.
     */
    private Object upsertServerInTransaction(Server server, Continuation continuation) {
        return ServerDao.DefaultImpls.updateServer(this, server, continuation);
    }

    /**
     * Runs the delete-everything statement, so afterwards tb_server holds no rows at all, checked
     * or not.
     */
    @Override
    public Object deselectAll(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired inside the callable, so it is taken on the thread that
                // runs the transaction.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Whatever the default body does with the server happens inside one Room transaction, so its
     * writes commit or roll back together.
     */
    @Override
    public Object updateServer(final Server server,
            final Continuation<? super Unit> $completion) {
        // withTransaction supplies a continuation bound to the transaction, and
        // upsertServerInTransaction passes it on so calls made within join that transaction.
        return RoomDatabaseKt.withTransaction(__db, (ccontinuation) -> upsertServerInTransaction(server, ccontinuation), $completion);
    }

    /**
     * Resolves to the row id of the written row, taken from insertAndReturnId.
     */
    @Override
    public Object insertServer(final Server server, final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // With OR REPLACE, an existing row with the same key is removed first, and the
                    // returned value is the id of the newly written row.
                    long _result = __insertAdapterOfServer.insertAndReturnId(server);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }
}
