/*
 * Reads and writes rows of tb_country through Room's coroutine support. Both methods hand a
 * Callable to CoroutinesRoom.execute, which runs it off the caller and resumes the given
 * Continuation with the result. The lookup maps the first matching row into a Country or yields
 * null. The insert writes a whole list with an insert-or-replace adapter inside one transaction.
 * Both share the RoomDatabase passed to the constructor and the adapter built there.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.obralix.vpn.data.models.Country;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class CountryDaoImpl implements CountryDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Country> __insertAdapterOfCountry;

    public CountryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Adapter built once and reused by every insertCountries call.
        this.__insertAdapterOfCountry = new EntityInsertionAdapter<Country>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so a new Country with id 0 gets its key from
                // the table instead of being stored under 0; OR REPLACE overwrites a row that
                // collides on a key.
                return "INSERT OR REPLACE INTO `tb_country` (`id`,`countryIso`,`latitude`,`longitude`,`name`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Country value) {
                // Latitude and longitude are primitive doubles and are always bound; only the two
                // strings can become NULL.
                stmt.bindLong(1, value.getId());
                if (value.getCountryIso() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCountryIso());
                }
                stmt.bindDouble(3, value.getLatitude());
                stmt.bindDouble(4, value.getLongitude());
                if (value.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getName());
                }
            }
        };
    }

    @Override
    public Object getCountryByIso(final String countryIso, final Continuation<? super Country> $completion) {
        final String _sql = "SELECT * FROM tb_country WHERE countryIso =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null ISO code binds NULL, and countryIso = NULL matches nothing, so that lookup always
        // resolves to null.
        if (countryIso == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, countryIso);
        }
        // Gives the coroutine machinery a way to abort the running query when the calling
        // coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false argument runs the query outside a transaction, which is enough for a single
        // read.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Country>() {
            @Override
            public Country call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCountryIso = CursorUtil.getColumnIndexOrThrow(_cursor, "countryIso");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final Country _result;
                    // Only the first row is mapped; if several rows share the ISO code, the rest
                    // are ignored.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpCountryIso;
                        if (_cursor.isNull(_cursorIndexOfCountryIso)) {
                            _tmpCountryIso = null;
                        } else {
                            _tmpCountryIso = _cursor.getString(_cursorIndexOfCountryIso);
                        }
                        final double _tmpLatitude;
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        final double _tmpLongitude;
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _result = new Country(_tmpId,_tmpCountryIso,_tmpLatitude,_tmpLongitude,_tmpName);
                    } else {
                        // No matching row yields null rather than an exception.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The statement is released here because the callable runs once; later lookups
                    // acquire a fresh one.
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns an empty list, meaning no type converters are needed for Country.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insertCountries(final List<Country> countries,
            final Continuation<? super Unit> $completion) {
        // The true argument asks Room to run the callable on its transaction executor, and the
        // explicit transaction inside then wraps the whole batch.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // All countries are written in one transaction, so a failure on any row leaves
                // none of them stored.
                __db.beginTransaction();
                try {
                    __insertAdapterOfCountry.insert(countries);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }
}
