/*
 * An App Startup initializer that returns the NetworkMonitor from the Hilt entry point. It
 * declares no dependencies, and BillingManagerInitializer lists it as a prerequisite.
 */
package com.obralix.vpn.startup;

import androidx.startup.Initializer;
import android.content.Context;

import app.network.NetworkMonitor;

import java.util.ArrayList;
import java.util.List;

public class NetworkManagerInitializer implements Initializer<NetworkMonitor> {

    @Override
    public NetworkMonitor create(Context context) {
        return InitializerEntryPoints.getEntryPoint(context).getNetworkManager();
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return new ArrayList<>();
    }

}
