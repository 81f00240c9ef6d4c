/*
 * Lists launchable apps by asking the PackageManager for activities that handle the MAIN action
 * with the LAUNCHER category. Each one is wrapped as an App holding its package name, visible
 * label and two false flags, and this app's own package is left out.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.obralix.vpn.data.models.App;

import java.util.ArrayList;
import java.util.List;

public final class InstalledAppsLoader {

    public static final InstalledAppsLoader instance = new InstalledAppsLoader();
    private InstalledAppsLoader() {
    }

    public final List<App> loadLaunchableApps(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

        Intent mainIntent = new Intent("android.intent.action.MAIN", null);
        mainIntent.addCategory("android.intent.category.LAUNCHER");
        // There is one result per launcher activity, so a package with two launcher activities
        // yields two App entries; no deduplication is done.
        List<ResolveInfo> packageList = context.getPackageManager().queryIntentActivities(mainIntent, 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(packageList, "context.packageManager.q…Activities(mainIntent, 0)");

        List<App> list = new ArrayList<>();
        if (!packageList.isEmpty()) {
            for (ResolveInfo obj : packageList) {
                String packageName = obj.activityInfo.packageName;
                // Skip this app itself
                if (TextUtils.equals(packageName, "com.obralix.vpn")) {
                    continue;
                }
                // loadLabel gives the label resolved for the activity, which can differ from the
                // application's own label.
                String label = obj.loadLabel(context.getPackageManager()).toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
                list.add(new App(packageName, label, false, false));
            }
        }

        return list;
    }
}
