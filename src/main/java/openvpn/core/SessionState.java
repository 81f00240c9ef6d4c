/*
 * Holds the username and password for one session keyed by UUID, in a single static instance.
 * SessionStore reaches that instance through getOrCreateInstance, which swaps in a fresh, empty
 * SessionState whenever the UUID asked for differs from the current one. update writes a
 * credential by numeric type, and the pop methods read one and can clear it. Reading after a
 * different UUID was used gives null, since that swap dropped the earlier values.
 */
package openvpn.core;

import java.util.UUID;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SessionState {
    /**
     * At most one session exists per process; switching UUID discards the previous one.
     */
    private static SessionState instance;
    public static final SessionStore store = new SessionStore(null);
    private String password;
    private final UUID uuid;
    private String username;

    private SessionState(UUID uuid){
        this.uuid = uuid;
    }

    public SessionState(UUID uuid, DefaultConstructorMarker marker) {
        this(uuid);
    }

    public static final class SessionStore {
        private SessionStore() {
        }

        public SessionStore(DefaultConstructorMarker marker) {
            this();
        }

        // type 2 carries the username, type 3 the password; other types are ignored
        public final void update(String uuid, int type, String value) {
            // UUID.fromString throws IllegalArgumentException on a malformed string. The lookup
            // runs before the switch, so even an ignored type can replace the current session.
            SessionState it = getOrCreateInstance(UUID.fromString(uuid));
            switch (type) {
                case 2 -> SessionState.setUsername(it, value);
                case 3 -> SessionState.setPassword(it, value);
            }
        }
        public final SessionState getOrCreateInstance(UUID uuid) {
            SessionState instance = SessionState.getInstance();
            // Example: a session holding u1 asked for u2 is replaced, so username and password
            // start as null.
            if (instance == null || !Intrinsics.areEqual(SessionState.getUuid(instance), uuid)) {
                instance = (SessionState.instance = new SessionState(uuid, null));
            }
            return instance;
        }

        /**
         * Returns the stored username and, when popExisting is true, clears it so a second pop
         * returns null.
         */
        public final String popUsername(UUID uuid, boolean popExisting) {
            Intrinsics.checkNotNullParameter(uuid, "uuid");
            SessionState instance = getOrCreateInstance(uuid);
            Intrinsics.checkNotNull(instance);
            String it = SessionState.getUsername(instance);
            if (popExisting) {
                // The UUID matched a moment ago, so this lookup returns the same instance rather
                // than a new one.
                SessionState instance2 = getOrCreateInstance(uuid);
                Intrinsics.checkNotNull(instance2);
                SessionState.setUsername(instance2, null);
            }
            return it;
        }
        /**
         * Works like popUsername, for the password.
         */
        public final String popPassword(UUID uuid, boolean popExisting) {
            Intrinsics.checkNotNullParameter(uuid, "uuid");
            SessionState instance = getOrCreateInstance(uuid);
            Intrinsics.checkNotNull(instance);
            String it = SessionState.getPassword(instance);
            if (popExisting) {
                SessionState instance2 = getOrCreateInstance(uuid);
                Intrinsics.checkNotNull(instance2);
                SessionState.setPassword(instance2, null);
            }
            return it;
        }
    }

    public static final SessionState getInstance() {
        return instance;
    }
    public static final void setInstance(SessionState sessionState) {
        instance = sessionState;
    }

    /**
     * Static accessors take the instance explicitly as $this and read or write its fields
     * directly, with no checks.
     */
    public static final String getUsername(SessionState $this) {
        return $this.username;
    }
    public static final void setUsername(SessionState $this, String usernameString) {
        $this.username = usernameString;
    }

    public static final String getPassword(SessionState $this) {
        return $this.password;
    }
    public static final void setPassword(SessionState $this, String passwordString) {
        $this.password = passwordString;
    }

    public static final UUID getUuid(SessionState $this) {
        return $this.uuid;
    }
}
