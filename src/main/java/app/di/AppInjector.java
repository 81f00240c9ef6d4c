package app.di;

import com.obralix.vpn.BaseApplication;

/**
 * Implemented by InitializerBase, so its concrete subclass must supply injectApplication.
 */
public interface AppInjector {

    /**
     * Inject dependencies into the given application.
     *
     * @param application The application for which dependencies will be injected.
     */
    void injectApplication(BaseApplication application);
}
