package com.obralix.vpn.services;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import openvpn.core.OpenVpnService;

public abstract class InjectableVpnService extends OpenVpnService {

    private boolean injected = false;

    InjectableVpnService() {}

    // Performs the generated member injection only once
    @Override
    protected void injectIfNeeded() {
        // The flag stops a second call from injecting again.
        if (!injected) {
            injected = true;
            ((AppServiceInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject(UnsafeCasts.<AppService>unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so injected fields are set before the superclass's
        // creation steps.
        injectIfNeeded();
        super.onCreate();
    }
}
