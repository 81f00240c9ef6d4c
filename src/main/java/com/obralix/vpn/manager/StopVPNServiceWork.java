/*
 * A WorkManager task that asks the VPN service to disconnect, but only when that service is
 * already running. The intent is marked as a disconnect by the user and by the screen going off,
 * and is sent with startForegroundService. The work reports success in both cases, so WorkManager
 * treats every run as finished.
 */
package com.obralix.vpn.manager;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.blankj.utilcode.util.ServiceUtils;
import com.obralix.vpn.services.AppService;

import util.common.DebugLog;

public final class StopVPNServiceWork extends Worker {
    public static final Companion Companion = new Companion();
    private Context appContext;
    private WorkerParameters workerParams;

    public StopVPNServiceWork(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        appContext = context;
        this.workerParams = workerParams;

    }

    @Override
    public ListenableWorker.Result doWork() {
        DebugLog.logDebug("restart service work");
        // When the service is not running, nothing is started, so this work never launches the
        // service just to stop it.
        if (ServiceUtils.isServiceRunning(AppService.class)) {
            Intent servIntent = new Intent(appContext, AppService.class);
            // The action and the two boolean extras are the strings the receiving service is sent;
            // changing them here changes what it receives.
            servIntent.setAction("tohvpn.DISCONNECT_VPN");
            servIntent.putExtra("tohvpn.DISCONNECT_BY_USER", true);
            servIntent.putExtra("tohvpn.DISCONNECT_BY_OFF_SCREEN", true);
            ContextCompat.startForegroundService(appContext, servIntent);
        }

        // Success is returned whether or not a disconnect was sent.
        ListenableWorker.Result result = ListenableWorker.Result.success();
        return result;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
