// Stand-in for com.google.android.play.core.appupdate.AppUpdateManagerFactory (Play in-app update): the store
// reports the installed version and no update.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.play.core.tasks.Task;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new AppUpdateManager() {
            @Override
            public Task<AppUpdateInfo> getAppUpdateInfo() {
                int versionCode = 0;
                try {
                    PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
                    versionCode = info.versionCode;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                // The result is ready at once; the real manager queries the Play Store
                // asynchronously.
                return Task.forResult(new AppUpdateInfo(app.getPackageName(), versionCode));
            }

            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode) {
                // No update is ever available, so no flow starts.
                return false;
            }

            @Override
            public Task<Void> completeUpdate() {
                return Task.forResult(null);
            }
        };
    }
}
