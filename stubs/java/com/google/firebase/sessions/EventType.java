// Stand-in for com.google.firebase.sessions.EventType (firebase-sessions).
package com.google.firebase.sessions;

public enum EventType {
    EVENT_TYPE_UNKNOWN, SESSION_START
}
