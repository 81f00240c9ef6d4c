/*
 * Adds Hilt dependency injection to a settings fragment. When the fragment attaches, it wraps the
 * host context, builds a per-fragment component manager on first use and injects the concrete
 * SmartAppVPNFragment once through AppsDialogInjector. getContext and onGetLayoutInflater return
 * context wrappers tied to this fragment, so lookups and inflated views reach its component. View
 * models come from the Hilt default factory, which is layered over the base factory.
 */
package com.obralix.vpn.ui.settings.app;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import com.obralix.vpn.base.BaseVPNFragment;

public abstract class HiltSettingsFragment extends BaseVPNFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean contextChecked;
    private boolean injected = false;

    /**
     * Builds the wrapper only once and keeps the first one, which onAttach compares against to
     * catch a reattach to a different activity. contextChecked stores the Hilt flag so that
     * getContext knows what to return after detach.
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
        // With a null base context and the flag unset, this returns null as a plain fragment
        // would. Otherwise it returns the retained wrapper, even after the fragment has detached.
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
        // A repeat attach must target the activity that the first wrapper was built for. Otherwise
        // checkState throws, because the wrapper and the injected fields belong to the old host.
        Preconditions.checkState(parentContext == null ||
                        FragmentComponentManager.findActivity(parentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    /**
     * Both onAttach overloads call this, and the flag limits injection to once per instance. The
     * flag is set before the casts, so a failing cast is not retried on a later attach.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            AppsDialogInjector appsDialogInjector = (AppsDialogInjector) generatedComponent();
            // unsafeCast assumes this instance is a SmartAppVPNFragment; any other subclass fails
            // at this cast.
            SmartAppVPNFragment smartAppVPNFragment = (SmartAppVPNFragment) UnsafeCasts.unsafeCast(this);

            appsDialogInjector.inject(smartAppVPNFragment);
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
        // Clones the inflater into a fragment-bound wrapper, so views inflated here resolve their
        // context to this fragment's component.
        return baseLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Called at most once, through the locked path in getComponentManager. Subclasses may override
     * it to supply another manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
