/*
 * Reports whether the app holds both the fine and the coarse location permission, checked through
 * ContextCompat.checkSelfPermission; having one without the other returns false, and no permission
 * is requested here.
 */
package util.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtil {

    @TargetApi(23)
    public static boolean hasLocationPermission(final Context context) {
        final int hasFineStatus = ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION);
        final int hasCoarseStatus = ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        return hasFineStatus == PackageManager.PERMISSION_GRANTED && hasCoarseStatus == PackageManager.PERMISSION_GRANTED;
    }


}
