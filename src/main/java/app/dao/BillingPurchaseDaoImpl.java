/*
 * Stores billing purchase records in the BillingPurchaseDetails table through Room on a blocking,
 * calling-thread basis. The constructor builds the insert adapters and two shared delete
 * statements once against the given RoomDatabase, and every method reuses them. Reads map each
 * cursor row back into a BillingPurchaseDetails by column name. Writes and deletes each run in
 * their own transaction, so a failure part way through rolls the whole call back. Each prepared
 * statement is released after its transaction ends, which lets later calls reuse it.
 */
package app.dao;

import android.database.Cursor;

import com.obralix.vpn.data.models.BillingPurchaseDetails;
import com.obralix.vpn.data.models.BillingSkuDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class BillingPurchaseDaoImpl implements BillingPurchaseDao {
    /**
     * Database shared by every adapter and statement below; all transactions in this class begin
     * and end on it.
     */
    private final RoomDatabase __db;

    /**
     * Binds a BillingSkuDetails into an insert-or-replace on the BillingSkuDetails table, mapping
     * a null field to SQL NULL in the matching position.
     */
    private final EntityInsertionAdapter<BillingSkuDetails> __insertAdapterOfBillingSkuDetails;

    private final EntityInsertionAdapter<BillingPurchaseDetails> __insertAdapterOfBillingPurchaseDetails;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllPurchases;

    private final SharedSQLiteStatement __preparedStmtOfDeletePurchaseByOrderId;

    public BillingPurchaseDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfBillingSkuDetails = new EntityInsertionAdapter<BillingSkuDetails>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that collides on a unique or primary key is deleted and
                // the new one written in its place, so re-inserting the same item overwrites it.
                return "INSERT OR REPLACE INTO `BillingSkuDetails` (`sku_id`,`sku_type`,`sku_price`,`original_json`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BillingSkuDetails value) {
                // Placeholders are 1-based and follow the column order in the query above, so
                // reordering columns there requires matching the bind indexes here.
                if (value.getSkuID() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSkuID());
                }
                if (value.getSkuType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSkuType());
                }
                if (value.getSkuPrice() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSkuPrice());
                }
                if (value.getOriginalJson() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getOriginalJson());
                }
            }
        };
        // Binds a BillingPurchaseDetails into an insert-or-replace on BillingPurchaseDetails; the
        // six bind positions match the six listed columns.
        this.__insertAdapterOfBillingPurchaseDetails = new EntityInsertionAdapter<BillingPurchaseDetails>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `BillingPurchaseDetails` (`purchase_token`,`order_id`,`sku_id`,`purchase_time`,`original_json`,`sync_to_server`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BillingPurchaseDetails value) {
                if (value.getPurchaseToken() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPurchaseToken());
                }
                if (value.getOrderID() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOrderID());
                }
                if (value.getSkuID() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSkuID());
                }
                // The purchase time is a primitive long, so it is always bound and never NULL.
                stmt.bindLong(4, value.getPurchaseTime());
                if (value.getOriginalJson() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getOriginalJson());
                }
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
                final int _tmp = value.getSyncToServer() ? 1 : 0;
                stmt.bindLong(6, _tmp);
            }
        };
        // Shared statement that empties the purchase table; it is compiled once and handed out
        // through acquire and release.
        this.__preparedStmtOfDeleteAllPurchases = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from BillingPurchaseDetails";
                return _query;
            }
        };
        // Shared delete keyed on order_id; the single placeholder is bound on each call before it
        // executes.
        this.__preparedStmtOfDeletePurchaseByOrderId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM BillingPurchaseDetails WHERE order_id = ?";
                return _query;
            }
        };
    }

    @Override
    public List<BillingPurchaseDetails> getAllPurchases() {
        final String _sql = "select * from BillingPurchaseDetails ";
        // A query with zero bind arguments; the pooled RoomSQLiteQuery must be released once the
        // cursor has been read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Fails fast if a blocking DAO call is made inside a coroutine transaction on this
        // database.
        __db.assertNotSuspendingTransaction();
        // Runs the query on the calling thread without a cancellation signal and returns every row
        // of the table.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are resolved once, by name, before the loop; a missing column throws
            // instead of reading the wrong data.
            final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_token");
            final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
            final int _cursorIndexOfSkuID = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_id");
            final int _cursorIndexOfPurchaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_time");
            final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "original_json");
            final int _cursorIndexOfSyncToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_to_server");
            // Presized to the row count; an empty table returns an empty list, never null.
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
                // Any nonzero stored value reads as true, so a stored 1 gives true and a stored 0
                // gives false.
                _tmpSyncToServer = _tmp != 0;
                _item = new BillingPurchaseDetails(_tmpPurchaseToken,_tmpOrderID,_tmpSkuID,_tmpPurchaseTime,_tmpOriginalJson,_tmpSyncToServer);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to its pool even when mapping a row
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteAllPurchases() {
        // Every row is removed in one transaction; an exception before setTransactionSuccessful
        // leaves the table unchanged.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPurchases.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // The transaction is ended before the statement is released, so the statement is not
            // handed to another caller while still in use.
            __db.endTransaction();
            __preparedStmtOfDeleteAllPurchases.release(_stmt);
        }
    }

    @Override
    public void insertPurchases(List<BillingPurchaseDetails> purchaseDetails) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is written inside one transaction, so one failing row undoes the rows
            // written before it; an empty list commits nothing.
            __insertAdapterOfBillingPurchaseDetails.insert(purchaseDetails);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deletePurchaseByOrderId(final String orderId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePurchaseByOrderId.acquire();
        int _argIndex = 1;
        // A null order id binds NULL, and since order_id = NULL is never true in SQL, that call
        // deletes no rows.
        if (orderId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, orderId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeletePurchaseByOrderId.release(_stmt);
        }
    }

    /**
     * Returns an empty list, meaning no type converters are needed for these entities.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
