/*
 * Turns touches on a TextView into press feedback and clicks for ClickableAutoLinkSpan links. A
 * down event finds the span under the finger, marks it pressed and selects its text. Moving off
 * that span cancels the press. Any other action releases the span and, if it is still pressed,
 * lets LinkMovementMethod deliver the click. The pressedSpan field carries the span from one event
 * to the next.
 */
package com.obralix.vpn.ui.custom.autolink_textview;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

class AutoLinkMovementMethod extends LinkMovementMethod {
    private ClickableAutoLinkSpan pressedSpan;

    /**
     * Shifts the touch point into text coordinates by taking off padding and adding scroll, then
     * maps the line and x position to a character offset; returns the first span at that offset,
     * or null if there is none.
     */
    private ClickableAutoLinkSpan findClickableSpan(TextView textView, Spannable spannable, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        x -= textView.getTotalPaddingLeft();
        y -= textView.getTotalPaddingTop();

        x += textView.getScrollX();
        y += textView.getScrollY();

        Layout layout = textView.getLayout();
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableAutoLinkSpan[] link = spannable.getSpans(offset, offset, ClickableAutoLinkSpan.class);

        if (link.length > 0)
            return link[0];
        else
            return null;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            pressedSpan = findClickableSpan(widget, buffer, event);
            if (pressedSpan != null) {
                pressedSpan.setPressed(true);
                Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan));
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            ClickableAutoLinkSpan touchedSpan = findClickableSpan(widget, buffer, event);
            if (pressedSpan != null && touchedSpan != pressedSpan) {
                pressedSpan.setPressed(false);
                pressedSpan = null;
                Selection.removeSelection(buffer);
            }
        } else {
            // Only a span still pressed since the down event gets the click, so a drag that left
            // the link triggers nothing.
            if (pressedSpan != null) {
                pressedSpan.setPressed(false);
                super.onTouchEvent(widget, buffer, event);
            }
            pressedSpan = null;
            Selection.removeSelection(buffer);
        }
        // Every event is reported as handled, including touches that hit no link.
        return true;
    }
}
