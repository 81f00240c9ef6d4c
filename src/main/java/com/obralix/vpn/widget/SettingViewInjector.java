package com.obralix.vpn.widget;

/**
 * The view component implements this to inject TohSetting.
 */
public interface SettingViewInjector {
    void inject(TohSetting view);
}
