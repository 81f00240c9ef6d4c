/*
 * Taps the upgrade button without any purchase taking place, then checks that the stored premium
 * flag is still false and the screen has not started finishing.
 */
package com.obralix.vpn.ui.subscription.upgrade;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.settings.AppPrefs;
import com.obralix.vpn.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpgradePremiumActivityTest {

    @Test
    public void upgradeWithoutPaymentLeavesTheUserFree() {
        UpgradePremiumActivity activity = Robolectric.buildActivity(UpgradePremiumActivity.class).setup().get();
        // The first second of looper time lets work the screen posted during setup run before the
        // tap. The second lets work posted by the click run before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.ll_upgrade_premium).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(AppPrefs.instance.isPremiumPurchased());
        assertFalse(activity.isFinishing());
    }
}
