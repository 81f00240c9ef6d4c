/*
 * Combines the Hilt fragment plumbing with a coroutine scope, an Rx disposable bag and the
 * forwarding of location results. getContext returns Hilt's wrapper around the host context. Both
 * onAttach overloads create that wrapper once and then inject, and inject casts the component to
 * ZenneRioInjector and this object to ZenneRioFragment, so only that subclass can be attached.
 * getComponentManager builds its manager lazily with double-checked locking. onDestroy clears the
 * bag and cancels the scope before calling super.
 */
package zennerio;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obralix.vpn.base.BaseLocationActivity;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import io.reactivex.disposables.CompositeDisposable;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Base of ZenneRioFragment: Hilt injection on attach, a background coroutine scope and a
 * disposable bag that live until onDestroy, and the location permission flow, whose result is
 * passed on as onLocationRequired (granted) or onCloseRequested (denied).
 */
public abstract class BaseFragment extends BaseLocationActivity implements GeneratedComponentManager<Object> {
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Runs on the IO dispatcher. With a SupervisorJob, one failing child does not cancel the
     * others. Once cancelled in onDestroy, the scope runs nothing new.
     */
    private final CoroutineScope fragmentScope =
            CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));

    /**
     * volatile makes the double-checked locking in getComponentManager publish a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Both onAttach overloads can run for one attach, and the flag keeps injection to a single
     * pass.
     */
    private boolean injected = false;
    private ContextWrapper componentContext;
    private boolean contextFixDisabled;

    public abstract void onCloseRequested();

    public abstract void onLocationRequired();

    @Override
    public void onLocationGranted() {
        onLocationRequired();
    }

    @Override
    public void onLocationDenied() {
        onCloseRequested();
    }

    public final CoroutineScope getFragmentScope() {
        return fragmentScope;
    }

    @Override
    public void onDestroy() {
        // clear disposes the current subscriptions but leaves the bag usable, unlike dispose.
        compositeDisposable.clear();
        CoroutineScopeKt.cancel(fragmentScope, null);
        super.onDestroy();
    }

    private void initComponentContext() {
        // The wrapper is built at the first attach and reused after that. onAttach(Activity)
        // checks that a later attach comes from the same activity.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // When detached, this returns null, unless the context fix is disabled, in which case the
        // wrapper from an earlier attach is returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Fails when a kept wrapper belongs to a different activity, which happens to a retained
        // fragment that is re-attached elsewhere.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater gives inflated views a Hilt context wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // The unlocked check skips the lock once the manager exists. The second check stops two
        // threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call does not inject twice.
            injected = true;
            ((ZenneRioInjector) generatedComponent()).inject((ZenneRioFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's, so Hilt-provided view models can be built for
        // this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
