/*
 * Asks PowerManager whether the given package is exempt from battery optimizations, answering
 * false when the service can't be obtained.
 */
package battery;

import android.content.Context;
import android.os.PowerManager;

/**
 * Battery-optimization state of a package.
 */
public final class BatteryHelper {
    private BatteryHelper() {
    }

    public static boolean isIgnoringOptimizations(Context context, String packageName) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(packageName);
    }
}
