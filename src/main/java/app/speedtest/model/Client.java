/*
 * Holds one client record of four strings: ip, lat, lon and isp. It can be sent through an Android
 * Parcel. writeToParcel writes the four fields in a fixed order, and the Parcel constructor reads
 * them back in that same order, so the two must change together. The nested creator rebuilds
 * instances from a Parcel and can also build a placeholder whose ip is "error".
 */
package app.speedtest.model;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Client implements Parcelable {

  /**
   * Android's Parcelable mechanism looks up this static field named CREATOR to rebuild Client
   * objects from a Parcel.
   */
  public static final ClientCreator CREATOR = new ClientCreator(null);
    private String ip;

    public final String getIp() {
        return this.ip;
    }

    private String lat;

    public final String getLat() {
        return this.lat;
    }

    private String lon;

    public final String getLon() {
        return this.lon;
    }

    private String isp;

    public final String getIsp() {
        return this.isp;
    }

    /**
     * Every argument is checked by Intrinsics, which throws on null, so all four fields are
     * non-null afterwards; hashCode relies on this when it calls hashCode on each field without a
     * null check.
     */
    public Client(String ip, String lat, String lon, String isp) {
        Intrinsics.checkNotNullParameter(ip, "ip");
        Intrinsics.checkNotNullParameter(lat, "lat");
        Intrinsics.checkNotNullParameter(lon, "lon");
        Intrinsics.checkNotNullParameter(isp, "isp");
        this.ip = ip;
        this.lat = lat;
        this.lon = lon;
        this.isp = isp;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The write order ip, lat, lon, isp must match the read order in Client(Parcel), or the fields
     * come back swapped.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.ip);
        parcel.writeString(this.lat);
        parcel.writeString(this.lon);
        parcel.writeString(this.isp);
    }

    /**
     * A null read becomes "" so that the null checks in the main constructor do not throw on a
     * Parcel that holds a null string.
     */
    private static String readOrEmpty(Parcel parcel) {
        String read = parcel.readString();
        if (read != null) {
            return read;
        }
        return "";
    }

    /**
     * Java evaluates arguments left to right, so the four reads fill ip, lat, lon and isp in the
     * order writeToParcel wrote them.
     */
    public Client(Parcel parcel) {
        this(readOrEmpty(parcel), readOrEmpty(parcel), readOrEmpty(parcel), readOrEmpty(parcel));
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Client)) {
            return false;
        }
        Client client = (Client) other;
        if (!Intrinsics.areEqual(this.ip, client.ip)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lat, client.lat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lon, client.lon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isp, client.isp)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = this.ip.hashCode();
        result = ((((((result * 31) + this.lat.hashCode()) * 31) + this.lon.hashCode()) * 31) + this.isp.hashCode());
        return result;
    }

    public String toString() {
        return "Client(ip=" + this.ip + ", lat=" + this.lat + ", lon=" + this.lon + ", isp=" + this.isp + ")";
    }

  public static final class ClientCreator implements Creator<Client> {

    public Client createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      return new Client(parcel);
    }

    public Client[] newArray(int size) {
      return new Client[size];
    }

    /**
     * Builds a sentinel Client with ip "error" and the other three fields empty, for callers that
     * need a value when no real client is available.
     */
    public final Client createError() {
      return new Client("error", "", "", "");
    }

    private ClientCreator() {

    }

    public ClientCreator(DefaultConstructorMarker marker) {
      this();
    }

  }
}
