/*
 * Adds Hilt injection to the premium success activity. The constructor registers a
 * context-available listener. When the activity gets its context, that listener calls inject,
 * which builds the component manager on first use and injects UserPremiumActivity through
 * UserPremiumActivityInjector. The manager is created under a lock, and view models come from the
 * Hilt default factory layered over the base one.
 */
package com.obralix.vpn.ui.subscription.success;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltPremiumActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked locking in getComponentManager publishes a fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package, such as UserPremiumActivity, can extend
     * it.
     */
    HiltPremiumActivity() {
        addContextListener();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * The flag keeps injection to a single run even if the context listener fires again. It is set
     * before the cast, so a failing cast is not retried.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((UserPremiumActivityInjector) generatedComponent()).inject((UserPremiumActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    // Injects the activity once a context becomes available.
    private void addContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Called at most once, through the locked path in getComponentManager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory, so view models that Hilt knows about are built by Hilt and all
        // others fall back to the base factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
