package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.obralix.vpn.data.models.Country;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import mf.y_2;

import qf.d_2;

import s2.a0_2;
import s2.f_2;
import s2.k_2;
import s2.w_2;

import v2.a_2;
import v2.b_2;

import x2.n_2;

@SuppressWarnings("unchecked")
public final class CountryDaoImpl implements CountryDao {
    private final w_2 __db;

    private final k_2<Country> __insertAdapterOfCountry;

    public CountryDaoImpl(w_2 __db) {
        this.__db = __db;
        this.__insertAdapterOfCountry = new k_2<Country>(__db) {
            @Override
            public String e() {
                // nullif(?, 0) stores NULL in place of an id of 0, so a Country built with id 0
                // never writes 0 as its id. Every other id is written as given.
                return "INSERT OR REPLACE INTO `tb_country` (`id`,`countryIso`,`latitude`,`longitude`,`name`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void i(n_2 stmt, Country value) {
                stmt.P(1, value.getId());
                if (value.getCountryIso() == null) {
                    stmt.t0(2);
                } else {
                    stmt.z(2, value.getCountryIso());
                }
                // Latitude and longitude are primitive doubles, so they are always bound and never
                // NULL.
                stmt.H(3, value.getLatitude());
                stmt.H(4, value.getLongitude());
                if (value.getName() == null) {
                    stmt.t0(5);
                } else {
                    stmt.z(5, value.getName());
                }
            }
        };
    }

    @Override
    public Object getCountryByIso(final String countryIso, final d_2<? super Country> $completion) {
        // A null countryIso binds NULL, and countryIso = NULL matches no row, so the result is
        // then null.
        final String _sql = "SELECT * FROM tb_country WHERE countryIso =?";
        final a0_2 _statement = a0_2.f(_sql, 1);
        int _argIndex = 1;
        if (countryIso == null) {
            _statement.t0(_argIndex);
        } else {
            _statement.z(_argIndex, countryIso);
        }
        final CancellationSignal _cancellationSignal = b_2.a();
        return f_2.a(__db, false, _cancellationSignal, new Callable<Country>() {
            @Override
            public Country call() throws Exception {
                final Cursor _cursor = b_2.c(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = a_2.e(_cursor, "id");
                    final int _cursorIndexOfCountryIso = a_2.e(_cursor, "countryIso");
                    final int _cursorIndexOfLatitude = a_2.e(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = a_2.e(_cursor, "longitude");
                    final int _cursorIndexOfName = a_2.e(_cursor, "name");
                    final Country _result;
                    // Only the first matching row is mapped, and with no match the result is null.
                    // There is no ORDER BY, so if several rows share an ISO code, which one comes
                    // first is not fixed.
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

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insertCountries(final List<Country> countries,
            final d_2<? super y_2> $completion) {
        return f_2.b(__db, true, new Callable<y_2>() {
            @Override
            public y_2 call() throws Exception {
                __db.e();
                try {
                    // Each country in the list is written with INSERT OR REPLACE. The finally
                    // block runs even if a write throws.
                    __insertAdapterOfCountry.j(countries);
                    __db.E();
                    return y_2.a;
                } finally {
                    __db.i();
                }
            }
        }, $completion);
    }
}
