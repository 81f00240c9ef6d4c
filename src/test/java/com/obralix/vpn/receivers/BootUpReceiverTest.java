/*
 * Robolectric test of BootUpReceiver. The receiver is called directly with a boot intent twice:
 * first with privacy consent off, when no service start is expected, then with consent on, when
 * the next started service must carry the boot start action.
 */
package com.obralix.vpn.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import app.settings.AppPrefs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BootUpReceiverTest {

    @Test
    public void bootStartsTheTunnelServiceOnlyAfterConsent() {
        Application app = RuntimeEnvironment.getApplication();
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        AppPrefs.instance.setPrivacyPolicyAccepted(false);
        new BootUpReceiver().onReceive(app, boot);
        // Runs anything the receiver posted. getNextStartedService removes what it returns, so the
        // second check sees only the second call's start.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());

        AppPrefs.instance.setPrivacyPolicyAccepted(true);
        new BootUpReceiver().onReceive(app, boot);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tohvpn.START_VPN_BOOT", shadowOf(app).getNextStartedService().getAction());
    }
}
