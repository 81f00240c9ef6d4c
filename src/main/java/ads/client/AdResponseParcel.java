/*
 * Holds an ad error as a code, message and domain, with an optional nested cause and an optional
 * binder. It converts to an AdErrorInfo, or to a LoadErrorInfo that also carries response details
 * read through the binder. writeToParcel stores the five values under field ids 1 to 5, and
 * CREATOR rebuilds instances from a parcel.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import adsapi.AdErrorInfo;
import adsapi.LoadErrorInfo;
import adsapi.ResponseDetails;
import parcelio.BaseParcelable;
import parcelio.ParcelWriter;

public final class AdResponseParcel extends BaseParcelable {
    public static final Parcelable.Creator<AdResponseParcel> CREATOR = new AdResponseParcelCreator();
    public final int code;
    public final String domain;
    public AdResponseParcel cause;
    public final String message;
    public IBinder binder;

    public AdResponseParcel(int code, String message, String domain, AdResponseParcel cause, IBinder binder) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.binder = binder;
    }

    public final AdErrorInfo toAdError() {
        AdResponseParcel adResponseParcel = this.cause;
        // Only one level of cause is copied: the cause's own cause and binder are dropped, and a
        // null cause gives a null nested error.
        return new AdErrorInfo(this.code, this.message, this.domain, adResponseParcel == null ? null : new AdErrorInfo(adResponseParcel.code, adResponseParcel.message, adResponseParcel.domain));
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // finishObject takes the header that beginObject returned, so every field write must sit
        // between these two calls.
        int header = ParcelWriter.beginObject(out);
        ParcelWriter.writeInt(out, 1, this.code);
        ParcelWriter.writeString(out, 2, this.message, false);
        ParcelWriter.writeString(out, 3, this.domain, false);
        ParcelWriter.writeParcelable(out, 4, this.cause, flags, false);
        ParcelWriter.writeBinder(out, 5, this.binder, false);
        ParcelWriter.finishObject(out, header);
    }

    public final LoadErrorInfo toResponseInfo() {
        ResponseInfoInterface responseInfo;
        AdResponseParcel adResponseParcel = this.cause;
        AdErrorInfo causeError = adResponseParcel == null ? null : new AdErrorInfo(adResponseParcel.code, adResponseParcel.message, adResponseParcel.domain);
        int code = this.code;
        String message = this.message;
        String domain = this.domain;
        IBinder binder = this.binder;
        if (binder == null) {
            responseInfo = null;
        } else {
            // A binder in this process yields its ResponseInfoInterface directly, and any other
            // binder is wrapped in a ResponseInfoProxy. A null binder leaves responseInfo null
            // when it reaches ResponseDetails.fromInterface.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
            if (localInterface instanceof ResponseInfoInterface) {
                responseInfo = (ResponseInfoInterface) localInterface;
            } else {
                responseInfo = new ResponseInfoProxy(binder);
            }
        }
        return new LoadErrorInfo(code, message, domain, causeError, ResponseDetails.fromInterface(responseInfo));
    }
}
