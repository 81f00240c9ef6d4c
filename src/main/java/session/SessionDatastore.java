/*
 * Stores and returns a session id. Implementations are not created here; Companion looks them up
 * from the default Firebase app's component registry.
 */
package session;

import com.google.firebase.Firebase;
import com.google.firebase.FirebaseKt;
import kotlin.jvm.internal.Intrinsics;

public interface SessionDatastore {

    public static final SessionDatastoreHolder Companion = SessionDatastoreHolder.INSTANCE;

    public static final class SessionDatastoreHolder {

        static final SessionDatastoreHolder INSTANCE = new SessionDatastoreHolder();

        private SessionDatastoreHolder() {
        }

        public final SessionDatastore getSessionDatastore() {
            Object datastore = FirebaseKt.getApp(Firebase.INSTANCE).get(SessionDatastore.class);
            // A null lookup result throws here rather than reaching the caller as null.
            Intrinsics.checkNotNullExpressionValue(datastore, "Firebase.app[SessionDatastore::class.java]");
            return (SessionDatastore) datastore;
        }
    }

    String getSessionId();

    void setSessionId(String sessionId);
}
