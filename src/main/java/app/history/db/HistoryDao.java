/*
 * Declares a suspending insert that stores one history record and yields its row id as a Long.
 */
package app.history.db;

import app.speedtest.model.History;

import kotlin.coroutines.Continuation;

public interface HistoryDao {

    Object insert(History history, Continuation<? super Long> continuation);
}
