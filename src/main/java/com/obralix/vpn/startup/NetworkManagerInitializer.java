package com.obralix.vpn.startup;

import android.content.Context;

import app.network.NetworkMonitor;

import java.util.ArrayList;
import java.util.List;

/**
 * Returns the NetworkMonitor from the entry point and declares no dependencies of its own.
 */
public class NetworkManagerInitializer implements a3.a_2<NetworkMonitor> {

    @Override
    public NetworkMonitor create(Context context) {
        return InitializerEntryPoints.getEntryPoint(context).getNetworkManager();
    }

    @Override
    public List<Class<? extends a3.a_2<?>>> dependencies() {
        return new ArrayList<>();
    }

}
