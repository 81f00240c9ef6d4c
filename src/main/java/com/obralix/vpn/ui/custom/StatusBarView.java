/*
 * A blank view whose height is set to the system status bar height after inflation, so content
 * laid out below it starts under the bar.
 */
package com.obralix.vpn.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.BarUtils;

public final class StatusBarView extends View {

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        StatusBarView view = this;
        // The resize is posted so it runs once the view has been added to its parent and has
        // layout params, which may still be null while onFinishInflate runs.
        post(() -> updateHeight(view));
    }

    // Makes the view exactly as tall as the system status bar
    private static void updateHeight(StatusBarView view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = BarUtils.getStatusBarHeight();
        view.setLayoutParams(layoutParams);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
