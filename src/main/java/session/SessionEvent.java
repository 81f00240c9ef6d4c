package session;

import ag.n_2;

/**
 * Value object tying an event type to its session data and application info. All three must be
 * non-null and all take part in equals and hashCode.
 */
public final class SessionEvent {
    private final EventType eventType;
    private final SessionData sessionData;
    private final DataManager applicationInfo;

    public SessionEvent(EventType eventType, SessionData sessionData, DataManager applicationInfo) {
        n_2.f(eventType, "eventType");
        n_2.f(sessionData, "sessionData");
        n_2.f(applicationInfo, "applicationInfo");
        this.eventType = eventType;
        this.sessionData = sessionData;
        this.applicationInfo = applicationInfo;
    }

    public final DataManager getApplicationInfo() {
        return this.applicationInfo;
    }

    public final EventType getEventType() {
        return this.eventType;
    }

    public final SessionData getSessionData() {
        return this.sessionData;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionEvent)) {
            return false;
        }
        SessionEvent sessionEvent = (SessionEvent) other;
        // eventType is compared by reference, not with equals().
        if (this.eventType != sessionEvent.eventType) {
            return false;
        }
        if (!n_2.a(this.sessionData, sessionEvent.sessionData)) {
            return false;
        }
        return n_2.a(this.applicationInfo, sessionEvent.applicationInfo);
    }

    public int hashCode() {
        return (((this.eventType.hashCode() * 31) + this.sessionData.hashCode()) * 31) + this.applicationInfo.hashCode();
    }

    public String toString() {
        return "SessionEvent(eventType=" + this.eventType + ", sessionData=" + this.sessionData + ", applicationInfo=" + this.applicationInfo + ')';
    }
}
