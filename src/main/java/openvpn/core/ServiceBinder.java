package openvpn.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Calls the app makes on the running VPN service (stop, status, pending VIP change).
 */
public interface ServiceBinder extends IInterface {

    boolean stopVpn(boolean replaceConnection);

    int getVpnStatus();

    void markPendingVipChange();

    /**
     * Binder handed out by the service; its calls do nothing and report status 0.
     */
    class Default extends Binder implements ServiceBinder {
        @Override
        public boolean stopVpn(boolean replaceConnection) {
            return false;
        }

        @Override
        public int getVpnStatus() {
            return 0;
        }

        @Override
        public void markPendingVipChange() {
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
