/*
 * Bundles one WifiDetector ("wifi") with a list of WifiDetectors ("data") so both can cross a
 * Parcel together. WifiAdapter.updateData uses the pair to decide between appending the single
 * wifi entry and replacing the whole list. Serialization writes wifi, then the list size, then
 * each element, and Creator reads them back in that same order.
 */
package app.speedtest.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class WifiDetectorTransfer implements Parcelable {
    public static final Parcelable.Creator<WifiDetectorTransfer> CREATOR = new Creator();
    /**
     * Keeps the list the caller passed in, not a copy, so later changes made through that list
     * reference appear here too.
     */
    private List<WifiDetector> data;
    private WifiDetector wifi;

    public WifiDetectorTransfer(WifiDetector wifi, List<WifiDetector> data) {
        Intrinsics.checkNotNullParameter(wifi, "wifi");
        Intrinsics.checkNotNullParameter(data, "data");
        this.wifi = wifi;
        this.data = data;
    }

    public final List<WifiDetector> getData() {
        return this.data;
    }

    public final WifiDetector getWifi() {
        return this.wifi;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WifiDetectorTransfer)) return false;
        WifiDetectorTransfer wifiDetectorTransfer = (WifiDetectorTransfer) other;
        if (!Intrinsics.areEqual(this.wifi, wifiDetectorTransfer.wifi)) return false;
        if (!Intrinsics.areEqual(this.data, wifiDetectorTransfer.data)) return false;
        return true;
    }

    public int hashCode() {
        // Combines wifi and the list's own hashCode with the usual factor of 31, matching the two
        // fields that equals compares.
        return (this.wifi.hashCode() * 31) + this.data.hashCode();
    }

    public String toString() {
        return "WifiDetectorTransfer(wifi=" + this.wifi + ", data=" + this.data + ")";
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        this.wifi.writeToParcel(out, flags);
        List<WifiDetector> list = this.data;
        // The size is written before the elements so the reader knows how many to read. For
        // example, a count of 3 followed by three detector records.
        out.writeInt(list.size());
        for (WifiDetector wifiDetector : list) {
            wifiDetector.writeToParcel(out, flags);
        }
    }

    public static final class Creator implements Parcelable.Creator<WifiDetectorTransfer> {
        public final WifiDetectorTransfer createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            WifiDetector wifiDetector = WifiDetector.CREATOR.createFromParcel(parcel);
            int readInt = parcel.readInt();
            // Preallocates for the stored count. A negative count makes the ArrayList constructor
            // throw.
            ArrayList arrayList = new ArrayList(readInt);
            int i = 0;
            // Increments before reading, so with readInt = 2 the loop reads exactly two detectors
            // (i becomes 1, then 2) and then stops.
            while (i != readInt) {
                i++;
                arrayList.add(WifiDetector.CREATOR.createFromParcel(parcel));
            }
            return new WifiDetectorTransfer(wifiDetector, arrayList);
        }

        public final WifiDetectorTransfer[] newArray(int i) {
            return new WifiDetectorTransfer[i];
        }
    }
}
