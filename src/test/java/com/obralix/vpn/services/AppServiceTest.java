/*
 * Robolectric test of AppService. StandIns runs around each test. The test saves a VpnProfile
 * aimed at the local host and starts the service with that profile's start intent. It waits until
 * VpnStatus reports a connection, then sends a user disconnect to the same service and expects
 * VpnStatus to report disconnected.
 */
package com.obralix.vpn.services;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import openvpn.core.ProfileManager;
import openvpn.core.VpnStatus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import profile.VpnProfile;
import stubs.StandIns;

@RunWith(RobolectricTestRunner.class)
public class AppServiceTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @After
    public void tearDown() {
        StandIns.stop();
    }

    @Test
    public void startCommandConnectsTheProfileAndUserDisconnectEndsIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        VpnProfile profile = new VpnProfile("Germany");
        // Aims the profile at the local machine, where StandIns.start runs its servers.
        profile.serverName = "127.0.0.1";
        // The profile is registered with ProfileManager before its start intent is built and the
        // service created.
        ProfileManager.getInstance(context).saveProfile(profile);
        Intent start = profile.getStartServiceIntent(context).putExtra("tohvpn.DISCONNECT_BY_USER", false);
        // create and then startCommand with start id 1. The disconnect below uses start id 2 on
        // the same controller.
        ServiceController<AppService> service = Robolectric.buildService(AppService.class, start).create().startCommand(0, 1);
        // Up to 60 rounds of the idle helper, about 3 s of real sleep and 6 s of looper time. The
        // loop stops as soon as VpnStatus reports a connection.
        for (int i = 0; i < 60 && !VpnStatus.INSTANCE.isConnected(); i++) {
            idle();
        }
        assertTrue(VpnStatus.INSTANCE.isConnected());

        // withIntent swaps the intent on the existing service instance, so the disconnect reaches
        // the connection this service opened.
        service.withIntent(new Intent("tohvpn.DISCONNECT_VPN").putExtra("tohvpn.DISCONNECT_BY_USER", true)).startCommand(0, 2);
        idle();
        assertFalse(VpnStatus.INSTANCE.isConnected());
    }

    /**
     * The real sleep lets background threads post their results. idleFor then runs those results
     * on the main looper.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
