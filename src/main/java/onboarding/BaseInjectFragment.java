/*
 * Connects Hilt dependency injection to the fragment lifecycle. On attach it builds a Hilt context
 * wrapper around the base context, then asks the lazily created component manager for the
 * generated component and injects fields, casting itself to PremiumFragment. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups and inflation go through the Hilt
 * component. The default ViewModel factory is routed through Hilt's fragment factory. The
 * component manager is built once under a lock, and the null check on the wrapper plus the
 * injected flag let repeated attach calls reuse earlier work.
 */
package onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.network2.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseInjectFragment extends BaseFragment implements GeneratedComponentManager {
    // Hilt context wrapper around the base context
    private ContextWrapper componentContext;
    private boolean contextValid; // flag read from FragmentGetContextFix
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false; // avoid repeated field injection

    /**
     * Package-private constructor, so only classes in this package can subclass it.
     */
    BaseInjectFragment() {}

    /**
     * Builds the wrapper only on the first call; later calls keep the same wrapper, and
     * onAttach(Activity) checks that it still belongs to the current activity.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // No base context and the flag is off: report no context.
        if (super.getContext() == null && !contextValid) {
            return null;
        }
        // Any call after attach returns the Hilt wrapper, not the plain base context, and creates
        // it if onAttach has not run yet.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Passes on the first attach, when no wrapper exists yet, or on a re-attach to the same
        // activity; a wrapper from an earlier activity makes it throw IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both onAttach overloads create the context and then inject. The injected flag stops a second call
        // from injecting again.
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a Hilt wrapper around it, so views inflated for this
        // fragment get a Hilt-aware context instead of the plain one.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * second check inside the lock stops two threads from both creating one.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Override point for a different manager; getComponentManager calls it at most once per
     * fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so if inject throws the flag stays true and injection is not
            // tried again.
            injected = true;
            // Field injection through the generated component
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // Works only when this instance is a PremiumFragment; for any other subclass the cast
            // throws ClassCastException.
            injector.inject((PremiumFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Goes through getComponentManager, so the first call here also creates the manager.
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass factory as its fallback for ViewModels
        // it does not handle.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
