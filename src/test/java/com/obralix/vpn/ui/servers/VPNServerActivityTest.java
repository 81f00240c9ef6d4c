/*
 * Robolectric test of VPNServerActivity, with StandIns running and an Android ID set. It polls
 * until the free list gets an adapter, then expects three free and two VIP servers. It clicks the
 * first free row after laying the list out and waits for the activity to finish. It then checks
 * for RESULT_OK and a selected-server JSON extra containing "vpnConfig".
 */
package com.obralix.vpn.ui.servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import androidx.recyclerview.widget.RecyclerView;
import com.obralix.vpn.R;
import com.obralix.vpn.ui.main.MainActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import stubs.StandIns;

@RunWith(RobolectricTestRunner.class)
public class VPNServerActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
        // A device has an Android ID; Robolectric's settings start without one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "1234abcd5678ef90");
    }

    @After
    public void tearDown() {
        StandIns.stop();
    }

    @Test
    public void loadsFreeAndVipServersAndReturnsTheChosenConfig() throws Exception {
        Activity activity = Robolectric.buildActivity(VPNServerActivity.class).setup().get();
        RecyclerView free = activity.findViewById(R.id.rvServer);
        RecyclerView vip = activity.findViewById(R.id.rvServerVip);
        // The adapter stays null until the servers have loaded. This allows up to 100 rounds, or
        // 10 s of looper time.
        for (int i = 0; i < 100 && free.getAdapter() == null; i++) {
            idle();
        }
        // These counts must match what StandIns serves for the free and VIP lists.
        assertEquals(3, free.getAdapter().getItemCount());
        assertEquals(2, vip.getAdapter().getItemCount());

        // Measure and layout create the row views, so getChildAt(0) is not null.
        free.measure(0, 0);
        free.layout(0, 0, 1000, 2000);
        free.getChildAt(0).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // Choosing a server ends with finish(); this waits up to 100 rounds for it before the
        // result is read.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            idle();
        }
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        String json = shadow.getResultIntent().getStringExtra(MainActivity.Companion.getKEY_SERVER_SELECTED_DATA());
        // The JSON is passed as the assertion message, so a failure prints what was returned.
        assertTrue(json, json.contains("vpnConfig"));
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
