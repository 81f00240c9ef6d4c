/*
 * Rebuilds an IntParcel by walking fields up to the end given by the header, keeping the int under
 * field id 2 and skipping every other field.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcelio.ParcelReader;

public final class IntParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        // If field 2 is absent the value stays 0, and if it appears twice the last one wins.
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            if (ParcelReader.getFieldId(header) != 2) {
                ParcelReader.skipField(parcel, header);
            } else {
                i = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new IntParcel(i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IntParcel[i];
    }
}
