package com.obralix.vpn.startup;

import android.content.Context;

import com.obralix.vpn.data.local.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Returns the AppDatabase from the entry point and declares no dependencies of its own.
 */
public class AppDatabaseInitializer implements a3.a_2<AppDatabase> {

    @Override
    public AppDatabase create(Context context) {
        return InitializerEntryPoints.getEntryPoint(context).getAppDatabase();
    }

    @Override
    public List<Class<? extends a3.a_2<?>>> dependencies() {
        return new ArrayList<>();
    }

}
