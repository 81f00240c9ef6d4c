// Stand-in for com.google.firebase.sessions.SessionInfo (firebase-sessions): a value class.
package com.google.firebase.sessions;

import java.util.Objects;

public final class SessionInfo {
    private final String sessionId;
    private final String firstSessionId;
    private final int sessionIndex;
    private final long eventTimestampUs;

    public SessionInfo(String sessionId, String firstSessionId, int sessionIndex, long eventTimestampUs) {
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.eventTimestampUs = eventTimestampUs;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getFirstSessionId() {
        return firstSessionId;
    }

    public int getSessionIndex() {
        return sessionIndex;
    }

    public long getEventTimestampUs() {
        return eventTimestampUs;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SessionInfo)) return false;
        SessionInfo o = (SessionInfo) other;
        return Objects.equals(sessionId, o.sessionId) && Objects.equals(firstSessionId, o.firstSessionId)
                && sessionIndex == o.sessionIndex && eventTimestampUs == o.eventTimestampUs;
    }

    @Override
    public int hashCode() {
        return Objects.hash(sessionId, firstSessionId, sessionIndex, eventTimestampUs);
    }

    @Override
    public String toString() {
        return "SessionInfo(sessionId=" + sessionId + ", firstSessionId=" + firstSessionId + ", sessionIndex=" + sessionIndex
                + ", eventTimestampUs=" + eventTimestampUs + ')';
    }
}
