/*
 * Loads and shows a Google Mobile Ads rewarded ad for one ad unit. requestAd chooses a path:
 * failure when the config forbids ads, a deferred show while a load is running, an immediate show
 * when the shown flag is set, or a progress dialog plus a load that shows on completion. The load
 * callback stores the ad, attaches the full-screen callback and calls notifyClicked, which sets
 * shown. It shows at once if pendingShow is true. Show and dismiss events reach hub listeners,
 * while the reward and show failures go to the separate RewardListener.
 */
package ads2;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import consent.AdManager;
import consent.ConsentStringIds;
import consent.GoogleConsentManager;
import hb.AdLogger;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedAdLoader extends BaseAd {
  /**
   * Non-null from a successful load until dismissal or releaseAd.
   */
  private RewardedAd rewardedAd;
  /**
   * Separate from the hub listeners; it receives the earned reward and show failures only.
   */
  private RewardListener listener;
  private ProgressDialog progressDialog;
  /**
   * Read when a load completes; true makes the load callback show the ad immediately.
   */
  private boolean pendingShow;

  public RewardedAdLoader(Context context, String str) {
    super(context, str);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(str, "adId");
  }

  private final String getAdUnitId() {
    // Uses a fixed test unit id when the shared config asks for test ads, otherwise the ad id
    // given to the constructor.
    return AdManager.manager.getConfig().useTestAds() ? "ca-app-pub-3940256099942544/5224354917" : getAdId();
  }

  /**
   * Builds a new dialog only when none is visible, and makes it non-cancelable so the user cannot
   * dismiss it while waiting. Any exception is swallowed.
   */
  private final void showProgressDialog(Activity activity) {
    try {
      Dialog dialog = this.progressDialog;
      if (dialog == null || !dialog.isShowing()) {
        ProgressDialog progressDialog2 = new ProgressDialog(activity);
        this.progressDialog = progressDialog2;
        Intrinsics.checkNotNull(progressDialog2);
        progressDialog2.setTitle(activity.getString(ConsentStringIds.adm_ads_please_wait));
        ProgressDialog progressDialog3 = this.progressDialog;
        Intrinsics.checkNotNull(progressDialog3);
        progressDialog3.setMessage(activity.getString(ConsentStringIds.adm_reward_back_after_ads));
        Dialog dialog2 = this.progressDialog;
        Intrinsics.checkNotNull(dialog2);
        dialog2.setCancelable(false);
        Dialog dialog3 = this.progressDialog;
        Intrinsics.checkNotNull(dialog3);
        dialog3.setCanceledOnTouchOutside(false);
        Dialog dialog4 = this.progressDialog;
        Intrinsics.checkNotNull(dialog4);
        dialog4.show();
      }
    } catch (Exception ignored) {
    }
  }

  /**
   * The field is cleared only when the dialog was showing; a hidden dialog stays referenced until
   * showProgressDialog replaces it.
   */
  public final void dismissProgressDialog() {
    try {
      Dialog dialog = this.progressDialog;
      if (dialog != null) {
        Intrinsics.checkNotNull(dialog);
        if (dialog.isShowing()) {
          Dialog dialog2 = this.progressDialog;
          Intrinsics.checkNotNull(dialog2);
          dialog2.dismiss();
          this.progressDialog = null;
        }
      }
    } catch (Exception ignored) {
    }
  }

  /**
   * Returns true only when a stored ad exists and show was called. Every false path closes the
   * progress dialog so it cannot stay up.
   */
  public final boolean showRewardedAd(Activity activity) {
    if (activity == null) {
      dismissProgressDialog();
      return false;
    } else if (rewardedAd != null) {
      RewardedAd ad = rewardedAd;
      Intrinsics.checkNotNull(ad);
      // The earned-reward callback goes to onUserEarnedReward, which forwards it to the
      // RewardListener.
      ad.show(activity, rewardItem -> onUserEarnedReward(RewardedAdLoader.this, rewardItem));
      return true;
    } else {
      dismissProgressDialog();
      return false;
    }
  }

  /**
   * z is stored before the request is sent, so requestAd can still set pendingShow to true while
   * this load is in flight.
   */
  private final void loadRewardedAd(Activity activity, boolean z) {
    this.pendingShow = z;
    FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
      @Override
      public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        notifyShown();
      }

      @Override
      public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Clearing the ad makes showRewardedAd return false until another load stores a new one.
        rewardedAd = null;
        dismissProgressDialog();
        notifyDismissed();
      }

      @Override
      public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        super.onAdFailedToShowFullScreenContent(adError);
        AdLogger.logError("onAdFailedToShowFullScreenContent: " + adError.getMessage());
        dismissProgressDialog();
        // Show failures reach only the RewardListener; hub listeners and the loading and shown
        // flags are not changed.
        RewardedAdLoader.RewardListener listener = getListener(RewardedAdLoader.this);
        if (listener != null) {
          listener.onFailed(adError);
        }
      }

      @Override
      public void onAdImpression() {
        super.onAdImpression();
        dismissProgressDialog();
        notifyImpression();
      }
    };

    String adUnitId = getAdUnitId();
    RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {
      @Override
      public void onAdFailedToLoad(LoadAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        rewardedAd = null;
        CharSequence msg = error.getMessage();
        Intrinsics.checkNotNullExpressionValue(msg, "error.message");
        // The message part is added only when it is non-empty; for example, code 3 with an empty
        // message logs "\nErrorCode: 3\nid: " plus the unit id.
        String errMsg = (msg.length() > 0 ? 1 : 0) != 0 ? "\nErrorMsg: " + error.getMessage() : "";
        String errorMsg = "\nErrorCode: " + error.getCode() + errMsg + "\nid: " + adUnitId;
        AdLogger.logError(getLogTag() + " " + errorMsg);
        // BaseAd.notifyFailed clears loading and shown before hub listeners run.
        notifyFailed(error.getCode());
        dismissProgressDialog();
      }

      @Override
      public void onAdLoaded(RewardedAd rewardedAd) {
        Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
        AdLogger.logDebug("\n---\n[RewardedAd - onAdLoaded] adsId: " + adUnitId + "\n---");
        // The callback is attached before the ad is stored, so any later show already reports to
        // the hub.
        rewardedAd.setFullScreenContentCallback(fullScreenContentCallback);
        setRewardedAd(RewardedAdLoader.this, rewardedAd);
        // Sets shown true and loading false, which sends the next requestAd down its direct-show
        // branch.
        notifyClicked();
        if (pendingShow) {
          showRewardedAd(activity);
        }
      }
    };

    // Set before the request; only notifyFailed or notifyClicked in BaseAd clear it again.
    setLoading(true);
    AdRequest adRequest = new AdRequest.Builder().build();
    Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
    RewardedAd.load(activity, adUnitId, adRequest, loadCallback);
  }

  /**
   * Forwards the reward item to the RewardListener when one is set.
   */
  private static final void onUserEarnedReward(RewardedAdLoader loader, RewardItem rewardItem) {
    Intrinsics.checkNotNullParameter(loader, "this$0");
    Intrinsics.checkNotNullParameter(rewardItem, "rewardItem");
    RewardListener listener = loader.listener;
    if (listener != null) {
      listener.onRewarded(rewardItem);
    }
  }

  /**
   * Loads without showing, and only when canShow passes, so no load starts while another runs or
   * while the id is marked failed.
   */
  public final void preloadAd(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    if (canShow()) {
      loadRewardedAd(activity, false);
    }
  }

  public final void requestAd(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    if (!AdManager.manager.getConfig().canShowAd()) {
      AdLogger.logError("notifyAdLoadFailed when canShowAd = false \nisFullVersion: " + AdManager.manager.getConfig().isFullVersion() + " \ncanRequestAds: " + GoogleConsentManager.Companion.getInstance(activity).canRequestAds());
      // Code -1 distinguishes this refusal from load errors and from the -101 default.
      notifyFailed(-1);
    } else if (isLoading()) {
      // No second request is sent; the in-flight load callback will show the ad.
      pendingShow = true;
    } else if (isShown()) {
      // The shown flag was set by the last successful load.
      showRewardedAd(activity);
    } else {
      this.showProgressDialog(activity);
      loadRewardedAd(activity, true);
    }
  }

  @Override
  public void releaseAd() {
    if (rewardedAd != null) {
      rewardedAd = null;
    }
  }

  /**
   * Static accessors let the callbacks reach private state through an explicit loader argument.
   */
  public static final RewardListener getListener(RewardedAdLoader loader) {
    return loader.listener;
  }

  public static final boolean isPendingShow(RewardedAdLoader loader) {
    return loader.pendingShow;
  }

  public static final void setRewardedAd(RewardedAdLoader loader, RewardedAd ad) {
    loader.rewardedAd = ad;
  }

  /**
   * Lets a caller stop an in-flight load from showing the ad when it completes.
   */
  public final void clearPendingShow() {
    pendingShow = false;
  }

  public final void setListener(RewardListener rewardListener) {
    this.listener = rewardListener;
  }

  @Override
  public void loadAd() {
  }

  /**
   * onRewarded comes from the show callback; onFailed covers show failures only, since load
   * failures go through notifyFailed.
   */
  public interface RewardListener {
    void onRewarded(RewardItem rewardItem);

    void onFailed(AdError adError);
  }
}
