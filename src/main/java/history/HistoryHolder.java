/*
 * Keeps a history DAO passed to its constructor, which throws at once if that argument is null.
 */
package history;

import kotlin.jvm.internal.Intrinsics;
import app.history.db.HistoryDao;

public final class HistoryHolder {
    private final HistoryDao historyDao;

    public HistoryHolder(HistoryDao historyDao) {
        Intrinsics.checkNotNullParameter(historyDao, "historyDao");
        this.historyDao = historyDao;
    }
}
