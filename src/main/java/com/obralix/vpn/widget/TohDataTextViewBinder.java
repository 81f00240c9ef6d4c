/*
 * Copies the injected DataRemainingManager into TohDataTextView's package-private field, so this
 * class must stay in the same package.
 */
package com.obralix.vpn.widget;

import app.manager.DataRemainingManager;

/**
 * Members injector for TohDataTextView.
 */
public final class TohDataTextViewBinder {
    public static void injectRemainingManager(TohDataTextView instance, DataRemainingManager remainingManager) {
        instance.remainingManager = remainingManager;
    }
}
