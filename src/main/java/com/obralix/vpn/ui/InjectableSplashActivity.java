package com.obralix.vpn.ui;

import android.content.Context;

import com.obralix.vpn.base.BaseVPNActivity;

import le.c_2;
import le.e_2;

import e.b_2;

public abstract class InjectableSplashActivity extends BaseVPNActivity {
    private boolean injected3 = false;

    InjectableSplashActivity() {
        // Registered in the constructor so injection runs as soon as the activity's context
        // becomes available.
        registerContextListener();
    }

    @Override
    protected void inject() {
        // The flag makes repeated calls to inject harmless; only the first one injects.
        if (!injected3) {
            injected3 = true;
            ((SplashActivityInjector) ((c_2) e_2.a(this)).C0())
                    .inject((SplashActivity) e_2.a(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }
}
