/*
 * Base for clickable link spans whose text color depends on a pressed flag, which
 * AutoLinkMovementMethod sets during touches; subclasses supply the click action.
 */
package com.obralix.vpn.ui.custom.autolink_textview;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

abstract class ClickableAutoLinkSpan extends ClickableSpan {
    private int normalColor;
    private int pressedColor;
    private boolean underlined;

    private boolean pressed;

    ClickableAutoLinkSpan(int normalColor, int pressedColor, boolean underlined) {
        this.normalColor = normalColor;
        this.pressedColor = pressedColor;
        this.underlined = underlined;
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The color is chosen again on every redraw, so a setPressed change shows once the text
        // redraws; bgColor 0 draws no background behind the link.
        int color = pressed ? pressedColor : normalColor;
        ds.setColor(color);
        ds.bgColor = 0;
        ds.setUnderlineText(underlined);
    }


    void setPressed(boolean pressed) {
        this.pressed = pressed;
    }
}
