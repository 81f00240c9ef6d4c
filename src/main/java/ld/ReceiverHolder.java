/*
 * Subclasses supply only filter(); this class owns the one BroadcastReceiver, a registered flag
 * that makes register and unregister act once each, and a listener slot read at every broadcast,
 * so the listener can be set or swapped before or after registering.
 */
package ld;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Registers one of the VPN service's receivers, for the broadcasts of filter(), and hands each broadcast to its
 * listener.
 */
public abstract class ReceiverHolder {

    public interface Listener {
        void onReceive(Context context, Intent intent);
    }

    private Listener listener;
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The field is read once so the null check and the call use the same listener; with
            // none set, the broadcast is dropped.
            Listener current = listener;
            if (current != null) {
                current.onReceive(context, intent);
            }
        }
    };

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean isRegistered() {
        return registered;
    }

    /**
     * Registering twice keeps one registration.
     */
    public void register(Context context) {
        if (registered) {
            return;
        }
        context.registerReceiver(receiver, filter());
        registered = true;
    }

    protected abstract IntentFilter filter();

    public void unregister(Context context) {
        if (!registered) {
            return;
        }
        // An unregister the context rejects as unknown is swallowed, so the flag still resets and
        // a later register works.
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
        }
        registered = false;
    }
}
