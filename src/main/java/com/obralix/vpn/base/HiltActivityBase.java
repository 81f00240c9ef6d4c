package com.obralix.vpn.base;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import core.CoreActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import le.c_2;
import le.e_2;

public abstract class HiltActivityBase extends CoreActivity implements c_2{
    /**
     * The field is volatile so the unlocked first read in getComponentManager sees a fully
     * constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    HiltActivityBase() {
        this.registerContextListener();
    }

    // Lazily creates the component manager with double-checked locking
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected void inject() {
        // The flag stops repeated calls from injecting twice.
        if (!this.injected) {
            this.injected = true;
            ((ComponentInjector)this.C0()).injectComponent((BaseVPNActivity)e_2.a(this));
        }
    }

    private void registerContextListener() {
        // Registered in the constructor, this runs injection as soon as a context is available.
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            public void onContextAvailable(Context context) {
                HiltActivityBase.this.inject();
            }
        });
    }

    @Override
    public final Object C0() {
        return this.getComponentManager().C0();
    }

    /**
     * Subclasses can override this hook to supply a different component manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ie.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
