/*
 * Builds the intent that opens the system Usage access settings screen, where the user grants apps
 * access to usage stats.
 */
package app.util2;

import android.content.Intent;

public final class UsageAccessHelper {

    public static final UsageAccessHelper instance = new UsageAccessHelper();
    private UsageAccessHelper() {
    }

    public final Intent usageAccessSettingsIntent() {
        return new Intent("android.settings.USAGE_ACCESS_SETTINGS");
    }
}
