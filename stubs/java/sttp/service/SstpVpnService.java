// Stand-in for the SSTP client's VpnService (Open SSTP Client kittoku.osc.service.SstpVpnService): no TUN device here; binding gives a Binder whose start() runs the stand-in SstpController.
package sttp.service;

import android.content.Intent;
import android.net.VpnService;
import android.os.IBinder;

import com.obralix.vpn.data.local.db.AppDatabase;
import com.obralix.vpn.services.NotificationHelper;

import bi.ClientBridge;
import ci.SstpController;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

public class SstpVpnService extends VpnService {
    // set by SstpVpnServiceFieldInjector
    public AppDatabase appDatabase;
    public NotificationHelper notificationHelper;

    private String host;
    private SstpController controller;
    private final Binder binder = new Binder();

    public class Binder extends android.os.Binder {
        public SstpVpnService getService() {
            return SstpVpnService.this;
        }

        public void start() {
            controller = new SstpController(new ClientBridge(SstpVpnService.this));
            controller.launch();
        }
    }

    @Override
    public void onCreate() {
        ((ServiceHelper) new ServiceComponentManager(this).generatedComponent()).inject(this);
        super.onCreate();
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        if (controller != null) {
            controller.stop();
        }
        super.onDestroy();
    }
}
