/*
 * Layout base that injects the concrete view while it is being constructed, through the component
 * of a ViewComponentManager that is created only when first needed.
 */
package com.obralix.vpn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of TohSetting: injects the view in its constructor, before TohSetting's own init runs.
 */
public abstract class TohRelativeLayoutBase extends RelativeLayout implements GeneratedComponentManager<Object> {
    private ViewComponentManager componentManager;
    private boolean injected = false;

    public TohRelativeLayoutBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // inject() casts this view to TohSetting, so only TohSetting can extend this class without
        // failing here.
        inject();
    }

    public final ViewComponentManager getComponentManager() {
        // Built on first use, so the manager exists however early generatedComponent is called.
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected void inject() {
        // The flag limits injection to a single run, even when an override calls inject() again.
        if (!injected) {
            injected = true;
            ((SettingViewInjector) generatedComponent()).inject((TohSetting) UnsafeCasts.unsafeCast(this));
        }
    }
}
