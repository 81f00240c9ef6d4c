/*
 * Adds a second injection step on top of BaseVPNActivity: a context listener registered in the
 * constructor calls inject, which hands this activity to the generated component as an
 * ActivityInjector, once only.
 */
package com.obralix.vpn.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableActivity extends BaseVPNActivity {
    /**
     * Separate from any flag in a superclass, so this step and the superclass's own injection are
     * guarded independently.
     */
    private boolean injected2 = false;

    InjectableActivity() {
        this.registerContextListener();
    }

    /**
     * Replaces the inherited inject and does not call super, so any injection done by the parent's
     * inject is not run through this object.
     */
    @Override
    protected void inject() {
        if (!this.injected2) {
            this.injected2 = true;
            ((ActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity(UnsafeCasts.<BaseActivity>unsafeCast(this));
        }
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            public void onContextAvailable(Context context) {
                InjectableActivity.this.inject();
            }
        });
    }
}
