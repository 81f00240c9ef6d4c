/*
 * Tracks one URL being pinged, with a mutable state code and a result number. reset returns an
 * object to state 0 and result -1. The Companion helper's markError sets state 3 and result -1.
 * The url cannot change, but state and result can.
 */
package app.speedtest.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PingObject {

  /**
   * Shared helper instance. It gives access to markError without needing an object to call it on.
   */
  public static final PingObjectHelper Companion = new PingObjectHelper(null);
    private final String url;

    public final String getUrl() {
        return this.url;
    }

    private int state;

    public final int getState() {
        return this.state;
    }

    public final void setState(int state) {
        this.state = state;
    }

    private int result;

    public final int getResult() {
        return this.result;
    }

    public final void setResult(int result) {
        this.result = result;
    }

    /**
     * Intrinsics throws on a null url, so hashCode can use url.hashCode() safely. state and result
     * are stored as given.
     */
    public PingObject(String url, int state, int result) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.state = state;
        this.result = result;
    }

    /**
     * Puts the object back to state 0 with result -1, so it can be pinged again.
     */
    public final void reset() {
        this.state = 0;
        this.result = -1;
    }

    /**
     * state and result are part of equality and the hash. Changing either one while the object is
     * a key in a hash-based collection makes it impossible to find again.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PingObject)) {
            return false;
        }
        PingObject pingObject = (PingObject) other;
        if (!Intrinsics.areEqual(this.url, pingObject.url)) {
            return false;
        }
        if (this.state != pingObject.state) {
            return false;
        }
        if (this.result != pingObject.result) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = this.url.hashCode();
        result = ((result * 31 + this.state));
        result = ((result * 31) + this.result);
        return result;
    }

    public String toString() {
        return "PingObject(url=" + this.url + ", state=" + this.state + ", result=" + this.result + ")";
    }

    public static final class PingObjectHelper {

        /**
         * Sets state 3 and result -1 on the given object, which must not be null.
         */
        public final void markError(PingObject ping) {
            Intrinsics.checkNotNullParameter(ping, "ping");
            ping.setState(3);
            ping.setResult(-1);
        }

        private PingObjectHelper() {

        }

        public PingObjectHelper(DefaultConstructorMarker marker) {
            this();
        }

    }

}
