// Stand-in for ics-openvpn's de.blinkt.openvpn.core.OpenVPNService: no native openvpn and no TUN device here; it takes the profile the app built and reports the core's states and byte counts through VpnStatus.
package openvpn.core;

import android.content.Intent;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;

import app.manager.DataRemainingManager;

import com.obralix.vpn.R;
import com.obralix.vpn.data.local.db.AppDatabase;

import profile.VpnProfile;

public class OpenVpnService extends InjectableVpnService
        implements VpnStatus.StateListener, VpnStatus.ByteCountListener, ServiceBinder {
    public static final String START_SERVICE = "openvpn.core.START_SERVICE";
    public static final String EXTRA_PROFILE_UUID = "openvpn.core.profileUUID";
    public static final String DISCONNECT_VPN = "tohvpn.DISCONNECT_VPN";
    public static final String RESUME_VPN = "tohvpn.RESUME_VPN";
    private static final long BYTE_COUNT_INTERVAL_MS = 2000L;

    // set by VpnServiceWiring
    public DataRemainingManager dataRemainingManager;
    public AppDatabase database;

    public VpnProfile vpnProfile;
    public Management management;
    public ServiceBinder serviceInternal = this;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean disconnectByUser;
    private volatile boolean running;

    /**
     * The management interface of the core: while the tunnel is up it reports the traffic since
     * the last report, as the native process does over its management socket.
     */
    public final class Management implements VpnStatus.ByteCountListener, Runnable {
        private long lastRx = -1;
        private long lastTx = -1;
        private long totalIn;
        private long totalOut;

        @Override
        public void run() {
            if (!running) {
                return;
            }
            long rx = Math.max(0, TrafficStats.getUidRxBytes(Process.myUid()));
            long tx = Math.max(0, TrafficStats.getUidTxBytes(Process.myUid()));
            if (lastRx >= 0) {
                VpnStatus.INSTANCE.updateByteCount(Math.max(0, rx - lastRx), Math.max(0, tx - lastTx));
            }
            lastRx = rx;
            lastTx = tx;
            handler.postDelayed(this, BYTE_COUNT_INTERVAL_MS);
        }

        @Override
        public void onByteCountUpdate(long in, long out, long totalIn, long totalOut) {
            this.totalIn = totalIn;
            this.totalOut = totalOut;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && START_SERVICE.equals(intent.getAction())) {
            return startVpnCommand(intent, flags, startId);
        }
        if (intent != null && DISCONNECT_VPN.equals(intent.getAction())) {
            stopVpn(false);
        }
        return START_STICKY;
    }

    /**
     * Picks the profile named by the intent (or the last one started) and starts the core for it.
     */
    public int startVpnCommand(Intent intent, int flags, int startId) {
        VpnProfile profile = ProfileManager.getInstance(this).get(intent.getStringExtra(EXTRA_PROFILE_UUID));
        if (profile == null) {
            profile = ProfileManager.getLastConnectedProfile();
        }
        if (profile == null) {
            VpnStatus.INSTANCE.setState(VpnStates.INSTANCE.getNoProcess(), "", R.string.state_noprocess,
                    ConnectionStatus.LEVEL_NOTCONNECTED);
            return START_NOT_STICKY;
        }
        vpnProfile = profile;
        VpnStatus.INSTANCE.setProfileName(profile.displayName());
        new Thread(this::startOpenVPN, "OpenVPNServiceThread").start();
        return START_STICKY;
    }

    /**
     * Reports the states the native process goes through, in its order, on the main looper.
     */
    public void startOpenVPN() {
        final VpnProfile profile = vpnProfile;
        if (profile == null) {
            return;
        }
        running = true;
        final String server = profile.serverName != null ? profile.serverName : "";
        final String proto = profile.useUdp ? "udp" : "tcp";
        final VpnStates names = VpnStates.INSTANCE;
        final String[][] steps = {
                {names.getResolve(), server},
                {names.getTcpConnect(), server + ":" + profile.serverPort + " (" + proto + ")"},
                {names.getWait(), ""},
                {names.getAuth(), ""},
                {names.getGetConfig(), ""},
                {names.getAssignIp(), ""},
                {names.getAddRoutes(), ""},
                {names.getConnected(), "SUCCESS," + server},
        };
        long delay = 0;
        for (final String[] step : steps) {
            delay += 100;
            handler.postDelayed(() -> {
                if (running) {
                    VpnStatus.INSTANCE.updateState(step[0], step[1]);
                }
            }, delay);
        }
    }

    public void startManagement() {
        management = new Management();
        handler.post(management);
    }

    public void stopManagement() {
        if (management != null) {
            handler.removeCallbacks(management);
            VpnStatus.removeByteCountListener(management);
        }
        management = null;
    }

    /**
     * Ends the core: no process is left, so the level goes back to not connected.
     */
    @Override
    public boolean stopVpn(boolean replaceConnection) {
        boolean wasRunning = running;
        releaseOpenVpn();
        VpnStatus.INSTANCE.setState(VpnStates.INSTANCE.getNoProcess(), "", R.string.state_noprocess,
                ConnectionStatus.LEVEL_NOTCONNECTED);
        return wasRunning;
    }

    public void releaseOpenVpn() {
        running = false;
        handler.removeCallbacksAndMessages(null);
        stopManagement();
    }

    /**
     * The core's last reported state name.
     */
    public String getCurrentState() {
        return VpnStatus.INSTANCE.getLastState();
    }

    public boolean isDisconnectByUser() {
        return disconnectByUser;
    }

    public void setDisconnectByUser(boolean disconnectByUser) {
        this.disconnectByUser = disconnectByUser;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        VpnStatus.addStateListener(this);
    }

    @Override
    public void onDestroy() {
        releaseOpenVpn();
        VpnStatus.INSTANCE.removeStateListener(this);
        super.onDestroy();
    }

    @Override
    public void onRevoke() {
        stopVpn(false);
        super.onRevoke();
    }

    @Override
    public void onStateChanged(String state, String msg, int resId, ConnectionStatus level, Intent intent) {
    }

    @Override
    public void onProfileNameChanged(String profileName) {
    }

    /**
     * VpnStatus hands over the traffic since the last report and the session totals; the service
     * takes the totals first and the differences last, as the core's service does.
     */
    @Override
    public void onByteCountUpdate(long in, long out, long totalIn, long totalOut) {
        onTrafficStats(totalIn, totalOut, in, out);
    }

    public void onTrafficStats(long inBytes, long outBytes, long diffIn, long diffOut) {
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
        return new ServiceBinder.Default();
    }
}
