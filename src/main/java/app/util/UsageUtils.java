/*
 * Helpers for day-bounded time windows, package lookups through PackageManager, and the text
 * direction of the default locale.
 */
package app.util;

import android.app.usage.UsageStats;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import java.util.Calendar;
import java.util.Locale;

import app.init.AppManager;

public class UsageUtils {
    /**
     * Sets today's clock to 00:00:00, then steps back day_delta days, so 0 gives today's midnight
     * and 1 gives yesterday's.
     */
    public static Calendar startOfDay(int day_delta){
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.add(Calendar.DAY_OF_YEAR, -day_delta);
        return  start;
    }

    public static Calendar endOfDay(int day_delta){
        Calendar end = Calendar.getInstance();
        // Hour 24 rolls over in the lenient default calendar to the next day's midnight. So
        // day_delta 0 ends at tomorrow's midnight and 1 at today's midnight.
        end.set(Calendar.HOUR_OF_DAY, 24);
        end.set(Calendar.MINUTE, 0);
        end.set(Calendar.SECOND, 0);
        end.add(Calendar.DAY_OF_YEAR, -day_delta);
        return  end;
    }

    /**
     * Returns epoch milliseconds as {start, end}, in that order.
     */
    public static long[] toMillisRange(Calendar start, Calendar end){
        long interStart = start.getTimeInMillis() ;
        long interEnd = end.getTimeInMillis();
        return new long[]{interStart, interEnd};
    }

    /**
     * Looks the package up through AppManager's application context. A NameNotFoundException means
     * it is not installed, which gives false.
     */
    public static boolean isPackageInstalled(UsageStats app) {
        try {
            AppManager.getInstance().getContext().getApplicationContext().getPackageManager().getApplicationInfo(app.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Falls back to the label Unknown when the package is not found.
     */
    public static String getAppLabel(PackageManager pm, String packageName) {
        String appLabel;

        ApplicationInfo ai = null;
        try {
            ai = pm.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }

        if (ai != null)
            appLabel = (String) pm.getApplicationLabel(ai);
        else
            appLabel = "Unknown";
        return appLabel;
    }

    /**
     * Returns 0 when the package is not found.
     */
    public static int getAppUid(PackageManager pm, String packageName) {
        int appUid;

        ApplicationInfo ai = null;
        try {
            ai = pm.getApplicationInfo(packageName, 0);
            appUid = ai.uid;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }

        return appUid;
    }
    /**
     * True when the default locale is written right-to-left.
     */
    public static boolean isRtlLayout() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }
}
