/*
 * Callbacks for a network becoming available or lost, each given the ConnectivityManager and the
 * affected Network.
 */
package network;

import android.net.ConnectivityManager;
import android.net.Network;

public interface NetworkStateListener {

    void onNetworkAvailable(ConnectivityManager connectivityManager, Network network);

    void onNetworkLost(ConnectivityManager connectivityManager, Network network);

}
