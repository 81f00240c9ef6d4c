package com.obralix.vpn.widget;

/**
 * The view component implements this to inject TohDataTextView.
 */
public interface DataTextViewInjector {
    void inject(TohDataTextView view);
}
