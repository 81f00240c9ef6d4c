package ld;

import android.content.Intent;
import android.content.IntentFilter;

/**
 * Registers the VPN service's receiver for the date change, when the daily free traffic starts again.
 */
public final class TrafficReceiverHolder extends ReceiverHolder {

    public interface Listener extends ReceiverHolder.Listener {
    }

    @Override
    protected IntentFilter filter() {
        return new IntentFilter(Intent.ACTION_DATE_CHANGED);
    }
}
