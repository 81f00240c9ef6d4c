/*
 * Draws a filled, outlined card shape with rounded corners and a centred tab that sticks out from
 * its bottom edge. Size and colours come from XML attributes, with fallbacks to dimension and
 * colour resources. On each draw, onDraw rebuilds a single Path from the current size and padding
 * and paints it twice. setHeightKnob and setWidthLayoutTextViewMore change the tab size and
 * request a new layout.
 */
package com.obralix.vpn.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obralix.vpn.R;


public final class RectangleKnobView extends View {
    private float cornerRadius;
    private final float curveRatio;
    private Paint fillPaint;
    private int fillColor;
    private Paint strokePaint;
    private int strokeColor;
    private final Path path = new Path();
    private float knobWidth = getResources().getDimensionPixelSize(R.dimen.knob_rectangle_bg_default_width);
    private float knobHeight = getResources().getDimensionPixelSize(R.dimen.knob_rectangle_bg_default_height);
    /**
     * Computed once when the field is set up, from the default resource height; later changes to
     * knobHeight leave it unchanged.
     */
    private float doubleKnobHeight = knobHeight * 2;

    public RectangleKnobView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RectangleKnobView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.cornerRadius = getResources().getDisplayMetrics().density * 24.0f;
        this.strokeColor = ContextCompat.getColor(context, R.color.color_stroke_bg);
        this.fillColor = ContextCompat.getColor(context, R.color.color_fill_bg);
        this.curveRatio = 0.25f;
        // Styleable indices as read here: 0 fill colour, 1 stroke colour, 2 tab height, 3 corner
        // radius, 4 tab width. The TypedArray must be recycled once these are read.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RectangleKnobView, 0, 0);
        this.knobWidth = typedArray.getDimension(4, getResources().getDimensionPixelSize(R.dimen.knob_rectangle_bg_default_width));
        this.knobHeight = typedArray.getDimension(2, getResources().getDimensionPixelSize(R.dimen.knob_rectangle_bg_default_height));
        this.cornerRadius = typedArray.getDimension(3, getResources().getDimensionPixelSize(R.dimen.knob_rectangle_bg_default_radius));
        this.strokeColor = typedArray.getColor(1, ContextCompat.getColor(context, R.color.color_stroke_bg));
        this.fillColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.color_fill_bg));
        typedArray.recycle();
        this.strokePaint = new Paint();
        Paint stroke = this.strokePaint;
        stroke.setColor(this.strokeColor);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(2.0f);
        stroke.setAntiAlias(true);
        this.fillPaint = new Paint();
        Paint fill = this.fillPaint;
        fill.setColor(this.fillColor);
        fill.setStyle(Paint.Style.FILL);
        fill.setAntiAlias(true);
    }

    public final void setHeightKnob(float height) {
        this.knobHeight = height;
        requestLayout();
    }

    public final void setWidthLayoutTextViewMore(float width) {
        // The tab is made wider than the given width by the size50 dimension, leaving room around
        // the content it sits under.
        this.knobWidth = width + getContext().getResources().getDimensionPixelSize(R.dimen.size50);
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is rebuilt on every draw, so size or padding changes take effect without any
        // other invalidation step.
        this.path.reset();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // The card body is drawn clockwise from the top-left corner. Its bottom edge lies
        // knobHeight above the view's bottom so the tab fits below it.
        this.path.moveTo(left + this.cornerRadius, top);
        this.path.lineTo(right - this.cornerRadius, top);
        this.path.quadTo(right, top, right, top + this.cornerRadius);
        this.path.lineTo(right, (bottom - this.cornerRadius) - this.knobHeight);
        this.path.quadTo(right, bottom - this.knobHeight, right - this.cornerRadius, bottom - this.knobHeight);
        // The tab's shoulders lie knobWidth/2 on either side of the centre. Each side reaches down
        // to the bottom over doubleKnobHeight horizontally, with cubic control points set by
        // curveRatio. Example: width 400, knobWidth 200 and doubleKnobHeight 40 give shoulders at
        // x=300 and x=100, a flat bottom from x=260 to x=140, and first-curve controls at x=270
        // and x=290.
        this.path.lineTo((getWidth() / 2) + (this.knobWidth / 2), bottom - this.knobHeight);
        this.path.cubicTo(((getWidth() / 2) + (this.knobWidth / 2)) - (this.doubleKnobHeight * (1 - this.curveRatio)), bottom - this.knobHeight, ((getWidth() / 2) + (this.knobWidth / 2)) - (this.doubleKnobHeight * this.curveRatio), bottom, ((getWidth() / 2) + (this.knobWidth / 2)) - this.doubleKnobHeight, bottom);
        this.path.lineTo(((getWidth() / 2) - (this.knobWidth / 2)) + this.doubleKnobHeight, bottom);
        this.path.cubicTo(((getWidth() / 2) - (this.knobWidth / 2)) + (this.doubleKnobHeight * this.curveRatio), bottom, ((getWidth() / 2) - (this.knobWidth / 2)) + (this.doubleKnobHeight * (1 - this.curveRatio)), bottom - this.knobHeight, (getWidth() / 2) - (this.knobWidth / 2), bottom - this.knobHeight);
        // The curve back to the left side closes the card body before the path climbs to the
        // top-left corner.
        this.path.lineTo(left + this.cornerRadius, bottom - this.knobHeight);
        this.path.quadTo(left, bottom - this.knobHeight, left, (bottom - this.cornerRadius) - this.knobHeight);
        this.path.lineTo(left, top + this.cornerRadius);
        this.path.quadTo(left, top, left + this.cornerRadius, top);
        // The fill is painted first so the 2px stroke stays visible on top of it.
        canvas.drawPath(this.path, this.fillPaint);
        canvas.drawPath(this.path, this.strokePaint);
    }
}
