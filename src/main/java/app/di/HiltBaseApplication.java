package app.di;

import app.MainApplication;
import com.obralix.vpn.BaseApplication;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * Owns the app component and gives the je.a_2 module this application instance.
 */
public abstract class HiltBaseApplication extends MainApplication
        implements le.c_2 {

    /**
     * The supplier builds a new DaggerAppComponent when the component manager first asks for it.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            new ComponentSupplier() {
                @Override
                public Object get() {
                    return DaggerAppComponent.builder().setAppModule(new je.a_2(HiltBaseApplication.this)).build();
                }
            });

    private boolean injected = false;

    // Injects the application only once, before the superclass's onCreate runs.
    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a call made during injection returns at once.
            // If injection throws, the flag stays set and later calls do not retry. The cast
            // requires the built component to implement ApplicationInjector.
            injected = true;
            ((ApplicationInjector) generatedComponent()).injectApplication((BaseApplication) le.e_2.a(this));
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
