/*
 * Robolectric test of DataUsedActivity's usage-access flow. The usage-stats app-op is first set to
 * MODE_DEFAULT, and the test expects the permission button to show and a click on it to open the
 * system usage access settings screen. It then sets the op to MODE_ALLOWED and runs the same
 * activity instance through pause, stop, restart and resume, as when returning from Settings.
 * After that it expects the button to be gone.
 */
package com.obralix.speedtest.ui.tools.dataused.total;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import com.obralix.vpn.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DataUsedActivityTest {

    @Test
    public void withoutUsageAccessItSendsTheUserToGrantItThenLoads() {
        // A fresh install has no usage access.
        Context app = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // The shadow AppOpsManager keeps modes per op, uid and package, so the uid and package
        // must match what the activity checks for its own app.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        ActivityController<DataUsedActivity> controller = Robolectric.buildActivity(DataUsedActivity.class).setup();
        Activity activity = controller.get();
        // Runs work the activity posted during setup, so visibility is read after it has been
        // applied.
        shadowOf(Looper.getMainLooper()).idle();
        View permissionButton = activity.findViewById(R.id.permission_button);
        assertEquals(View.VISIBLE, permissionButton.getVisibility());

        permissionButton.performClick();
        // Robolectric records the started intent on the activity's shadow instead of launching
        // anything, and getNextStartedActivity removes it from that queue.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // The user grants usage access in Settings and comes back.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The same controller and activity are reused, so the permissionButton reference read
        // earlier still points at the live view. The last assertion holds only if the activity
        // checks access again somewhere on this return path.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, permissionButton.getVisibility());
    }
}
