/*
 * Base VpnService that builds its Hilt component lazily and injects itself into it once, during
 * onCreate. getComponentManager creates the ServiceComponentManager on first use, and
 * generatedComponent reaches the component through it. injectIfNeeded casts that component to
 * VpnServiceListener and passes this service to setService.
 */
package openvpn.core;

import android.net.VpnService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableVpnService extends VpnService implements GeneratedComponentManager {
    private final Object componentLock;
    private volatile ServiceComponentManager componentManager;
    private boolean injected;

    InjectableVpnService() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public final ServiceComponentManager getComponentManager() {
        // Double-checked locking: the volatile field plus the second null check under
        // componentLock leave one manager in place when threads race on first access.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    // Injects dependencies only once, before the service itself is created.
    protected void injectIfNeeded() {
        // The flag makes repeated calls, for example from a subclass's onCreate, do nothing.
        if (!injected) {
            injected = true;
            ((VpnServiceListener) generatedComponent()).setService(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so the component already holds this service when
        // the platform's creation logic runs.
        injectIfNeeded();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
