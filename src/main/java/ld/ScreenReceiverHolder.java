package ld;

import android.content.Intent;
import android.content.IntentFilter;

/**
 * Registers the VPN service's receiver for screen on and off.
 */
public final class ScreenReceiverHolder extends ReceiverHolder {

    public interface Listener extends ReceiverHolder.Listener {
    }

    @Override
    protected IntentFilter filter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        return filter;
    }
}
