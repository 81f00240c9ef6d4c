/*
 * Registration contract for receiving NetworkStateListener callbacks about network changes.
 */
package network;

public interface ConnectionObserver {
    void addListener(NetworkStateListener listener);

    void removeListener(NetworkStateListener listener);
}
