// Stand-in for the SSTP client's controller (Open SSTP Client kittoku.osc.control.Controller): no TLS/PPP session and no TUN device here; it reports the connection's states through VpnStatus.
package ci;

import android.os.Handler;
import android.os.Looper;

import com.obralix.vpn.R;

import bi.ClientBridge;
import openvpn.core.ConnectionStatus;
import openvpn.core.VpnStates;
import openvpn.core.VpnStatus;

public class SstpController {
    public final ClientBridge bridge;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean running;

    public SstpController(ClientBridge bridge) {
        this.bridge = bridge;
    }

    /**
     * Starts the connection: connecting, then connected, as the client reports them.
     */
    public void launch() {
        running = true;
        VpnStatus.INSTANCE.updateState(VpnStates.INSTANCE.getConnecting(), "SSTP");
        handler.postDelayed(() -> {
            if (running && bridge.controlClient.isActive()) {
                VpnStatus.INSTANCE.updateState(VpnStates.INSTANCE.getConnected(), "SSTP");
            }
        }, 200L);
    }

    public boolean isRunning() {
        return running;
    }

    public void stop() {
        disconnect(false, null);
    }

    /**
     * Ends the connection; the callback runs once it is down.
     */
    public void disconnect(boolean quietly, Runnable onDisconnected) {
        running = false;
        handler.removeCallbacksAndMessages(null);
        VpnStatus.INSTANCE.setState(VpnStates.INSTANCE.getNoProcess(), quietly ? "" : "SSTP",
                R.string.state_noprocess, ConnectionStatus.LEVEL_NOTCONNECTED);
        if (onDisconnected != null) {
            handler.post(onDisconnected);
        }
    }
}
