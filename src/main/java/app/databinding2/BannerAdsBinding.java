/*
 * Binds an already inflated banner layout; there is only bind and no inflate. The root frame
 * serves as both root and container, and ad_container is the one child bind requires.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obralix.vpn.R;

/**
 * Views of the included banner-ads layout: the frame (container) and the ad container inside it.
 */
public final class BannerAdsBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FrameLayout container;

    public final FrameLayout adContainer;

    private BannerAdsBinding(FrameLayout rootView, FrameLayout container, FrameLayout adContainer) {
        this.rootView = rootView;
        this.container = container;
        this.adContainer = adContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static BannerAdsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // The same root view is passed twice, so container and getRoot return one object. A
            // root that is not a FrameLayout throws ClassCastException here.
            return new BannerAdsBinding((FrameLayout) rootView, (FrameLayout) rootView,
                    adContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
