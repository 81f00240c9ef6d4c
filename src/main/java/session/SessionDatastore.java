package session;

import d9.n_2;

public interface SessionDatastore {

    public static final SessionDatastoreHolder Companion = SessionDatastoreHolder.INSTANCE;

    public static final class SessionDatastoreHolder {

        static final SessionDatastoreHolder INSTANCE = new SessionDatastoreHolder();

        private SessionDatastoreHolder() {
        }

        /**
         * The looked-up component is cast without a type check. An object of another type would
         * throw ClassCastException here.
         */
        public final SessionDatastore getSessionDatastore() {
            Object datastore = n_2.a(d9.c_2.a).j(SessionDatastore.class);
            ag.n_2.e(datastore, "Firebase.app[SessionDatastore::class.java]");
            return (SessionDatastore) datastore;
        }
    }

    String getSessionId();

    void setSessionId(String sessionId);
}
