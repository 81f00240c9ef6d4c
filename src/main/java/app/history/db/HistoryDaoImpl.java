/*
 * Implements the history DAO over a Room database. An insertion adapter maps each History field
 * onto a prepared INSERT statement, and insert runs that statement inside a transaction through
 * CoroutinesRoom, so Kotlin callers can suspend on it. A second adapter builds a DELETE keyed on
 * the record id.
 */
package app.history.db;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.speedtest.model.History;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class HistoryDaoImpl implements HistoryDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<History> __insertionAdapterOfHistory;

    private final EntityDeletionOrUpdateAdapter<History> __deletionAdapterOfHistory;

    public HistoryDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHistory = new EntityInsertionAdapter<History>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) binds NULL when the id is 0, so an unsaved record lets the database
                // assign the key; OR ABORT makes a conflicting id fail the statement.
                return "INSERT OR ABORT INTO `history_table` (`id`,`connectName`,`type`,`dateTime`,`ips`,`ping`,`jitter`,`internalIp`,`externalIp`,`loss`,`download`,`upload`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, History value) {
                // Placeholder indexes follow the column list in createQuery: 1 is id, 2
                // connectName, and so on through 12 for upload. Reordering only one side binds
                // values to the wrong columns.
                statement.bindLong(1, value.getId());
                // The string columns get bindNull when the value is null; the numeric getters are
                // bound directly.
                if (value.getConnectName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getConnectName());
                }
                statement.bindLong(3, value.getType());
                statement.bindLong(4, value.getDateTime());
                if (value.getIps() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getIps());
                }
                statement.bindLong(6, value.getPing());
                statement.bindLong(7, value.getJitter());
                if (value.getInternalIp() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getInternalIp());
                }
                if (value.getExternalIp() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getExternalIp());
                }
                statement.bindLong(10, value.getLoss());
                statement.bindLong(11, value.getDownload());
                statement.bindLong(12, value.getUpload());
            }
        };
        this.__deletionAdapterOfHistory = new EntityDeletionOrUpdateAdapter<History>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `history_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, History value) {
                // Only the id is bound, since it alone selects the row to delete.
                statement.bindLong(1, value.getId());
            }
        };
    }

    /**
     * No type converters are needed, because every column is bound as a long or a string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final History history, final Continuation<? super Long> continuation) {
        // The true flag asks Room to run the callable as a transaction. The returned Object is
        // either the suspension marker or the Long id, as with any suspend function called from
        // Java.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // insertAndReturnId yields the new row id. An abort throws before
                    // setTransactionSuccessful, so nothing is committed.
                    final long _result = __insertionAdapterOfHistory.insertAndReturnId(history);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // endTransaction in finally always closes the transaction and commits only
                    // when it was marked successful.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

}
