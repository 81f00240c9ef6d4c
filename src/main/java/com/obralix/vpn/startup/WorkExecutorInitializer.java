/*
 * An App Startup initializer that returns the WorkExecutor from the Hilt entry point. It has an
 * empty dependency list, and BillingManagerInitializer waits on it.
 */
package com.obralix.vpn.startup;

import androidx.startup.Initializer;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.work.WorkExecutor;

public class WorkExecutorInitializer implements Initializer<WorkExecutor> {

    @Override
    public WorkExecutor create(Context context) {
        return InitializerEntryPoints.getEntryPoint(context).getWorkExecutor();
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return new ArrayList<Class<? extends Initializer<?>>>();
    }

}
