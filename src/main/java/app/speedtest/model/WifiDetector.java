/*
 * Holds one network device as a mutable Parcelable value: a name, an integer type, and a label, IP
 * address, MAC address and port, all as strings. The constructor and every string setter reject
 * null, so each string field is non-null for the object's life. The IP address has no setter and
 * stays as constructed. equals, hashCode and toString cover all six fields. writeToParcel and
 * Creator.createFromParcel read and write the fields by position, so both must keep the same
 * order: name, type, label, IP, MAC, port.
 */
package app.speedtest.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class WifiDetector implements Parcelable {
    /**
     * Gives access to the empty() factory without an instance.
     */
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<WifiDetector> CREATOR = new Creator();
    /**
     * None of these strings is ever null, because every path that assigns them goes through a null
     * check first.
     */
    private String deviceName, deviceLabel, deviceIpAddress, deviceMacAddress, devicePort;
    private int deviceType;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a placeholder with empty strings, type 0 and port "-1". WifiAdapter.updateData
         * never appends a wifi entry whose type is 0, so a placeholder passed as a transfer's wifi
         * can only cause a full reload or no change.
         */
        public static WifiDetector empty() {
            return new WifiDetector("", 0, "", "", "", "-1");
        }
    }

    /**
     * Throws before assigning anything if any string argument is null, so a partly built object is
     * never observable.
     */
    public WifiDetector(String deviceName, int deviceType, String deviceLabel, String deviceIpAddress, String deviceMacAddress, String devicePort) {
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        Intrinsics.checkNotNullParameter(deviceLabel, "deviceLabel");
        Intrinsics.checkNotNullParameter(deviceIpAddress, "deviceIpAddress");
        Intrinsics.checkNotNullParameter(deviceMacAddress, "deviceMacAddress");
        Intrinsics.checkNotNullParameter(devicePort, "devicePort");
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.deviceLabel = deviceLabel;
        this.deviceIpAddress = deviceIpAddress;
        this.deviceMacAddress = deviceMacAddress;
        this.devicePort = devicePort;
    }

    public final void setDeviceLabel(String deviceLabel) {
        Intrinsics.checkNotNullParameter(deviceLabel, "<set-?>");
        this.deviceLabel = deviceLabel;
    }

    public final void setDeviceMacAddress(String deviceMacAddress) {
        Intrinsics.checkNotNullParameter(deviceMacAddress, "<set-?>");
        this.deviceMacAddress = deviceMacAddress;
    }

    public final void setDeviceName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.deviceName = str;
    }

    public final void setDevicePort(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.devicePort = str;
    }

    public final String getDeviceIpAddress() {
        return this.deviceIpAddress;
    }

    public final String getDeviceLabel() {
        return this.deviceLabel;
    }

    public final String getDeviceMacAddress() {
        return this.deviceMacAddress;
    }

    public final String getDeviceName() {
        return this.deviceName;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Two detectors are equal only when all six fields match: the strings by content and the type
     * by numeric value.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WifiDetector)) return false;
        WifiDetector wifiDetector = (WifiDetector) other;
        if (!Intrinsics.areEqual(this.deviceName, wifiDetector.deviceName)) return false;
        if (this.deviceType != wifiDetector.deviceType) return false;
        if (!Intrinsics.areEqual(this.deviceLabel, wifiDetector.deviceLabel)) return false;
        if (!Intrinsics.areEqual(this.deviceIpAddress, wifiDetector.deviceIpAddress)) return false;
        if (!Intrinsics.areEqual(this.deviceMacAddress, wifiDetector.deviceMacAddress)) return false;
        if (!Intrinsics.areEqual(this.devicePort, wifiDetector.devicePort)) return false;
        return true;
    }

    public final String getDevicePort() {
        return this.devicePort;
    }

    public final int getDeviceType() {
        return this.deviceType;
    }

    /**
     * Folds the six fields in the same order as equals, multiplying by 31 at each step. The
     * strings are never null, so no null guard is needed.
     */
    public int hashCode() {
        return (((((((((this.deviceName.hashCode() * 31) + this.deviceType) * 31) + this.deviceLabel.hashCode()) * 31) + this.deviceIpAddress.hashCode()) * 31) + this.deviceMacAddress.hashCode()) * 31) + this.devicePort.hashCode();
    }

    /**
     * Takes a primitive int, so unlike the string setters it needs no null check.
     */
    public final void setDeviceType(int i) {
        this.deviceType = i;
    }

    public String toString() {
        return "WifiDetector(deviceName=" + this.deviceName + ", deviceType=" + this.deviceType + ", deviceLabel=" + this.deviceLabel + ", deviceIpAddress=" + this.deviceIpAddress + ", deviceMacAddress=" + this.deviceMacAddress + ", devicePort=" + this.devicePort + ")";
    }

    /**
     * The write order here is the exact order createFromParcel reads back. Inserting, removing or
     * reordering a field on only one side shifts every later read.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.deviceName);
        out.writeInt(this.deviceType);
        out.writeString(this.deviceLabel);
        out.writeString(this.deviceIpAddress);
        out.writeString(this.deviceMacAddress);
        out.writeString(this.devicePort);
    }

    public static final class Creator implements Parcelable.Creator<WifiDetector> {
        /**
         * Reads the six values in the same order writeToParcel wrote them. The constructor's
         * checks reject any string that comes back null.
         */
        public final WifiDetector createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new WifiDetector(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        /**
         * Returns an array of null slots for the Parcelable framework to fill.
         */
        public final WifiDetector[] newArray(int i) {
            return new WifiDetector[i];
        }
    }
}
