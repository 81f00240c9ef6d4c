package ld;

import android.content.IntentFilter;

/**
 * Registers the VPN service's receiver for network changes (connectivity broadcasts).
 */
public final class NetworkReceiverHolder extends ReceiverHolder {

    public interface Listener extends ReceiverHolder.Listener {
    }

    @Override
    protected IntentFilter filter() {
        return new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
    }
}
