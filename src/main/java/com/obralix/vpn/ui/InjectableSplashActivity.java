/*
 * A base for SplashActivity that runs Hilt member injection once the activity's context becomes
 * available. The constructor registers a listener, the listener calls inject, and the injected3
 * flag limits injection to a single run even if inject is called again.
 */
package com.obralix.vpn.ui;

import android.content.Context;

import com.obralix.vpn.base.BaseVPNActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class InjectableSplashActivity extends BaseVPNActivity {
    private boolean injected3 = false;

    InjectableSplashActivity() {
        registerContextListener();
    }

    @Override
    protected void inject() {
        if (!injected3) {
            // The flag is set before injecting, so a repeated call to inject returns without
            // injecting a second time.
            injected3 = true;
            ((SplashActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((SplashActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextListener() {
        // The listener is registered in the constructor so that it fires when the context is
        // attached during onCreate.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }
}
