/*
 * InjectableSplashActivity casts the generated component to this type to inject a SplashActivity.
 */
package com.obralix.vpn.ui;

public interface SplashActivityInjector {
    void inject(SplashActivity activity);
}
