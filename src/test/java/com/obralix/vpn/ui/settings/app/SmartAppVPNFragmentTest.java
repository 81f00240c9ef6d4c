/*
 * Opens the apps screen with the extra set to true and lets one second of main-looper time pass so
 * the screen's dialog appears. It then presses that dialog's positive button and expects the next
 * started activity to be the upgrade screen.
 */
package com.obralix.vpn.ui.settings.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obralix.vpn.ui.subscription.upgrade.UpgradePremiumActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SmartAppVPNFragmentTest {

    @Test
    public void freeUserIsSentToTheUpgradeScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppsActivity.class).putExtra(AppsActivity.Companion.getExtraKey(), true);
        AppsActivity activity = Robolectric.buildActivity(AppsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpgradePremiumActivity.class.getName(), next.getComponent().getClassName());
    }
}
