/*
 * Keeps a list of listeners and fans each tunnel event out to them in the order they were added.
 * Every notify call runs the callbacks synchronously on the caller's thread.
 */
package tunnel;

import com.obralix.vpn.manager.TrafficChangedInfo;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes tunnel events (disconnecting, traffic, connected duration) to the screens listening.
 */
public final class VpnManager {
    /**
     * Iteration runs over a snapshot of the list, so a listener may add or remove listeners from
     * inside a callback without breaking the loop in progress.
     */
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(Listener listener) {
        // Null and already-added listeners are ignored, so each listener receives each event once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void notifyVpnDisconnecting() {
        for (Listener listener : listeners) {
            listener.onVpnDisconnecting();
        }
    }

    public void notifyTrafficChanged(TrafficChangedInfo info) {
        for (Listener listener : listeners) {
            listener.onTrafficChanged(info);
        }
    }

    public void notifyDurationChanged(long duration) {
        for (Listener listener : listeners) {
            listener.onDurationChanged(duration);
        }
    }

    public interface Listener {
        void onVpnDisconnecting();

        void onTrafficChanged(TrafficChangedInfo trafficChangedInfo);

        void onDurationChanged(long duration);
    }
}
