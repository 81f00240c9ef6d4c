package com.obralix.vpn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The main screen's connect switch. A tap flips the switch, then goes to the listener set with
 * setSwitchOnClickListener, which receives this view and reads the new state.
 */
public class TohSwitch extends FrameLayout {
    private final SwitchCompat switchView;

    public TohSwitch(Context context) {
        this(context, null);
    }

    public TohSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TohSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        switchView = new SwitchCompat(context);
        switchView.setClickable(false);
        switchView.setFocusable(false);
        addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setClickable(true);
    }

    public boolean getChecked() {
        return switchView.isChecked();
    }

    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    public void setSwitchOnClickListener(OnClickListener listener) {
        setOnClickListener(v -> {
            setChecked(!getChecked());
            listener.onClick(v);
        });
    }
}
