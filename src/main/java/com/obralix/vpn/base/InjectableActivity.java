package com.obralix.vpn.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import le.c_2;
import le.e_2;

public abstract class InjectableActivity extends BaseVPNActivity {
    /**
     * This flag makes injection run once, even if inject is reached again after the first
     * context-available callback.
     */
    private boolean injected2 = false;

    InjectableActivity() {
        this.registerContextListener();
    }

    @Override
    protected void inject() {
        if (!this.injected2) {
            this.injected2 = true;
            ((ActivityInjector) ((c_2) e_2.a(this)).C0()).injectActivity((BaseActivity) e_2.a(this));
        }
    }

    private void registerContextListener() {
        // The listener fires once the activity has a context, so the fields are injected before
        // the activity uses them.
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            public void onContextAvailable(Context context) {
                InjectableActivity.this.inject();
            }
        });
    }
}
