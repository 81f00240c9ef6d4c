/*
 * Text view that shows the data remaining. Hilt injects the DataRemainingManager from the
 * constructor. While attached, the view is registered with the manager and shows each remaining
 * byte count as a short file size. Attaching also pushes the current value at once, so the text is
 * filled before the first change arrives, and detaching unregisters the view so the manager stops
 * calling it.
 */
package com.obralix.vpn.widget;

import android.content.Context;
import android.text.format.Formatter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.manager.DataRemainingManager;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Shows the free data left. It listens to the DataRemainingManager while attached to a window.
 */
public class TohDataTextView extends AppCompatTextView implements GeneratedComponentManager<Object>,
        DataRemainingManager.Listener {
    // Written by TohDataTextViewBinder.
    DataRemainingManager remainingManager;
    private ViewComponentManager componentManager;
    private boolean injected = false;

    public TohDataTextView(Context context) {
        this(context, null);
    }

    public TohDataTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TohDataTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both shorter constructors delegate here, so injection runs on every construction path,
        // before the view can be attached.
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Created on first use, which is the inject() call made during construction.
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((DataTextViewInjector) generatedComponent()).inject((TohDataTextView) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // If no manager was injected, the view neither registers nor updates its text.
        if (remainingManager != null) {
            remainingManager.addListener(this);
            onRemainingChanged(remainingManager.getRemainingBytes());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (remainingManager != null) {
            remainingManager.removeListener(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onRemainingChanged(long remain) {
        // Listeners may be called off the main thread.
        post(() -> setText(Formatter.formatShortFileSize(getContext(), remain)));
    }

    /**
     * This view shows only the remaining amount, so usage changes are ignored.
     */
    @Override
    public void onUsageChanged(long usageDownload, long usageUpload) {
    }
}
