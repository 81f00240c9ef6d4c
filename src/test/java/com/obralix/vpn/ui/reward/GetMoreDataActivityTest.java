/*
 * Robolectric test of GetMoreDataActivity's rewarded-ad flow. It reads the remaining byte count
 * and clicks the watch-ad row. After looping real sleeps and looper time, it expects the count to
 * have grown by exactly the reward that RemoteConfig reports.
 */
package com.obralix.vpn.ui.reward;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.settings.RemoteConfig;
import com.obralix.vpn.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetMoreDataActivityTest {

    @Test
    public void watchingTheRewardedAdAddsFreeData() throws Exception {
        GetMoreDataActivity activity = Robolectric.buildActivity(GetMoreDataActivity.class).setup().get();
        // Two seconds of looper time for setup work before the starting balance is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        long before = activity.getDataRemainingManager().getRemainingBytes();
        activity.findViewById(R.id.llWatchAd).performClick();
        // Twenty rounds of 50 ms real sleep and 200 ms of looper time, 4 s in all, for the ad and
        // reward callbacks to run.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // The expected reward comes from RemoteConfig, not from a fixed number, so the test
        // follows whatever value it returns.
        long reward = RemoteConfig.companion.getInstance().getRewardedDataBytes();
        assertEquals(before + reward, activity.getDataRemainingManager().getRemainingBytes());
    }
}
