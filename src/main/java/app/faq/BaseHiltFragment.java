/*
 * Hilt base fragment that gives a FaqFragment subclass an injection component, a component-aware
 * context and a Hilt view-model factory. The component manager is created lazily under
 * double-checked locking. The context wrapper is built on the first onAttach or getContext call
 * and then reused. Either onAttach overload wraps the context and then injects once, guarded by
 * the injected flag, so the component must be reachable by attach time. Layout inflation goes
 * through a clone of the inflater bound to a component-aware wrapper, so inflated views see the
 * same context.
 */
package app.faq;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obralix.vpn.base.BaseVPNFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseHiltFragment extends BaseVPNFragment implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    private boolean isContextFromActivity;
    /**
     * Volatile so a manager published inside the synchronized block is visible to threads that
     * read it on the unlocked fast path.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isContextFromActivity = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Hook that subclasses may override to substitute a manager; getComponentManager calls it at
     * most once per instance, inside the lock.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public Context getContext() {
        // Before attach the super context is null, so this returns null unless
        // isContextFromActivity was set by an earlier ensureContextWrapper call; otherwise every
        // caller gets the same wrapper.
        if (super.getContext() == null && !this.isContextFromActivity) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left over from an earlier attach must resolve to this same activity;
        // reattaching to a different one fails the state check instead of reusing a stale context.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before the inject call so that a second attach callback skips
            // injection; the generated component is cast to HiltInjector and this instance is
            // treated as a FaqFragment.
            this.injected = true;
            ((HiltInjector) generatedComponent()).inject((FaqFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The wrapper is built around the inflater itself so that views inflated for this fragment
        // resolve Hilt bindings through it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
