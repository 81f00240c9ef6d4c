/*
 * An App Startup initializer that returns the BillingManager from the Hilt entry point, after its
 * prerequisite initializers have run.
 */
package com.obralix.vpn.startup;

import androidx.startup.Initializer;
import android.content.Context;

import app.billing.BillingManager;

import java.util.Arrays;
import java.util.List;

public class BillingManagerInitializer implements Initializer<BillingManager> {

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // App Startup runs these three initializers first, so the database, network monitor and
        // work executor are created before billing.
        return Arrays.asList(AppDatabaseInitializer.class,
                NetworkManagerInitializer.class,
                WorkExecutorInitializer.class);
    }

    @Override
    public BillingManager create(Context context) {
        return InitializerEntryPoints.getEntryPoint(context).getBillingManager();
    }
}
