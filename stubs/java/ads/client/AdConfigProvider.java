// Stand-in for the gms ads internal flag store (play-services-ads-lite internal): every flag has its default value.
package ads.client;

import com.google.android.gms.internal.ads.mt;

public final class AdConfigProvider {
    private static final AdConfigProvider INSTANCE = new AdConfigProvider();

    private AdConfigProvider() {
    }

    public static AdConfigProvider getInstance() {
        return INSTANCE;
    }

    public Object a(mt flag) {
        return flag.getDefaultValue();
    }
}
