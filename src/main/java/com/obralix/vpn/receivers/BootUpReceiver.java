/*
 * When the system finishes booting, this receiver asks VpnServiceLauncher to post a VPN start. It
 * does so only when the context is non-null and the privacy policy has been accepted; otherwise
 * the broadcast has no effect.
 */
package com.obralix.vpn.receivers;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.settings.AppPrefs;

import app.util2.VpnServiceLauncher;

import util.common.DebugLog;

/**
 * Broadcast receiver invoked when the system finishes booting
 */
public final class BootUpReceiver extends BroadcastReceiver {
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
        DebugLog.logError("BOOT_COMPLETED");
        if (context != null && AppPrefs.instance.isPrivacyPolicyAccepted()) {
            VpnServiceLauncher.instance.postStartVpnOnBoot(context);
        }
    }
}
