/*
 * Holds one saved test result: an id, connection name and type, a timestamp, ping, jitter, loss,
 * download and upload figures, and the ips, internal and external address strings. The values can
 * be passed through an Android Parcel. writeToParcel and HistoryCreator.createFromParcel handle
 * the twelve values in the same order and with the same types, so a field added or moved in one
 * must be changed in the other. Every field except loss has a setter. The shorter constructor
 * starts with an id of 0. EMPTY's factory builds a placeholder whose measured values are -1.
 */
package app.speedtest.model;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class History implements Parcelable {

  /**
   * This is the static CREATOR field that Parcelable requires. Android uses it to rebuild History
   * objects.
   */
  public static final Creator<History> CREATOR = new HistoryCreator();
    /**
     * Shared factory instance. Call EMPTY.createEmpty() to get a placeholder History.
     */
    public static final HistoryFactory EMPTY = new HistoryFactory(null);
    private long id;

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    private String connectName;

    public final String getConnectName() {
        return this.connectName;
    }

    public final void setConnectName(String connectName) {
        // Rejects null through Intrinsics. The internalIp and externalIp setters do the same, so
        // these three fields cannot be set to null through their setters.
        Intrinsics.checkNotNullParameter(connectName, "<set-?>");
        this.connectName = connectName;
    }

    private int type;

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    private long dateTime;

    public final long getDateTime() {
        return this.dateTime;
    }

    public final void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    private String ips;

    public final String getIps() {
        return this.ips;
    }

    /**
     * Unlike the other string setters this one accepts null, and hashCode maps a null ips to 0.
     */
    public final void setIps(String ips) {
        this.ips = ips;
    }

    private long ping;

    public final long getPing() {
        return this.ping;
    }

    public final void setPing(long ping) {
        this.ping = ping;
    }

    private long jitter;

    public final long getJitter() {
        return this.jitter;
    }

    public final void setJitter(long jitter) {
        this.jitter = jitter;
    }

    private String internalIp;

    public final String getInternalIp() {
        return this.internalIp;
    }

    public final void setInternalIp(String internalIp) {
        Intrinsics.checkNotNullParameter(internalIp, "<set-?>");
        this.internalIp = internalIp;
    }

    private String externalIp;

    public final String getExternalIp() {
        return this.externalIp;
    }

    public final void setExternalIp(String externalIp) {
        Intrinsics.checkNotNullParameter(externalIp, "<set-?>");
        this.externalIp = externalIp;
    }

    /**
     * loss has no setter, so it can only be given through a constructor.
     */
    private long loss;

    public final long getLoss() {
        return this.loss;
    }

    private long download;

    public final long getDownload() {
        return this.download;
    }

    public final void setDownload(long download) {
        this.download = download;
    }

    private long upload;

    public final long getUpload() {
        return this.upload;
    }

    public final void setUpload(long upload) {
        this.upload = upload;
    }

    /**
     * Stores every argument as given, with no null checks. Only the setters check for null.
     */
    public History(long id, String connectName, int type, long dateTime, String ips, long ping, long jitter, String internalIp, String externalIp, long loss, long download, long upload) {
        super();
        this.id = id;
        this.connectName = connectName;
        this.type = type;
        this.dateTime = dateTime;
        this.ips = ips;
        this.ping = ping;
        this.jitter = jitter;
        this.internalIp = internalIp;
        this.externalIp = externalIp;
        this.loss = loss;
        this.download = download;
        this.upload = upload;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The sequence long, string, int, long, string, long, long, string, string, long, long, long
     * must be mirrored exactly by createFromParcel.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.id);
        out.writeString(this.connectName);
        out.writeInt(this.type);
        out.writeLong(this.dateTime);
        out.writeString(this.ips);
        out.writeLong(this.ping);
        out.writeLong(this.jitter);
        out.writeString(this.internalIp);
        out.writeString(this.externalIp);
        out.writeLong(this.loss);
        out.writeLong(this.download);
        out.writeLong(this.upload);
    }

    /**
     * Used for records that have no id yet. The id is fixed at 0L, for example before the record
     * is saved.
     */
    public History(String connectName, int type, long dateTime, String ips, long ping, long jitter, String internalIp, String externalIp, long loss, long download, long upload) {
        this(0L, connectName, type, dateTime, ips, ping, jitter, internalIp, externalIp, loss, download, upload);
    }

    /**
     * Equality compares all twelve fields, including id. Two records with identical measurements
     * but different ids are therefore not equal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof History) {
                History that = (History)other;
                if (this.id == that.id && Intrinsics.areEqual(this.connectName, that.connectName) && this.type == that.type && this.dateTime == that.dateTime && Intrinsics.areEqual(this.ips, that.ips) && this.ping == that.ping && this.jitter == that.jitter && Intrinsics.areEqual(this.internalIp, that.internalIp) && Intrinsics.areEqual(this.externalIp, that.externalIp) && this.loss == that.loss && this.download == that.download && this.upload == that.upload) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Each later field is folded in as fieldHash + result * 31, in the same order as the
        // fields in equals.
        int result = (Long.hashCode(this.id) * 31 + this.connectName.hashCode()) * 31 + this.type;
        result = Long.hashCode(this.dateTime) + result * 31;
        String ipsValue = this.ips;
        result = (ipsValue != null ? ipsValue.hashCode() : 0) + result * 31;
        result = Long.hashCode(this.ping) + result * 31;
        result = Long.hashCode(this.jitter) + result * 31;
        result = this.internalIp.hashCode() + result * 31;
        result = this.externalIp.hashCode() + result * 31;
        result = Long.hashCode(this.loss) + result * 31;
        result = Long.hashCode(this.download) + result * 31;
        result = Long.hashCode(this.upload) + result * 31;
        return result;
    }

    public String toString() {
        return "History(id=" + this.id + ", connectName=" + this.connectName + ", type=" + this.type + ", dateTime=" + this.dateTime + ", ips=" + this.ips + ", ping=" + this.ping + ", jitter=" + this.jitter + ", internalIp=" + this.internalIp + ", externalIp=" + this.externalIp + ", loss=" + this.loss + ", download=" + this.download + ", upload=" + this.upload + ")";
    }

  public static final class HistoryCreator implements Creator<History> {

    public final History createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // Arguments are evaluated left to right, so each read consumes the value written at the same
      // position by writeToParcel.
      return new History(parcel.readLong(), parcel.readString(), parcel.readInt(), parcel.readLong(), parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readLong());
    }

    public final History[] newArray(int size) {
      return new History[size];
    }
  }

  public static final class HistoryFactory {

    public final History createEmpty() {
      // Through the shorter constructor the id is 0. type, dateTime, ping, jitter, download and
      // upload are -1, the four strings are empty, and loss is 0.
      return new History("", -1, -1L, "", -1L, -1L, "", "", 0L, -1L, -1L);
    }

    private HistoryFactory() {}

    public HistoryFactory(DefaultConstructorMarker marker) {
      this();
    }

  }
}
