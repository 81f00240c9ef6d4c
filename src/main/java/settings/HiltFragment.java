/*
 * Base fragment that hooks ConnectionCenterFragment into Hilt. It wraps the fragment's context and
 * layout inflater in FragmentComponentManager context wrappers, lazily creates a single component
 * manager, and injects members once, when the fragment attaches. Each onAttach builds the wrapper
 * and then calls inject. That method casts the generated component to SettingsInjector and the
 * fragment to ConnectionCenterFragment, so any subclass must be that type.
 */
package settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import com.obralix.vpn.base.BaseLocationActivity;

public abstract class HiltFragment extends BaseLocationActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the double-checked locking in getComponentManager publishes a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();
    /**
     * Guards against repeated injection, since either onAttach overload may run.
     */
    private boolean injected = false;

    // Wrapped context returned by getContext().
    private ContextWrapper componentContext;
    /**
     * Set from Hilt's getContext-fix flag; when true, getContext keeps returning the wrapper after
     * the fragment is detached.
     */
    private boolean hasContext;

    private void initInjector() {
        // The wrapper is built only once and then reused on every later call.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null while the fragment is detached, unless the flag allows the cached wrapper
        // to be returned.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        initInjector();
        return componentContext;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A second attach must reach the same activity as the existing wrapper, or checkState
        // throws.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initInjector();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initInjector();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a wrapped context lets inflated views reach the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager getComponentManager() {
        // A first unlocked check avoids synchronizing once the manager exists; the second check
        // inside the lock stops two threads from creating it.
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
     * Injects the Hilt-generated members into this Fragment once.
     */
    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a reentrant call cannot inject twice.
            injected = true;
            ((SettingsInjector) generatedComponent())
                    .inject((ConnectionCenterFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is used, with the superclass factory as its fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
