// Stand-in for the gms ads overlay base (play-services-ads-lite internal): the delegate of an ad activity, holding
// that activity and the reason it closed.
package app.ads.overlay;

import android.app.Activity;
import android.os.Bundle;

public abstract class BaseOverlayActivity {
    protected final Activity activity;
    protected int closeReason;

    public BaseOverlayActivity(Activity activity) {
        this.activity = activity;
    }

    public void onCreate(Bundle savedInstanceState) {
    }
}
