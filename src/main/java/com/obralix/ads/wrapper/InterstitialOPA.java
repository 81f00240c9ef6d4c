/*
 * Wraps one Google Mobile Ads interstitial: load fetches it, and show displays it or, if it is not
 * ready, remembers the activity so the load callback shows it on arrival. The loaded ad is dropped
 * after it is dismissed or fails to show, so each load serves at most one showing. destroy marks
 * the wrapper dead and clears listener, ad and pending activity, and later load results are
 * ignored.
 */
package com.obralix.ads.wrapper;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads2.AdStateListener;

/**
 * The interstitial shown on the splash screen ("OPA"): loads one ad, shows it as soon as it is
 * loaded once show was asked for, and reports loaded, closed or failed to its listener.
 */
public final class InterstitialOPA {
    private final Context context;
    private final String adUnitId;
    private AdStateListener listener;
    private InterstitialAd interstitialAd;
    private Activity pendingActivity;
    private int splashBackground;
    private boolean destroyed;

    public InterstitialOPA(Context context, String adUnitId) {
        this.context = context.getApplicationContext();
        this.adUnitId = adUnitId;
    }

    /**
     * Drawable shown as the activity's window background while the ad is on screen.
     */
    public void setSplashBackground(int drawableRes) {
        this.splashBackground = drawableRes;
    }

    public void setListener(AdStateListener listener) {
        this.listener = listener;
    }

    public void load() {
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                // A load that completes after destroy is dropped, so no ad or callback outlives
                // the wrapper.
                if (destroyed) {
                    return;
                }
                interstitialAd = ad;
                if (listener != null) {
                    listener.onLoaded();
                }
                // The pending activity is cleared before show is called; the ad is set by then, so
                // show takes the display path instead of pending again.
                if (pendingActivity != null) {
                    Activity activity = pendingActivity;
                    pendingActivity = null;
                    show(activity);
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                // A failed load also drops any pending show request, so a later load will not show
                // unless show is called again.
                pendingActivity = null;
                if (!destroyed && listener != null) {
                    listener.onFailed();
                }
            }
        });
    }

    /**
     * Shows the loaded ad; before it has loaded, the ad is shown once loading completes.
     */
    public void show(Activity activity) {
        InterstitialAd ad = interstitialAd;
        // When called before the load finishes, only the latest activity is kept, replacing one
        // from an earlier call.
        if (ad == null) {
            pendingActivity = activity;
            return;
        }
        if (splashBackground != 0) {
            activity.getWindow().setBackgroundDrawableResource(splashBackground);
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Clearing the ad after dismissal means another show pends until a new load
                // succeeds.
                interstitialAd = null;
                if (listener != null) {
                    listener.onClosed();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                interstitialAd = null;
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
        ad.show(activity);
    }

    public void destroy() {
        destroyed = true;
        pendingActivity = null;
        listener = null;
        interstitialAd = null;
    }
}
