/*
 * Persists `App` rows (package name, display name and two boolean flags) in one SQLite table
 * through Room, and reads them back in several shapes. Writes go through adapters and shared
 * statements built once in the constructor. The suspend writes run inside a begin/commit/end
 * transaction on Room's coroutine executor, and a few delegate to `AppDao` default implementations
 * wrapped in `withTransaction`. Reads come in four forms: blocking lists and counts, suspend
 * single lookups and counts, `LiveData` counts that recompute when the `App` table changes, and
 * paging factories. Every row reader maps columns to an `App` in the same way: strings may be
 * null, and integer flags become booleans.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obralix.vpn.data.models.App;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Implements each `AppDao` method against fixed SQL on the `App` table. All state is the database
 * handle plus statements compiled once per instance, so one instance can serve every caller of
 * that database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDaoImpl implements AppDao {
    // Database that every adapter, shared statement and query in this class is bound to. It is
    // also the source of transactions and invalidation tracking for the `LiveData` and paging
    // readers.
    private final RoomDatabase __db;

    // Compiles the INSERT OR REPLACE text once and binds an `App`'s four fields into it for each
    // row. Used by both `insert` and `insertAll`.
    private final EntityInsertionAdapter<App> __insertionAdapterOfapp;

    private final EntityDeletionOrUpdateAdapter<App> __deletionAdapterOfapp;

    // Runs the UPDATE OR REPLACE statement for one or many `App` objects, binding the key a second
    // time for the WHERE clause.
    private final EntityDeletionOrUpdateAdapter<App> __updateAdapterOfapp;

    // Compiled `DELETE FROM App` statement shared by `deselectAll` and `clearAll`. Callers must
    // `acquire` it before use and `release` it afterwards so the cached statement can be reused.
    private final SharedSQLiteStatement __preparedStmtOfdeleteAll;

    // Compiled single-row delete keyed by package name, reused by `deleteByPackage` with a fresh
    // binding each call.
    private final SharedSQLiteStatement __preparedStmtOfdeleteByPackage;

    public AppDaoImpl(@NonNull final 
    RoomDatabase
     __db) {
        this.__db = __db;
        this.__insertionAdapterOfapp = new EntityInsertionAdapter<App>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that breaks a uniqueness constraint is deleted and the
                // new row is inserted, so re-inserting an existing package overwrites it instead
                // of failing. The column order here fixes bind indexes 1 to 4.
                return "INSERT OR REPLACE INTO `App` (`package_name`,`name`,`is_selected`,`is_smart_app`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(
                    @NonNull final 
                    SupportSQLiteStatement
                     stmt, @NonNull final App value) {
                // A null field is bound as SQL NULL through `bindNull`, because `bindString` does
                // not take a null value.
                if (value.getPackage_name() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPackage_name());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                // SQLite has no boolean type, so each flag is stored as an integer. For example,
                // `is_selected` true binds 1 and false binds 0, and the readers below turn any
                // non-zero value back into true.
                final int _tmp = value.is_selected() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                final int _tmp_1 = value.is_smart_app() ? 1 : 0;
                stmt.bindLong(4, _tmp_1);
            }
        };
        this.__deletionAdapterOfapp = new EntityDeletionOrUpdateAdapter<App>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `App` WHERE `package_name` = ?";
            }

            @Override
            public void bind(
                    @NonNull final 
                    SupportSQLiteStatement
                     stmt, @NonNull final App value) {
                if (value.getPackage_name() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPackage_name());
                }
            }
        };
        this.__updateAdapterOfapp = new EntityDeletionOrUpdateAdapter<App>(__db) {
            @Override
            public String createQuery() {
                // Five placeholders: the first four set every column and the fifth selects the row
                // by its current package name. With OR REPLACE, a change that would clash with a
                // uniqueness constraint replaces the clashing row instead of aborting.
                return "UPDATE OR REPLACE `App` SET `package_name` = ?,`name` = ?,`is_selected` = ?,`is_smart_app` = ? WHERE `package_name` = ?";
            }

            @Override
            public void bind(
                    @NonNull final 
                    SupportSQLiteStatement
                     stmt, @NonNull final App value) {
                if (value.getPackage_name() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPackage_name());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                final int _tmp = value.is_selected() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                final int _tmp_1 = value.is_smart_app() ? 1 : 0;
                stmt.bindLong(4, _tmp_1);
                // The WHERE key is taken from the same object as the SET values, so this finds the
                // stored row with the same package name. A null name binds NULL, and since
                // `package_name = NULL` is never true in SQL, no row is updated.
                if (value.getPackage_name() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPackage_name());
                }
            }
        };
        this.__preparedStmtOfdeleteAll = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                // Takes no parameters, so the same compiled statement can run repeatedly without
                // rebinding, and it removes every row of the table.
                final String _query = "DELETE FROM App";
                return _query;
            }
        };
        this.__preparedStmtOfdeleteByPackage = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                // One placeholder, bound by `deleteByPackage` before each execution.
                final String _query = "DELETE FROM App WHERE package_name = ?";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final App item, final Continuation<? super Unit> p1) {
        // Passing true routes the callable to Room's transaction executor. The caller's coroutine
        // suspends until it finishes and then receives `Unit`.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Begin, mark successful, then end in `finally`. If `insert` throws,
                // `setTransactionSuccessful` is skipped and `endTransaction` rolls the write back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfapp.insert(item);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, p1);
    }

    @Override
    public Object insertAll(final List<App> items, final Continuation<? super Unit> p1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The whole list is inserted inside one transaction. If any item fails, the
                    // earlier items in the list are rolled back too. An empty list inserts nothing
                    // and commits an empty transaction.
                    __insertionAdapterOfapp.insert(items);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, p1);
    }

    @Override
    public Object deleteApp(final App item, final Continuation<? super Unit> p1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfapp.handle(item);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, p1);
    }

    @Override
    public Object updateApp(final App item, final Continuation<? super Unit> p1) {
        // `withTransaction` runs the interface's default `insertIfMissing`, passing this DAO,
        // inside a suspending transaction. Every query that default makes through this DAO
        // therefore commits or rolls back as one unit.
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> this.replaceAppDefault(item, __cont), p1);
    }

    @Override
    public Object updateApps(final List<App> items, final Continuation<? super Unit> p1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // `handleMultiple` runs the update once per item in list order, all within
                    // this single transaction, so a failure part-way leaves no item changed.
                    __updateAdapterOfapp.handleMultiple(items);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, p1);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> p1) {
        // Delegates to the interface default `deselectAll` inside a suspending transaction,
        // through the private bridge method at the end of this class.
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> this.deleteAllDefault(__cont), p1);
    }

    @Override
    public Object deleteByPackage(final String packageName, final Continuation<? super Unit> p1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is bound before the transaction starts. It goes back to its
                // cache only in the `finally` block, after `endTransaction`, so it is released
                // even when the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfdeleteByPackage.acquire();
                // A null package name binds NULL, and `package_name = NULL` matches no row, so the
                // call then deletes nothing.
                if (packageName == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, packageName);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Release must come after the last use of `_stmt`. Otherwise another caller
                    // could acquire and rebind it while this delete is still running.
                    __preparedStmtOfdeleteByPackage.release(_stmt);
                }
            }
        }, p1);
    }

    @Override
    public Object deleteByPackages(final Collection<String> packageNames, final Continuation<? super Unit> p1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Builds "IN (?,?,...)" with one placeholder per package name
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                // For three names, the builder produces "DELETE FROM App WHERE package_name IN
                // (?,?,?)", with one `?` per element from `appendPlaceholders`.
                _stringBuilder.append("DELETE FROM App WHERE package_name IN (");
                final int _inputSize = packageNames.size();
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                // The placeholder count depends on the collection size, so the statement is
                // compiled fresh each call instead of using a cached shared statement.
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                // Values are bound in the collection's iteration order starting at index 1. For
                // ["a", null, "c"], index 1 gets "a", index 2 gets NULL (which matches nothing)
                // and index 3 gets "c".
                for (String _item : packageNames) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex++;
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, p1);
    }

    @Override
    public List<App> getAllApps() {
        // Blocking read of every row with no ORDER BY, so rows come back in whatever order SQLite
        // scans them. Callers must tolerate any order and must block the calling thread.
        final String _sql = "SELECT * FROM App";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Fails when called from inside a suspending Room transaction, where a blocking query on
        // this thread would run outside that transaction's connection.
        __db.assertNotSuspendingTransaction();
        // `DBUtil.query` with false reads the live cursor instead of a copied one. The null
        // cancellation signal means the query cannot be aborted once started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once per cursor, so the layout returned by
            // SELECT * does not matter. A missing column throws before any row is read.
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
            final int _cursorIndexOfIsSmartApp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_smart_app");
            // Sizes the list to the row count up front so adding rows never triggers a resize.
            final List<App> _result = new ArrayList<App>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final App _item;
                final String _tmpPackage_name;
                // Checks for NULL first so a missing package name becomes a Java null rather than
                // whatever `getString` would return for it.
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackage_name = null;
                } else {
                    _tmpPackage_name = _cursor.getString(_cursorIndexOfPackageName);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final boolean _tmpIs_selected;
                final int _tmp;
                // Stored integer to boolean: 0 gives false, and any other value (1, or for example
                // 2) gives true.
                _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                _tmpIs_selected = _tmp != 0;
                final boolean _tmpIs_smart_app;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSmartApp);
                _tmpIs_smart_app = _tmp_1 != 0;
                // Arguments follow the constructor order: package name, name, selected flag, smart
                // flag.
                _item = new App(_tmpPackage_name,_tmpName,_tmpIs_selected,_tmpIs_smart_app);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and returning the pooled query object both happen in `finally`,
            // so neither leaks when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<App> getSelectedApps() {
        // Blocking read limited to rows whose `is_smart_app` is 1. There is no ORDER BY, so the
        // order is unspecified.
        final String _sql = "SELECT * FROM App WHERE is_smart_app = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
            final int _cursorIndexOfIsSmartApp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_smart_app");
            final List<App> _result = new ArrayList<App>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final App _item;
                final String _tmpPackage_name;
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackage_name = null;
                } else {
                    _tmpPackage_name = _cursor.getString(_cursorIndexOfPackageName);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final boolean _tmpIs_selected;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                _tmpIs_selected = _tmp != 0;
                final boolean _tmpIs_smart_app;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSmartApp);
                _tmpIs_smart_app = _tmp_1 != 0;
                _item = new App(_tmpPackage_name,_tmpName,_tmpIs_selected,_tmpIs_smart_app);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getAppCount() {
        // COUNT over a column skips NULLs. For example, three rows with `is_smart_app` = 1, one of
        // them with a null package name, give 2.
        final String _sql = "SELECT Count(package_name) FROM App WHERE is_smart_app = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // An aggregate always yields one row, so the fallback of 0 is only a guard for a
            // cursor that has no first row.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Object selectAll(final boolean value, final Continuation<? super Unit> p1) {
        // Runs the interface default `selectAll` with the given flag, through
        // `setAllSelectedDefault`, inside one suspending transaction.
        return RoomDatabaseKt.withTransaction(__db, (__cont) ->     this.setAllSelectedDefault(value, __cont), p1);
    }

    @Override
    public Object deselectAll(final Continuation<? super Unit> p1) {
        // Runs the shared `DELETE FROM App` statement in a transaction on the transaction
        // executor, which removes every row of the table.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfdeleteAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfdeleteAll.release(_stmt);
                }
            }
        }, p1);
    }

    @Override
    public Object findByPackage(final String packageName, final Continuation<? super App> p1) {
        // The argument is bound before the coroutine work starts. The statement object is captured
        // by the callable and released there after its single use.
        final String _sql = "select * from App where package_name=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (packageName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, packageName);
        }
        // The cancellation signal lets cancelling the calling coroutine abort the running query.
        // The false flag runs the query on the read executor, outside any transaction.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<App>() {
            @Override
            public App call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
                    final int _cursorIndexOfIsSmartApp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_smart_app");
                    final App _result;
                    // Only the first row is mapped. When no row matches, including when a null
                    // package name was bound, the suspend call resolves to null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpPackage_name;
                        if (_cursor.isNull(_cursorIndexOfPackageName)) {
                            _tmpPackage_name = null;
                        } else {
                            _tmpPackage_name = _cursor.getString(_cursorIndexOfPackageName);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final boolean _tmpIs_selected;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                        _tmpIs_selected = _tmp != 0;
                        final boolean _tmpIs_smart_app;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSmartApp);
                        _tmpIs_smart_app = _tmp_1 != 0;
                        _result = new App(_tmpPackage_name,_tmpName,_tmpIs_selected,_tmpIs_smart_app);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released inside the callable because the statement is created per call and
                    // is never reused after this query.
                    _statement.release();
                }
            }
        }, p1);
    }

    @Override
    public Object findByName(final String packageName, final Continuation<? super App> p1) {
        // Same lookup as `findByPackage`: the parameter is matched against `package_name`, not
        // against the `name` column.
        final String _sql = "SELECT * FROM App WHERE package_name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (packageName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, packageName);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<App>() {
            @Override
            public App call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
                    final int _cursorIndexOfIsSmartApp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_smart_app");
                    final App _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpPackage_name;
                        if (_cursor.isNull(_cursorIndexOfPackageName)) {
                            _tmpPackage_name = null;
                        } else {
                            _tmpPackage_name = _cursor.getString(_cursorIndexOfPackageName);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final boolean _tmpIs_selected;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                        _tmpIs_selected = _tmp != 0;
                        final boolean _tmpIs_smart_app;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSmartApp);
                        _tmpIs_smart_app = _tmp_1 != 0;
                        _result = new App(_tmpPackage_name,_tmpName,_tmpIs_selected,_tmpIs_smart_app);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, p1);
    }

    @Override
    public LiveData<Integer> totalCountLive() {
        // Counts rows with `is_selected` = 1. The ORDER BY has no effect on a single aggregate
        // row.
        final String _sql = "SELECT COUNT(package_name) FROM App WHERE is_selected =1 ORDER BY package_name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room reruns the callable whenever the `App` table is written to while the `LiveData` has
        // active observers. The false flag means each rerun is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {"App"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        // COUNT returns 0, never NULL, so an empty table yields 0. The null paths
                        // are reached only if the cursor returns no row at all.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query object must outlive every rerun of the callable, so it is returned to the
            // pool only when the callable itself is garbage-collected, not after each query.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<Integer> selectedCountLive() {
        // Has no WHERE clause: counts every row whose package name is not null, whatever its
        // flags.
        final String _sql = "SELECT COUNT(package_name) FROM App ORDER BY package_name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[] {"App"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<Integer> allCountLive() {
        // Counts rows whose `is_smart_app` is 1, recomputed on every change to `App`.
        final String _sql = "SELECT COUNT(package_name) FROM App WHERE is_smart_app=1 ORDER BY package_name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[] {"App"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object countSelected(final Continuation<? super Integer> p1) {
        // One-shot suspend version of the `is_smart_app` = 1 count. It is cancellable through the
        // signal and runs outside a transaction.
        final String _sql = "SELECT COUNT(package_name) FROM App WHERE is_smart_app =1 ORDER BY package_name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released after the single execution, because this statement belongs to this
                    // one call.
                    _statement.release();
                }
            }
        }, p1);
    }

    @Override
    public Object countAll(final Continuation<? super Integer> p1) {
        // One-shot suspend count of rows with `is_selected` = 1, the same filter as
        // `totalCountLive`.
        final String _sql = "SELECT COUNT(package_name) FROM App WHERE is_selected =1 ORDER BY package_name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, p1);
    }

    @Override
    public DataSource.Factory<Integer, App> pagedAll() {
        // Rows whose `is_smart_app` is 0, sorted by name. The sort keeps page boundaries stable
        // across the offset-based pages.
        final String _sql = "SELECT * FROM App WHERE is_smart_app = 0 ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Each `create` builds a new data source over the same bound statement. When the `App`
        // table changes, the old source is invalidated and paging asks the factory for a fresh
        // one.
        return new DataSource.Factory<Integer, App>() {
            @Override
            public LimitOffsetDataSource<App> create(
            ) {
                // Arguments: the database, this query, false to read pages outside a transaction,
                // true to register the table observer at once, and the table whose writes
                // invalidate the source.
                return new LimitOffsetDataSource<App>(__db, _statement, false, true, "App") {
                    @Override
                    @NonNull
                    protected List<App> convertRows(
                            @NonNull final Cursor _cursor) {
                        // Called with a cursor holding only one page's rows. The data source has
                        // already added LIMIT and OFFSET to the query.
                        final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
                        final int _cursorIndexOfIsSmartApp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_smart_app");
                        final List<App> _result = new ArrayList<App>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final App _item;
                            final String _tmpPackage_name;
                            if (_cursor.isNull(_cursorIndexOfPackageName)) {
                                _tmpPackage_name = null;
                            } else {
                                _tmpPackage_name = _cursor.getString(_cursorIndexOfPackageName);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final boolean _tmpIs_selected;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                            _tmpIs_selected = _tmp != 0;
                            final boolean _tmpIs_smart_app;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSmartApp);
                            _tmpIs_smart_app = _tmp_1 != 0;
                            _item = new App(_tmpPackage_name,_tmpName,_tmpIs_selected,_tmpIs_smart_app);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    @Override
    public DataSource.Factory<Integer, App> pagedSelected() {
        // Rows whose `is_smart_app` is 1, sorted by name.
        final String _sql = "SELECT * FROM App WHERE is_smart_app = 1 ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, App>() {
            @Override
            public LimitOffsetDataSource<App> create(
            ) {
                return new LimitOffsetDataSource<App>(__db, _statement, false, true, "App") {
                    @Override
                    @NonNull
                    protected List<App> convertRows(
                            @NonNull final Cursor _cursor) {
                        final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
                        final int _cursorIndexOfIsSmartApp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_smart_app");
                        final List<App> _result = new ArrayList<App>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final App _item;
                            final String _tmpPackage_name;
                            if (_cursor.isNull(_cursorIndexOfPackageName)) {
                                _tmpPackage_name = null;
                            } else {
                                _tmpPackage_name = _cursor.getString(_cursorIndexOfPackageName);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final boolean _tmpIs_selected;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                            _tmpIs_selected = _tmp != 0;
                            final boolean _tmpIs_smart_app;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSmartApp);
                            _tmpIs_smart_app = _tmp_1 != 0;
                            _item = new App(_tmpPackage_name,_tmpName,_tmpIs_selected,_tmpIs_smart_app);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    @Override
    public DataSource.Factory<Integer, App> pagedApps() {
        // Every row sorted by name, with no flag filter.
        final String _sql = "SELECT * FROM App ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, App>() {
            @Override
            public LimitOffsetDataSource<App> create(
            ) {
                return new LimitOffsetDataSource<App>(__db, _statement, false, true, "App") {
                    @Override
                    @NonNull
                    protected List<App> convertRows(
                            @NonNull final Cursor _cursor) {
                        final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
                        final int _cursorIndexOfIsSmartApp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_smart_app");
                        final List<App> _result = new ArrayList<App>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final App _item;
                            final String _tmpPackage_name;
                            if (_cursor.isNull(_cursorIndexOfPackageName)) {
                                _tmpPackage_name = null;
                            } else {
                                _tmpPackage_name = _cursor.getString(_cursorIndexOfPackageName);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final boolean _tmpIs_selected;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                            _tmpIs_selected = _tmp != 0;
                            final boolean _tmpIs_smart_app;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSmartApp);
                            _tmpIs_smart_app = _tmp_1 != 0;
                            _item = new App(_tmpPackage_name,_tmpName,_tmpIs_selected,_tmpIs_smart_app);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    @Override
    public DataSource.Factory<Integer, App> pagedSearch(final String query) {
        // Wraps the search text as a substring pattern. For example, "map" becomes '%map%', which
        // matches "Maps" because SQLite's LIKE ignores ASCII case by default. A `%` or `_` in the
        // text also acts as a wildcard.
        final String _sql = "SELECT * FROM App WHERE is_smart_app=1 AND name LIKE '%' || ? || '%'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null query makes the whole pattern NULL, and LIKE NULL is never true, so the source
        // returns no rows.
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        return new DataSource.Factory<Integer, App>() {
            @Override
            public LimitOffsetDataSource<App> create(
            ) {
                // Unlike the other paged queries, this search has no ORDER BY, so the row order
                // between pages is whatever SQLite produces.
                return new LimitOffsetDataSource<App>(__db, _statement, false, true, "App") {
                    @Override
                    @NonNull
                    protected List<App> convertRows(
                            @NonNull final Cursor _cursor) {
                        final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
                        final int _cursorIndexOfIsSmartApp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_smart_app");
                        final List<App> _result = new ArrayList<App>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final App _item;
                            final String _tmpPackage_name;
                            if (_cursor.isNull(_cursorIndexOfPackageName)) {
                                _tmpPackage_name = null;
                            } else {
                                _tmpPackage_name = _cursor.getString(_cursorIndexOfPackageName);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final boolean _tmpIs_selected;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                            _tmpIs_selected = _tmp != 0;
                            final boolean _tmpIs_smart_app;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSmartApp);
                            _tmpIs_smart_app = _tmp_1 != 0;
                            _item = new App(_tmpPackage_name,_tmpName,_tmpIs_selected,_tmpIs_smart_app);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    @Override
    public DataSource.Factory<Integer, App> searchPagedByName(final String query) {
        // Same substring search limited to rows whose `is_smart_app` is 0, also without ordering.
        final String _sql = "SELECT * FROM App WHERE is_smart_app=0 AND name LIKE '%' || ? || '%'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        return new DataSource.Factory<Integer, App>() {
            @Override
            public LimitOffsetDataSource<App> create(
            ) {
                return new LimitOffsetDataSource<App>(__db, _statement, false, true, "App") {
                    @Override
                    @NonNull
                    protected List<App> convertRows(
                            @NonNull final Cursor _cursor) {
                        final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
                        final int _cursorIndexOfIsSmartApp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_smart_app");
                        final List<App> _result = new ArrayList<App>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final App _item;
                            final String _tmpPackage_name;
                            if (_cursor.isNull(_cursorIndexOfPackageName)) {
                                _tmpPackage_name = null;
                            } else {
                                _tmpPackage_name = _cursor.getString(_cursorIndexOfPackageName);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final boolean _tmpIs_selected;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                            _tmpIs_selected = _tmp != 0;
                            final boolean _tmpIs_smart_app;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSmartApp);
                            _tmpIs_smart_app = _tmp_1 != 0;
                            _item = new App(_tmpPackage_name,_tmpName,_tmpIs_selected,_tmpIs_smart_app);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    @Override
    public DataSource.Factory<Integer, App> searchPagedSmart(final String query) {
        // Substring search across all rows regardless of either flag, with no ordering.
        final String _sql = "SELECT * FROM App WHERE name LIKE '%' || ? || '%'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        return new DataSource.Factory<Integer, App>() {
            @Override
            public LimitOffsetDataSource<App> create(
            ) {
                return new LimitOffsetDataSource<App>(__db, _statement, false, true, "App") {
                    @Override
                    @NonNull
                    protected List<App> convertRows(
                            @NonNull final Cursor _cursor) {
                        final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
                        final int _cursorIndexOfIsSmartApp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_smart_app");
                        final List<App> _result = new ArrayList<App>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final App _item;
                            final String _tmpPackage_name;
                            if (_cursor.isNull(_cursorIndexOfPackageName)) {
                                _tmpPackage_name = null;
                            } else {
                                _tmpPackage_name = _cursor.getString(_cursorIndexOfPackageName);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final boolean _tmpIs_selected;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                            _tmpIs_selected = _tmp != 0;
                            final boolean _tmpIs_smart_app;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSmartApp);
                            _tmpIs_smart_app = _tmp_1 != 0;
                            _item = new App(_tmpPackage_name,_tmpName,_tmpIs_selected,_tmpIs_smart_app);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    @Override
    public List<App> getSmartList() {
        // Blocking read of rows with `is_selected` = 0, sorted by package name. As with the other
        // blocking reads, it must not run inside a suspending transaction.
        final String _sql = "SELECT * FROM App WHERE is_selected=0 ORDER BY package_name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
            final int _cursorIndexOfIsSmartApp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_smart_app");
            final List<App> _result = new ArrayList<App>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final App _item;
                final String _tmpPackage_name;
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackage_name = null;
                } else {
                    _tmpPackage_name = _cursor.getString(_cursorIndexOfPackageName);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final boolean _tmpIs_selected;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                _tmpIs_selected = _tmp != 0;
                final boolean _tmpIs_smart_app;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSmartApp);
                _tmpIs_smart_app = _tmp_1 != 0;
                _item = new App(_tmpPackage_name,_tmpName,_tmpIs_selected,_tmpIs_smart_app);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Object clearAll(final Continuation<? super Unit> p0) {
        // Removes every row using the same shared DELETE statement as `deselectAll`. The acquire,
        // execute and release steps happen in the same order, so the cached statement is never
        // used by two callers at once.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfdeleteAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfdeleteAll.release(_stmt);
                }
            }
        }, p0);
    }

    @Override
    public LiveData<Integer> smartCountLive() {
        // Live count of rows with `is_smart_app` = 1, with no ORDER BY.
        final String _sql = "SELECT COUNT(package_name) FROM App WHERE is_smart_app = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[] {"App"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // Both checks are combined, so a missing row and a NULL value each give null.
                    // Because COUNT yields 0 on an empty table, in practice the value is a number.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = _cursor.getInt(0);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Same lifetime rule as the other live counts: the query stays pooled out until
                // the callable is collected.
                _statement.release();
            }
        });
    }

    @Override
    public DataSource.Factory<Integer, App> pagedSmart() {
        // Same filter and sort as `pagedSelected`, so both factories page the same rows in the
        // same order.
        final String _sql = "SELECT * FROM App WHERE is_smart_app = 1 ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, App>() {
            @Override
            public LimitOffsetDataSource<App> create(
            ) {
                return new LimitOffsetDataSource<App>(__db, _statement, false, true, "App") {
                    @Override
                    @NonNull
                    protected List<App> convertRows(
                            @NonNull final Cursor _cursor) {
                        final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
                        final int _cursorIndexOfIsSmartApp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_smart_app");
                        final List<App> _result = new ArrayList<App>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            // Compact form of the same row mapping: a NULL column becomes a Java
                            // null, and each flag is non-zero or not.
                            final String _tmpPackage_name = _cursor.isNull(_cursorIndexOfPackageName) ? null : _cursor.getString(_cursorIndexOfPackageName);
                            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                            final boolean _tmpIs_selected = _cursor.getInt(_cursorIndexOfIsSelected) != 0;
                            final boolean _tmpIs_smart_app = _cursor.getInt(_cursorIndexOfIsSmartApp) != 0;
                            _result.add(new App(_tmpPackage_name,_tmpName,_tmpIs_selected,_tmpIs_smart_app));
                        }
                        return _result;
                    }
                };
            }
        };
    }

    // Returns an immutable empty list, so adding to the result throws.
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }

    // Bridge that lets the transaction lambda in `deleteAll` call the interface's default
    // `deselectAll`, with this DAO as the receiver.
    private Object deleteAllDefault(final Continuation<? super Unit> p0) {
        return AppDao.DefaultImpls.deselectAll(AppDaoImpl.this, p0);
    }

    // Bridge for `updateApp`: runs the default `insertIfMissing` with this DAO as the receiver, so
    // its queries go through the methods above.
    private Object replaceAppDefault(final App item, final Continuation<? super Unit> p1) {
        return AppDao.DefaultImpls.insertIfMissing(AppDaoImpl.this, item, p1);
    }

    // Bridge for `selectAll`: passes the boolean unchanged to the interface's default
    // implementation with this DAO as the receiver.
    private Object setAllSelectedDefault(final boolean value, final Continuation<? super Unit> p1) {
        return AppDao.DefaultImpls.selectAll(AppDaoImpl.this, value, p1);
    }

    // Empty list: every column maps straight to a String or to a boolean stored as an integer, so
    // no type converter is declared.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
