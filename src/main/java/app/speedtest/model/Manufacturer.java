/*
 * Pairs a MAC string with a vendor string and can carry the pair through an Android Parcel.
 * writeToParcel writes mac and then vendor, and ManufacturerCreator reads them in the same order.
 * Both fields are checked for null when an instance is built.
 */
package app.speedtest.model;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class Manufacturer implements Parcelable {

  /**
   * This is the static CREATOR field that Parcelable requires to rebuild Manufacturer instances.
   */
  public static final Creator<Manufacturer> CREATOR = new ManufacturerCreator();
    private String mac;

    public final String getMac() {
        return this.mac;
    }

    private String vendor;

    public final String getVendor() {
        return this.vendor;
    }

    /**
     * Intrinsics throws if either argument is null, so hashCode can call hashCode on both fields
     * directly.
     */
    public Manufacturer(String mac, String vendor) {
        Intrinsics.checkNotNullParameter(mac, "mac");
        Intrinsics.checkNotNullParameter(vendor, "vendor");
        this.mac = mac;
        this.vendor = vendor;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes mac before vendor. createFromParcel depends on this order.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.mac);
        out.writeString(this.vendor);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Manufacturer)) {
            return false;
        }
        Manufacturer manufacturer = (Manufacturer) other;
        if (!Intrinsics.areEqual(this.mac, manufacturer.mac)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vendor, manufacturer.vendor)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = this.mac.hashCode();
        result = ((result * 31) + this.vendor.hashCode());
        return result;
    }

    public String toString() {
        return "Manufacturer(mac=" + this.mac + ", vendor=" + this.vendor + ")";
    }

  public static final class ManufacturerCreator implements Creator<Manufacturer> {

    /**
     * The reads run left to right, mac then vendor. A null string read from the Parcel makes the
     * constructor's null check throw.
     */
    public final Manufacturer createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      return new Manufacturer(parcel.readString(), parcel.readString());
    }

    public final Manufacturer[] newArray(int size) {
      return new Manufacturer[size];
    }
  }
}
