/*
 * Holds a replaceable reference to one Android UsageEvents.Event. The constructor and setEvent
 * both store the reference they are given, and getEvent returns it.
 */
package com.obralix.vpn.data.models;

import android.app.usage.UsageEvents;

public final class UsageEventWrapper {
    private UsageEvents.Event event;

    public UsageEventWrapper(UsageEvents.Event event) {
        this.event = event;
    }

    public final UsageEvents.Event getEvent() {
        return event;
    }

    public final void setEvent(UsageEvents.Event event) {
        this.event = event;
    }
}
