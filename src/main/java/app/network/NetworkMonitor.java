/*
 * Passes connectivity changes on to registered listeners. Each NetworkMonitor registers one
 * NetworkUtils status listener in its constructor. Each connect or disconnect event then calls the
 * matching method on every listener in the list, in the order they were added. Listeners are held
 * in a plain ArrayList, added at most once and removed by equality.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import com.blankj.utilcode.util.NetworkUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NetworkMonitor {
    /**
     * Insertion order here is the order listeners are notified in.
     */
    private List<NetworkListener> listeners = new ArrayList();

    public interface NetworkListener {
        void onNetworkConnected();

        void onNetworkDisconnected();

        /**
         * Static helper whose connect handler has an empty body, so calling it does nothing.
         */
        final class NetworkListenerDefaultImpls {

            public static void onNetworkConnected(NetworkListener listener) {
            }
        }
    }

    public NetworkMonitor() {
        NetworkUtils.registerNetworkStatusChangedListener(new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                // The network type must be non-null but is otherwise ignored; every listener is
                // told it is connected whatever the type.
                Intrinsics.checkNotNullParameter(networkType, "networkType");
                List list = listeners;
                Intrinsics.checkNotNull(list);
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ((NetworkListener) it.next()).onNetworkConnected();
                }
            }

            @Override
            public void onDisconnected() {
                List list = listeners;
                Intrinsics.checkNotNull(list);
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ((NetworkListener) it.next()).onNetworkDisconnected();
                }
            }
        });
    }

    /**
     * Null listeners are ignored, and one already present by equals is not added again, so each
     * listener hears each event once.
     */
    public void addListener(NetworkListener listener) {
        if (listener != null) {
            List list = listeners;
            Intrinsics.checkNotNull(list);
            if (!list.contains(listener)) {
                List list2 = listeners;
                Intrinsics.checkNotNull(list2);
                list2.add(listener);
            }
        }
    }

    /**
     * Removes the first equal element; null or an unregistered listener leaves the list unchanged.
     */
    public void removeListener(NetworkListener listener) {
        List list = listeners;
        Intrinsics.checkNotNull(list);
        TypeIntrinsics.asMutableCollection(list).remove(listener);
    }
}
