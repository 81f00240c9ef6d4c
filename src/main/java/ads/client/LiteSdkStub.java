/*
 * Answers every ed0 call without doing any ad work. D5 and L4 tell their md0 listener that
 * up-to-date Google Play services are required. The remaining methods do nothing or return an
 * empty Bundle, an empty string, false or null.
 */
package ads.client;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.cd0;
import com.google.android.gms.internal.ads.ed0;
import com.google.android.gms.internal.ads.gh0;
import com.google.android.gms.internal.ads.id0;
import com.google.android.gms.internal.ads.md0;
import com.google.android.gms.internal.ads.nd0;
import com.google.android.gms.internal.ads.nh0;
import com.google.android.gms.internal.ads.td0;

import dynamic.ObjectWrapper;

public final class LiteSdkStub extends ed0 {
    private static void notifyUnavailable(md0 listener) {
        // The text is handed to nh0.d first. The listener is not called here: an
        // UnavailableNotifier wrapping it is given to gh0.b.post instead.
        nh0.d("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        gh0.b.post(new UnavailableNotifier(listener));
    }

    @Override
    public final void D5(RequestParcel request, md0 listener) throws RemoteException {
        // D5 and L4 ignore the request and route only the listener into the shared unavailable
        // path.
        notifyUnavailable(listener);
    }

    @Override
    public final void L4(RequestParcel request, md0 listener) throws RemoteException {
        notifyUnavailable(listener);
    }

    @Override
    public final void W2(ObjectWrapper objectWrapper, boolean z) {
    }

    @Override
    public final void Y1(td0 td) {
    }

    @Override
    public final Bundle b() throws RemoteException {
        return new Bundle();
    }

    @Override
    public final void b4(boolean z) {
    }

    @Override
    public final ResponseInfoInterface c() {
        // Callers of c and f receive null and must handle the absence of a result.
        return null;
    }

    @Override
    public final void c2(ClientCallback callback) throws RemoteException {
    }

    @Override
    public final String d() throws RemoteException {
        return "";
    }

    @Override
    public final cd0 f() {
        return null;
    }

    @Override
    public final void l0(ObjectWrapper objectWrapper) throws RemoteException {
    }

    @Override
    public final boolean m() throws RemoteException {
        return false;
    }

    @Override
    public final void m5(ClientListener clientListener) {
    }

    @Override
    public final void u2(nd0 nd) throws RemoteException {
    }

    @Override
    public final void u4(id0 id) throws RemoteException {
    }
}
