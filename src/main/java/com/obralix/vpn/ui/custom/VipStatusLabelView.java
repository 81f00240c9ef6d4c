/*
 * A small rounded label that shows "VIP" or "free" text with a matching background; it starts as
 * free and setVipStatus switches between the two.
 */
package com.obralix.vpn.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.obralix.vpn.R;

public final class VipStatusLabelView extends FrameLayout {
    private TextView statusLabel;

    public final void setVipStatus(boolean isVip) {
        // The text and background change together, so the label never pairs VIP text with the free
        // background.
        this.statusLabel.setText(isVip ? R.string.lbl_vip : R.string.free);
        this.statusLabel.setBackgroundResource(isVip ? R.drawable.bg_round_vip : R.drawable.bg_round_free);
    }

    public VipStatusLabelView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.statusLabel = new TextView(context);
        this.statusLabel.setText(R.string.free);
        // -1 is fully opaque white as an ARGB int.
        this.statusLabel.setTextColor(-1);
        // Unit 0 means pixels, matching getDimension, which already returns a pixel value.
        this.statusLabel.setTextSize(0, this.statusLabel.getResources().getDimension(R.dimen.text10));
        this.statusLabel.setBackgroundResource(R.drawable.bg_round_free);
        this.statusLabel.setAllCaps(true);
        int padding1 = ConvertUtils.dp2px(0.3f);
        int padding2 = ConvertUtils.dp2px(10.0f);
        this.statusLabel.setPadding(padding2, padding1, padding2, padding1);
        // -2 is WRAP_CONTENT, so both the label and this frame shrink to fit the text plus
        // padding.
        this.statusLabel.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        addView(this.statusLabel);
        setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
    }
}
