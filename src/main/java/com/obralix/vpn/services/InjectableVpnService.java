package com.obralix.vpn.services;

import le.c_2;
import le.e_2;

import openvpn.core.w_2;

public abstract class InjectableVpnService extends w_2 {

    private boolean injected = false;

    InjectableVpnService() {}

    // Performs the generated member injection only once
    @Override
    protected void K6() {
        // The flag stops a second K6 call from injecting again.
        if (!injected) {
            injected = true;
            ((AppServiceInjector) ((c_2) e_2.a(this)).C0())
                    .inject((AppService) e_2.a(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so injected fields are set before the superclass's
        // creation steps.
        K6();
        super.onCreate();
    }
}
