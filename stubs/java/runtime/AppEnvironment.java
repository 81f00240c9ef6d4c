// Stand-in for the gms ads internal environment singleton (play-services-ads-lite internal); e() gives the
// resources that the close icons come from.
package runtime;

import android.content.res.Resources;

public final class AppEnvironment {
    private static final AppEnvironment INSTANCE = new AppEnvironment();

    private AppEnvironment() {
    }

    public static AppEnvironment get() {
        return INSTANCE;
    }

    public Resources e() {
        return Resources.getSystem();
    }
}
