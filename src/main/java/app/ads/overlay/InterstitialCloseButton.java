/*
 * Builds a frame around a single image button used as an overlay close control. The constructor
 * pads and sizes the button from the given margins, picks its icon through updateCloseImage, and
 * fades it in when mt.b1 holds a positive duration. Taps on either the frame or the button go to
 * onClick, which forwards them to the CloseListener.
 */
package app.ads.overlay;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.gh0;
import com.google.android.gms.internal.ads.mt;
import com.google.android.gms.internal.ads.nh0;

import ads.client.AdConfigProvider;
import ads.client.AdsSettings;
import drawables.CloseIconResources;
import platform.FeatureFlags;
import runtime.AppEnvironment;

/**
 * Manages the X close button associated with overlays.
 */
public final class InterstitialCloseButton extends FrameLayout implements View.OnClickListener {
    private final ImageButton closeButton;
    private final CloseListener listener;

    public InterstitialCloseButton(Context context, CloseButtonMargins margins, CloseListener listener) {
        super(context);
        this.listener = listener;
        // The frame listens as well as the button, so taps anywhere in the frame reach onClick.
        setOnClickListener(this);
        ImageButton imageButton = new ImageButton(context);
        closeButton = imageButton;
        updateCloseImage();
        imageButton.setBackgroundColor(0);
        imageButton.setOnClickListener(this);
        AdsSettings.getInstance();
        int leftMargin = gh0.B(context, margins.left);
        AdsSettings.getInstance();
        // Top padding is fixed at 0 whatever the margins hold, and the height below adds no top
        // margin either.
        int topMargin = gh0.B(context, 0);
        AdsSettings.getInstance();
        int rightMargin = gh0.B(context, margins.right);
        AdsSettings.getInstance();
        int bottomMargin = gh0.B(context, margins.bottom);
        imageButton.setPadding(leftMargin, topMargin, rightMargin, bottomMargin);
        imageButton.setContentDescription("Interstitial close button");
        AdsSettings.getInstance();
        // Width adds both side margins to the icon size, height only the bottom one; size 32, left
        // 4, right 4, bottom 6 gives 40 by 38 before gh0.B.
        int width = gh0.B(context, margins.size + margins.left + margins.right);
        AdsSettings.getInstance();
        int height = gh0.B(context, margins.size + margins.bottom);
        // Gravity 17 is Gravity.CENTER.
        addView(imageButton, new LayoutParams(width, height, 17));
        // A positive value becomes the fade duration in milliseconds; zero or less skips the fade
        // and leaves the button opaque.
        long fadeAnimDelay = ((Long) AdConfigProvider.getInstance().a(mt.b1)).longValue();
        if (fadeAnimDelay > 0) {
            FadeInListener fadeAnimListener = null;
            // With mt.c1 false the fade still runs, only with a null listener.
            if (((Boolean) AdConfigProvider.getInstance().a(mt.c1)).booleanValue()) {
                fadeAnimListener = new FadeInListener(this);
            }
            imageButton.setAlpha(0.0f);
            imageButton.animate().alpha(1.0f).setDuration(fadeAnimDelay).setListener(fadeAnimListener);
        }
    }

    /**
     * Uses the platform btn_dialog icon unless the feature is supported, resources exist, and the
     * configured name is "white" or "black" and its drawable loads; any other name, such as empty,
     * "default" or "red", gets the fallback.
     */
    private final void updateCloseImage() {
        String closeButtonImageName = (String) AdConfigProvider.getInstance().a(mt.a1);
        if (FeatureFlags.isSupported() && !TextUtils.isEmpty(closeButtonImageName) && !"default".equals(closeButtonImageName)) {
            Resources resources = AppEnvironment.get().e();
            if (resources != null) {
                Drawable closeButtonImage = null;
                try {
                    if ("white".equals(closeButtonImageName)) {
                        closeButtonImage = resources.getDrawable(CloseIconResources.whiteCloseIcon);
                    } else if ("black".equals(closeButtonImageName)) {
                        closeButtonImage = resources.getDrawable(CloseIconResources.blackCloseIcon);
                    }
                } catch (Resources.NotFoundException e) {
                    // The drawable stays null after this, so the null check below still sets the
                    // default icon.
                    nh0.b("Close button resource not found, falling back to default.");
                }
                if (closeButtonImage == null) {
                    closeButton.setImageResource(android.R.drawable.btn_dialog);
                    return;
                }
                closeButton.setImageDrawable(closeButtonImage);
                closeButton.setScaleType(ImageView.ScaleType.CENTER);
                return;
            }
            closeButton.setImageResource(android.R.drawable.btn_dialog);
            return;
        }
        closeButton.setImageResource(android.R.drawable.btn_dialog);
    }

    public final void setCloseButtonHidden(boolean hidden) {
        if (hidden) {
            closeButton.setVisibility(8);
            // The duration is read again, and the fade is cancelled only when one would have
            // started.
            if (((Long) AdConfigProvider.getInstance().a(mt.b1)).longValue() > 0) {
                closeButton.animate().cancel();
                closeButton.clearAnimation();
            }
            return;
        }
        closeButton.setVisibility(0);
    }

    // Gives other classes of this package access to the close button.
    static ImageButton getCloseButton(InterstitialCloseButton button) {
        return button.closeButton;
    }

    @Override
    public final void onClick(View v) {
        CloseListener closeListener = this.listener;
        if (closeListener != null) {
            closeListener.onCloseButtonClicked();
        }
    }
}
