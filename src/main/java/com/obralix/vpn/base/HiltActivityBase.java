/*
 * Activity base that creates and holds the dependency-injection component manager and injects the
 * activity once its context becomes available. The constructor registers a context listener that
 * calls inject, inject casts the generated component to ComponentInjector and hands it this
 * activity as a BaseVPNActivity, and the component manager is created on first use. The default
 * ViewModel factory is wrapped by the framework's activity factory.
 */
package com.obralix.vpn.base;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltActivityBase extends BaseActivity implements GeneratedComponentManagerHolder{
    /**
     * Volatile so the unlocked null check in componentManager sees a fully built manager created
     * on another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * Keeps inject to a single run even though subclasses register their own context listeners
     * that also call inject.
     */
    private boolean injected = false;

    HiltActivityBase() {
        // Registered in the constructor so that the listener is in place before the activity
        // dispatches context availability during creation.
        this.registerContextListener();
    }

    // Lazily creates the component manager with double-checked locking
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Subclasses may override this; the flag here only guards this class's own injection call.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ComponentInjector)this.generatedComponent()).injectComponent(UnsafeCasts.<BaseVPNActivity>unsafeCast(this));
        }
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            public void onContextAvailable(Context context) {
                HiltActivityBase.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /**
     * Protected so subclasses can supply a different manager; it is called at most once, under the
     * lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the superclass factory as the fallback that the framework's factory wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
