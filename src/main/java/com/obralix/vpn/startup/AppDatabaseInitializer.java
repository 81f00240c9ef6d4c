/*
 * An App Startup initializer that returns the AppDatabase bound in the Hilt application component,
 * reached through the entry point. Because it has no dependencies, it can run on its own.
 */
package com.obralix.vpn.startup;

import androidx.startup.Initializer;
import android.content.Context;

import com.obralix.vpn.data.local.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

public class AppDatabaseInitializer implements Initializer<AppDatabase> {

    @Override
    public AppDatabase create(Context context) {
        return InitializerEntryPoints.getEntryPoint(context).getAppDatabase();
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return new ArrayList<>();
    }

}
