/*
 * The receiver registers itself and keeps a flag so register and unregister each act once; the
 * listener can be swapped at any time, and broadcasts arriving with no listener are dropped.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

/**
 * Passes Wi-Fi scan results broadcasts to its listener while registered.
 */
public final class WifiScanReceiver extends BroadcastReceiver {
    private ScanListener listener;
    private boolean registered = false;

    public void setListener(ScanListener listener) {
        this.listener = listener;
    }

    public void register(Context context) {
        if (!registered) {
            registered = true;
            context.registerReceiver(this, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        }
    }

    // Unregistering twice, or without registering, is harmless.
    public void unregister(Context context) {
        if (registered) {
            registered = false;
            context.unregisterReceiver(this);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The field is read once so the null check and the call use the same listener.
        ScanListener current = listener;
        if (current != null) {
            current.onReceive(context, intent);
        }
    }

    /**
     * The raw intent is passed on as it arrived; reading the scan results from the Wi-Fi service
     * is left to the listener.
     */
    public interface ScanListener {
        void onReceive(Context context, Intent intent);
    }
}
