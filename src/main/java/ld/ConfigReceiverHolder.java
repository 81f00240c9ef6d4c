package ld;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import com.obralix.vpn.data.local.db.AppDatabase;
import com.obralix.vpn.services.AppService;

/**
 * Registers the VPN service's receiver for Wi-Fi network changes: each change sends the service
 * the trusted Wi-Fi action, so it applies its connection-center config (trusted networks in the
 * database) to the new network.
 */
public final class ConfigReceiverHolder {
    private final AppDatabase database;
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent command = new Intent(context, AppService.class);
            command.setAction("tohvpn.TRUSTED_WIFI_VPN");
            context.startService(command);
        }
    };

    public ConfigReceiverHolder(AppDatabase database) {
        this.database = database;
    }

    public void register(Context context) {
        if (registered) {
            return;
        }
        context.registerReceiver(receiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        registered = true;
    }

    public void unregister(Context context) {
        if (!registered) {
            return;
        }
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
        }
        registered = false;
    }
}
