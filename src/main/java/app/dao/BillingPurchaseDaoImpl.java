package app.dao;

import android.database.Cursor;

import com.obralix.vpn.data.models.BillingPurchaseDetails;
import com.obralix.vpn.data.models.BillingSkuDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import s2.a0_2;
import s2.g0_2;
import s2.k_2;
import s2.w_2;

import v2.a_2;
import v2.b_2;

import x2.n_2;

@SuppressWarnings("unchecked")
public final class BillingPurchaseDaoImpl implements BillingPurchaseDao {
    private final w_2 __db;

    private final k_2<BillingSkuDetails> __insertAdapterOfBillingSkuDetails;

    private final k_2<BillingPurchaseDetails> __insertAdapterOfBillingPurchaseDetails;

    private final g0_2 __preparedStmtOfDeleteAllPurchases;

    private final g0_2 __preparedStmtOfDeletePurchaseByOrderId;

    public BillingPurchaseDaoImpl(w_2 __db) {
        this.__db = __db;
        this.__insertAdapterOfBillingSkuDetails = new k_2<BillingSkuDetails>(__db) {
            @Override
            public String e() {
                // With INSERT OR REPLACE, a row that collides on a primary key or unique column is
                // deleted and the new row is written in its place. Re-inserting the same record
                // therefore overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `BillingSkuDetails` (`sku_id`,`sku_type`,`sku_price`,`original_json`) VALUES (?,?,?,?)";
            }

            @Override
            public void i(n_2 stmt, BillingSkuDetails value) {
                // A null field is bound as SQL NULL rather than skipped, so every placeholder
                // receives a value.
                if (value.getSkuID() == null) {
                    stmt.t0(1);
                } else {
                    stmt.z(1, value.getSkuID());
                }
                if (value.getSkuType() == null) {
                    stmt.t0(2);
                } else {
                    stmt.z(2, value.getSkuType());
                }
                if (value.getSkuPrice() == null) {
                    stmt.t0(3);
                } else {
                    stmt.z(3, value.getSkuPrice());
                }
                if (value.getOriginalJson() == null) {
                    stmt.t0(4);
                } else {
                    stmt.z(4, value.getOriginalJson());
                }
            }
        };
        this.__insertAdapterOfBillingPurchaseDetails = new k_2<BillingPurchaseDetails>(__db) {
            @Override
            public String e() {
                return "INSERT OR REPLACE INTO `BillingPurchaseDetails` (`purchase_token`,`order_id`,`sku_id`,`purchase_time`,`original_json`,`sync_to_server`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void i(n_2 stmt, BillingPurchaseDetails value) {
                if (value.getPurchaseToken() == null) {
                    stmt.t0(1);
                } else {
                    stmt.z(1, value.getPurchaseToken());
                }
                if (value.getOrderID() == null) {
                    stmt.t0(2);
                } else {
                    stmt.z(2, value.getOrderID());
                }
                if (value.getSkuID() == null) {
                    stmt.t0(3);
                } else {
                    stmt.z(3, value.getSkuID());
                }
                // The purchase time is a primitive long, so it has no null case.
                stmt.P(4, value.getPurchaseTime());
                if (value.getOriginalJson() == null) {
                    stmt.t0(5);
                } else {
                    stmt.z(5, value.getOriginalJson());
                }
                // SQLite has no boolean type. The flag is stored as 1 or 0, and the reader treats
                // any nonzero value as true.
                final int _tmp = value.getSyncToServer() ? 1 : 0;
                stmt.P(6, _tmp);
            }
        };
        this.__preparedStmtOfDeleteAllPurchases = new g0_2(__db) {
            @Override
            public String e() {
                // There is no WHERE clause, so this removes every purchase row.
                final String _query = "delete from BillingPurchaseDetails";
                return _query;
            }
        };
        this.__preparedStmtOfDeletePurchaseByOrderId = new g0_2(__db) {
            @Override
            public String e() {
                final String _query = "DELETE FROM BillingPurchaseDetails WHERE order_id = ?";
                return _query;
            }
        };
    }

