/*
 * Text view for a list's empty-state message; setMessage replaces the text, and start() begins an
 * opacity pulse that never ends by itself.
 */
package com.obralix.speedtest.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Message shown in place of an empty list. start() pulses it while a scan is running.
 */
public class EmptyStateView extends AppCompatTextView {

    public EmptyStateView(Context context) {
        this(context, null);
    }

    public EmptyStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setMessage(String message) {
        setText(message);
    }

    public final void start() {
        // Each pass fades from full opacity to 0.3 over 600 ms, and REVERSE plays it back again,
        // so a whole pulse takes 1.2 s and INFINITE keeps repeating it.
        AlphaAnimation pulse = new AlphaAnimation(1f, 0.3f);
        pulse.setDuration(600L);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        startAnimation(pulse);
    }
}
