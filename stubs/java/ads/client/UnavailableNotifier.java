// Stand-in for the gms ads internal Runnable that reports "ads unavailable" to a load listener
// (play-services-ads-lite internal); the stand-in listener type has no callback, so it only logs.
package ads.client;

import com.google.android.gms.internal.ads.md0;
import com.google.android.gms.internal.ads.nh0;

public final class UnavailableNotifier implements Runnable {
    private final md0 listener;

    public UnavailableNotifier(md0 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        nh0.d("Ads unavailable for " + listener);
    }
}
