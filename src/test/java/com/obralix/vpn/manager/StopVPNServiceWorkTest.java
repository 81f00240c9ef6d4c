/*
 * Robolectric test of StopVPNServiceWork. It makes AppService appear in the shadow
 * ActivityManager's running-services list and builds WorkerParameters by hand. It calls doWork
 * directly on the test thread and then reads the service start the worker issued from the
 * application shadow. It expects a disconnect action with the off-screen flag set.
 */
package com.obralix.vpn.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import androidx.work.Data;
import androidx.work.WorkerParameters;
import com.obralix.vpn.services.AppService;
import java.util.Collections;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StopVPNServiceWorkTest {

    @Test
    public void workTellsTheRunningTunnelServiceToDisconnect() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, AppService.class);
        // setServices replaces the shadow's list, so AppService is the only running service the
        // worker can see.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        // Data.EMPTY and no tags give the worker no input. Runnable::run is a direct executor, so
        // anything posted to it runs on the test thread.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        // doWork is called directly instead of through WorkManager, and its Result is not checked.
        new StopVPNServiceWork(app, params).doWork();
        // Returns null if the worker started no service, and the next line then fails with a
        // NullPointerException.
        Intent sent = shadowOf(app).getNextStartedService();
        assertEquals("tohvpn.DISCONNECT_VPN", sent.getAction());
        assertTrue(sent.getBooleanExtra("tohvpn.DISCONNECT_BY_OFF_SCREEN", false));
    }
}
