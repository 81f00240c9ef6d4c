// Stand-in for com.agrawalsuneet.dotsloader.loaders.LinearDotsLoader (dotsloader): a row of dots in which one
// dot, stepping along while the view is shown, takes the selected colour.
package com.agrawalsuneet.dotsloader.loaders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearDotsLoader extends LinearLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int noOfDots = 3;
    private int dotsRadius = 10;
    private int dotsDist = 10;
    private int defaultColor = Color.LTGRAY;
    private int selectedColor = Color.DKGRAY;
    private int animDur = 500;
    private int selected;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            selected = (selected + 1) % Math.max(1, noOfDots);
            invalidate();
            postDelayed(this, animDur);
        }
    };

    public LinearDotsLoader(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    /**
     * In this stub none of the three constructors reads the loader's own XML attributes, such as
     * the dot count, radius or colours, so values set in a layout are ignored and the field
     * defaults stay. The dotsloader library reads them from the attrs.
     */
    public LinearDotsLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public LinearDotsLoader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public int getNoOfDots() {
        return noOfDots;
    }

    public void setNoOfDots(int noOfDots) {
        this.noOfDots = noOfDots;
        requestLayout();
    }

    public int getDotsRadius() {
        return dotsRadius;
    }

    public void setDotsRadius(int dotsRadius) {
        this.dotsRadius = dotsRadius;
        requestLayout();
    }

    public int getDotsDist() {
        return dotsDist;
    }

    public void setDotsDist(int dotsDist) {
        this.dotsDist = dotsDist;
        requestLayout();
    }

    public int getDefaultColor() {
        return defaultColor;
    }

    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        invalidate();
    }

    public int getAnimDur() {
        return animDur;
    }

    public void setAnimDur(int animDur) {
        this.animDur = animDur;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = noOfDots * 2 * dotsRadius + Math.max(0, noOfDots - 1) * dotsDist + getPaddingLeft() + getPaddingRight();
        int height = 2 * dotsRadius + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + dotsRadius;
        for (int i = 0; i < noOfDots; i++) {
            paint.setColor(i == selected ? selectedColor : defaultColor);
            float cx = getPaddingLeft() + dotsRadius + i * (2 * dotsRadius + dotsDist);
            canvas.drawCircle(cx, cy, dotsRadius, paint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(step);
        postDelayed(step, animDur);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
