/*
 * Checks under Robolectric that a free user who taps the smart VPN row on the settings screen is
 * sent to the upgrade screen. Before the tap, it waits until the shared click throttle has
 * expired.
 */
package com.obralix.vpn.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.util2.VpnUtils;
import com.obralix.vpn.R;
import com.obralix.vpn.ui.subscription.upgrade.UpgradePremiumActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void smartVpnRowLeadsAFreeUserToTheUpgradeScreen() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Row clicks share one throttle (see waitThrottle), so without this wait a tap inside a
        // window left by an earlier click could start no activity.
        waitThrottle();
        activity.findViewById(R.id.st_smart_vpn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpgradePremiumActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Row clicks share one 300 ms throttle whose last time outlives a test; waits it out. */
    private static void waitThrottle() {
        while (!VpnUtils.INSTANCE.isThrottleExpired()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // After expiry is reported, this runs the main looper over a further 400 ms of shadow
        // time, so tasks posted in that span run before the caller clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }
}
