/*
 * Adds Hilt injection to the premium success fragment. On either onAttach overload, it wraps the
 * host context, builds the component manager on first use and injects PremiumSuccessFragment once
 * through PremiumFragmentInjector. getContext and onGetLayoutInflater return wrappers tied to this
 * fragment, so views and lookups reach its component. View models come from the Hilt default
 * factory layered over the base one.
 */
package com.obralix.vpn.ui.subscription.success;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obralix.vpn.base.BaseVPNFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltPremiumFragment extends BaseVPNFragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked locking in getComponentManager publishes a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean contextChecked;
    private boolean injected = false;

    /**
     * Creates the wrapper only on first call. Keeping the first wrapper lets onAttach detect an
     * attach to a different activity. contextChecked stores the Hilt flag that getContext consults
     * once the base context is null.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // When detached (null base context) and the flag is unset, this returns null. Otherwise it
        // returns the retained wrapper.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper parentContext = contextWrapper;
        // A second attach must target the same activity as the stored wrapper. Otherwise this
        // throws, since the wrapper and the injected fields belong to the earlier host.
        Preconditions.checkState(parentContext == null ||
                        FragmentComponentManager.findActivity(parentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    /**
     * Idempotent through the flag, so both onAttach paths can call it safely. The flag is set
     * before the casts, so a failure is not retried.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            PremiumFragmentInjector premiumFragmentInjector = (PremiumFragmentInjector) generatedComponent();
            // Assumes this instance is a PremiumSuccessFragment; any other subclass fails at this
            // cast.
            PremiumSuccessFragment premiumSuccessFragment = (PremiumSuccessFragment) UnsafeCasts.unsafeCast(this);

            premiumFragmentInjector.inject(premiumSuccessFragment);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a fragment-bound wrapper, so inflated views resolve their
        // context to this fragment's component.
        return baseLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
