/*
 * Stores the given PremiumManager in a TohSetting's providePremiumManager field, injecting it from
 * outside.
 */
package com.obralix.vpn.widget;

import app.manager.PremiumManager;

/**
 * Members injector for TohSetting.
 */
public final class TohSettingBinder {
    public static void injectSettingManager(TohSetting instance, PremiumManager premiumManager) {
        instance.providePremiumManager = premiumManager;
    }
}
