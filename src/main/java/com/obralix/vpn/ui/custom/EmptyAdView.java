/*
 * A vertical, centred layout with a message TextView above a FrameLayout that holds a banner ad.
 * The message and its colour come from the view's styled attributes, falling back to a string
 * resource and to black. The banner container stays hidden until loadAd shows it and creates the
 * banner. resume acts only on a banner that loadAd has already created, so calling resume before
 * loadAd does nothing.
 */
package com.obralix.vpn.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.blankj.utilcode.util.ConvertUtils;
import com.obralix.vpn.R;

public final class EmptyAdView extends LinearLayout {
    /**
     * Both child views stay null when the view is built with a null context, because setupViews
     * returns before creating them.
     */
    private TextView emptyTextView;
    private FrameLayout adContainer;

    public EmptyAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews(context, attrs);
    }

    private final void setupViews(Context context, AttributeSet attrs) {
        // With a null context, all setup is skipped, including orientation, children and
        // attributes.
        if (context == null) {
            return;
        }
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyAdView);

        emptyTextView = new TextView(getContext());
        adContainer = new FrameLayout(getContext());

        // 8dp is converted to pixels for the current screen, for example 16 px at density 2.0, and
        // applied on all four sides.
        int padding = ConvertUtils.dp2px(8);
        emptyTextView.setPadding(padding, padding, padding, padding);

        emptyTextView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(emptyTextView);
        addView(adContainer);

        // Ads container will be invisible by default
        adContainer.setVisibility(View.GONE);

        // The styled attributes are read and recycled only inside this branch.
        if (typedArray != null) {
            // Index 0 is read as the message text and index 1 as the text color, matching
            // R.styleable.EmptyAdView.
            CharSequence msgEmpty = typedArray.getText(0);
            // A missing or empty text attribute falls back to the default empty-data message.
            if (TextUtils.isEmpty(msgEmpty)) {
                msgEmpty = context.getString(R.string.msg_empty_data);
            }
            emptyTextView.setText(msgEmpty);
            // The colour falls back to black when the attribute is not set.
            emptyTextView.setTextColor(typedArray.getColor(1, Color.BLACK));
            typedArray.recycle();
        }
    }

    public EmptyAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * A null message is ignored, while an empty string still clears the text.
     */
    public final void setMessage(String message) {
        if (message != null)
            emptyTextView.setText(message);
    }

    /**
     * Only positive values are treated as string resource ids, so 0 or a negative value leaves the
     * text unchanged.
     */
    public final void setMessage(int message) {
        if (message > 0)
            emptyTextView.setText(getContext().getString(message));
    }

    public final void setTextColor(int color) {
        emptyTextView.setTextColor(color);
    }

    /**
     * This stays null until the first loadAd call.
     */
    private ads2.BannerAd bannerAd;

    /** Shows the ad container and loads the empty-screen banner into it, once. */
    public final void loadAd() {
        adContainer.setVisibility(View.VISIBLE);
        // The banner is created only on the first call; later calls just make the container
        // visible again.
        if (bannerAd == null) {
            bannerAd = new ads2.BannerAd(getContext(), com.obralix.ads.models.AdsId.banner_empty_screen);
            bannerAd.showNormalAd(adContainer);
        }
    }

    /** Puts the loaded banner, if any, back into the container after its screen comes back. */
    public final void resume() {
        // Before loadAd has created the banner, this does nothing.
        if (bannerAd != null) {
            bannerAd.loadAd();
        }
    }
}