    @Override
    public List<BillingPurchaseDetails> getAllPurchases() {
        // There is no ORDER BY, so callers must not rely on the order of the returned list.
        final String _sql = "select * from BillingPurchaseDetails ";
        final a0_2 _statement = a0_2.f(_sql, 0);
        __db.d();
        final Cursor _cursor = b_2.c(__db, _statement, false, null);
        try {
            // Indexes are looked up by column name, so the column order that select * produces
            // does not matter.
            final int _cursorIndexOfPurchaseToken = a_2.e(_cursor, "purchase_token");
            final int _cursorIndexOfOrderID = a_2.e(_cursor, "order_id");
            final int _cursorIndexOfSkuID = a_2.e(_cursor, "sku_id");
            final int _cursorIndexOfPurchaseTime = a_2.e(_cursor, "purchase_time");
            final int _cursorIndexOfOriginalJson = a_2.e(_cursor, "original_json");
            final int _cursorIndexOfSyncToServer = a_2.e(_cursor, "sync_to_server");
            // An empty table gives an empty list, never null.
            final List<BillingPurchaseDetails> _result = new ArrayList<BillingPurchaseDetails>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BillingPurchaseDetails _item;
                final String _tmpPurchaseToken;
                if (_cursor.isNull(_cursorIndexOfPurchaseToken)) {
                    _tmpPurchaseToken = null;
                } else {
                    _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
                }
                final String _tmpOrderID;
                if (_cursor.isNull(_cursorIndexOfOrderID)) {
                    _tmpOrderID = null;
                } else {
                    _tmpOrderID = _cursor.getString(_cursorIndexOfOrderID);
                }
                final String _tmpSkuID;
                if (_cursor.isNull(_cursorIndexOfSkuID)) {
                    _tmpSkuID = null;
                } else {
                    _tmpSkuID = _cursor.getString(_cursorIndexOfSkuID);
                }
                final long _tmpPurchaseTime;
                _tmpPurchaseTime = _cursor.getLong(_cursorIndexOfPurchaseTime);
                final String _tmpOriginalJson;
                if (_cursor.isNull(_cursorIndexOfOriginalJson)) {
                    _tmpOriginalJson = null;
                } else {
                    _tmpOriginalJson = _cursor.getString(_cursorIndexOfOriginalJson);
                }
                final boolean _tmpSyncToServer;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSyncToServer);
                _tmpSyncToServer = _tmp != 0;
                _item = new BillingPurchaseDetails(_tmpPurchaseToken,_tmpOrderID,_tmpSkuID,_tmpPurchaseTime,_tmpOriginalJson,_tmpSyncToServer);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed even if building an item throws.
            _cursor.close();
            _statement.s();
        }
    }

    @Override
    public void deleteAllPurchases() {
        __db.d();
        final n_2 _stmt = __preparedStmtOfDeleteAllPurchases.b();
        __db.e();
        try {
            _stmt.F();
            __db.E();
        } finally {
            __db.i();
            __preparedStmtOfDeleteAllPurchases.h(_stmt);
        }
    }

    @Override
    public void insertPurchases(List<BillingPurchaseDetails> purchaseDetails) {
        __db.d();
        __db.e();
        try {
            // Every element of the list goes through the INSERT OR REPLACE above. The finally
            // block runs whether or not a write throws.
            __insertAdapterOfBillingPurchaseDetails.j(purchaseDetails);
            __db.E();
        } finally {
            __db.i();
        }
    }

    @Override
    public void deletePurchaseByOrderId(final String orderId) {
        __db.d();
        final n_2 _stmt = __preparedStmtOfDeletePurchaseByOrderId.b();
        int _argIndex = 1;
        if (orderId == null) {
            _stmt.t0(_argIndex);
        } else {
            _stmt.z(_argIndex, orderId);
        }
        __db.e();
        try {
            _stmt.F();
            __db.E();
        } finally {
            __db.i();
            __preparedStmtOfDeletePurchaseByOrderId.h(_stmt);
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
