package app.di;

import app.MainApplication;
import com.obralix.vpn.BaseApplication;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Owns the app component and gives the ApplicationContextModule this application instance.
 */
public abstract class HiltBaseApplication extends MainApplication
        implements GeneratedComponentManagerHolder {

    /**
     * The supplier builds a new DaggerAppComponent when the component manager first asks for it.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            new ComponentSupplier() {
                @Override
                public Object get() {
                    return DaggerAppComponent.builder().setAppModule(new ApplicationContextModule(HiltBaseApplication.this)).build();
                }
            });

    private boolean injected = false;

    // Injects the application only once, before the superclass's onCreate runs.
    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a call made during injection returns at once.
            // If injection throws, the flag stays set and later calls do not retry. The cast
            // requires the built component to implement AppInjector.
            injected = true;
            ((AppInjector) generatedComponent()).injectApplication(UnsafeCasts.<BaseApplication>unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Building the component first lets MainApplication.onCreate use it.
        inject();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }
}
