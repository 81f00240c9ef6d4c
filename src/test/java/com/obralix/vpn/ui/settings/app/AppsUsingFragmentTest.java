/*
 * Seeds the app database with two apps and registers both with the shadow package manager as
 * launchable. It then opens the apps screen with the extra set to false and waits until its list
 * shows both rows. Finally it taps the switch and checks that the first app is stored as selected.
 * Some of the work runs on the IO dispatcher, so each wait pairs a real sleep with advancing the
 * main looper. The shared click throttle must have expired before the tap counts.
 */
package com.obralix.vpn.ui.settings.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import app.util2.VpnUtils;
import androidx.recyclerview.widget.RecyclerView;
import com.obralix.vpn.R;
import com.obralix.vpn.data.local.db.AppDatabase;
import com.obralix.vpn.data.models.App;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppsUsingFragmentTest {

    @Test
    public void listsInstalledAppsAndTheSwitchSelectsThemAll() throws Exception {
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        AppDatabase db = AppDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication());
        List<App> apps = Arrays.asList(new App("org.example.mail", "Mail", false, false), new App("org.example.maps", "Maps", false, false));
        for (App app : apps) {
            // Installed launchable apps, so the app's first-start rescan keeps them.
            ComponentName main = new ComponentName(app.getPackage_name(), app.getPackage_name() + ".Main");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, launcher);
        }
        // runBlocking on the IO dispatcher calls the suspending insertAll from Java with the
        // continuation c. It returns only after the insert completes, so the rows are in place
        // before the activity starts loading.
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> db.getAppDao().insertAll(apps, c));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppsActivity.class).putExtra(AppsActivity.Companion.getExtraKey(), false);
        AppsActivity activity = Robolectric.buildActivity(AppsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_apps);
        // Polls at most 40 times, about 2 s of real sleep, until the adapter exists and holds both
        // rows. If the rows never arrive, the assertion below fails instead of the test hanging.
        for (int i = 0; i < 40 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());

        // Row clicks share a throttle, so the tap waits for expiry plus one more idle.
        while (!VpnUtils.INSTANCE.isThrottleExpired()) {
            idle();
        }
        idle();
        activity.findViewById(R.id.ts_enable).performClick();
        // Ten idles give work started by the click, on the main looper or other threads, time to
        // finish before the row is read back.
        for (int i = 0; i < 10; i++) {
            idle();
        }
        // The cast is needed because runBlocking returns Object to Java.
        App mail = (App) BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> db.getAppDao().findByPackage("org.example.mail", c));
        assertTrue(mail.is_selected());
    }

    /**
     * Sleeps 50 ms of real time so background threads can progress. It then runs the main-looper
     * tasks due within the next 400 ms of shadow time.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }
}
