// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd (play-services-ads-lite): every load fills; show
// draws nothing, reports shown, grants the reward and reports dismissed, on the main looper.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;

public abstract class RewardedAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        final Filled ad = new Filled(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }

    public abstract String getAdUnitId();

    public abstract ResponseInfo getResponseInfo();

    public abstract RewardItem getRewardItem();

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback);

    public abstract void setImmersiveMode(boolean immersiveModeEnabled);

    public abstract void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener);

    private static final class Filled extends RewardedAd {
        /**
         * A fixed reward of 1 of type "reward" for every ad, where the SDK takes amount and type
         * from the ad unit's settings.
         */
        private static final RewardItem REWARD = new RewardItem() {
            @Override
            public int getAmount() {
                return 1;
            }

            @Override
            public String getType() {
                return "reward";
            }
        };
        private final String adUnitId;
        private FullScreenContentCallback callback;

        Filled(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }

        @Override
        public ResponseInfo getResponseInfo() {
            return null;
        }

        @Override
        public RewardItem getRewardItem() {
            return REWARD;
        }

        @Override
        public FullScreenContentCallback getFullScreenContentCallback() {
            return callback;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
            this.callback = fullScreenContentCallback;
        }

        @Override
        public void setImmersiveMode(boolean immersiveModeEnabled) {
        }

        @Override
        public void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener) {
            new Handler(Looper.getMainLooper()).post(() -> {
                FullScreenContentCallback c = callback;
                if (c != null) {
                    c.onAdShowedFullScreenContent();
                    c.onAdImpression();
                }
                // The reward is granted at once, even with no callback set, where the SDK grants
                // it only after the user has watched enough of the ad.
                if (onUserEarnedRewardListener != null) onUserEarnedRewardListener.onUserEarnedReward(REWARD);
                if (c != null) c.onAdDismissedFullScreenContent();
            });
        }
    }
}
