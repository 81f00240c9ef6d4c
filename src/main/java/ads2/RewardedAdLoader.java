package ads2;

import ag.Intrinsics;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import consent.AdManager;
import consent.ConsentStringIds;
import consent.GoogleConsentManager;
import hb.AdLogger;

import x5.k_2;
import x5.l_2;

/**
 * Loads and shows one rewarded ad. pendingShow tells the load callback whether to show it as soon
 * as it arrives.
 */
public final class RewardedAdLoader extends BaseAd {
  private p6.c_2 rewardedAd;
  private RewardListener listener;
  private ProgressDialog progressDialog;
  private boolean pendingShow;

  public RewardedAdLoader(Context context, String str) {
    super(context, str);
    Intrinsics.f(context, "context");
    Intrinsics.f(str, "adId");
  }

  private final String getAdUnitId() {
    // In test mode a fixed unit id is used instead of adId.
    return AdManager.manager.getConfig().useTestAds() ? "ca-app-pub-3940256099942544/5224354917" : getAdId();
  }

  private final void showProgressDialog(Activity activity) {
    try {
      Dialog dialog = this.progressDialog;
      // A new dialog is built only when none is showing, so repeated calls do not stack dialogs.
      if (dialog == null || !dialog.isShowing()) {
        ProgressDialog progressDialog2 = new ProgressDialog(activity);
        this.progressDialog = progressDialog2;
        Intrinsics.c(progressDialog2);
        progressDialog2.setTitle(activity.getString(ConsentStringIds.adm_ads_please_wait));
        ProgressDialog progressDialog3 = this.progressDialog;
        Intrinsics.c(progressDialog3);
        progressDialog3.setMessage(activity.getString(ConsentStringIds.adm_reward_back_after_ads));
        Dialog dialog2 = this.progressDialog;
        Intrinsics.c(dialog2);
        dialog2.setCancelable(false);
        Dialog dialog3 = this.progressDialog;
        Intrinsics.c(dialog3);
        dialog3.setCanceledOnTouchOutside(false);
        Dialog dialog4 = this.progressDialog;
        Intrinsics.c(dialog4);
        dialog4.show();
      }
    } catch (Exception ignored) {
    }
  }

  public final void dismissProgressDialog() {
    try {
      Dialog dialog = this.progressDialog;
      if (dialog != null) {
        Intrinsics.c(dialog);
        if (dialog.isShowing()) {
          Dialog dialog2 = this.progressDialog;
          Intrinsics.c(dialog2);
          dialog2.dismiss();
          // The reference is dropped only after a dismiss. A dialog that exists but is not showing
          // stays held.
          this.progressDialog = null;
        }
      }
    } catch (Exception ignored) {
    }
  }

  /**
   * Returns true only when an ad is held and handed to the activity. Otherwise the progress dialog
   * is closed and false is returned.
   */
  public final boolean showRewardedAd(Activity activity) {
    if (activity == null) {
      dismissProgressDialog();
      return false;
    } else if (rewardedAd != null) {
      p6.c_2 ad = rewardedAd;
      Intrinsics.c(ad);
      // The reward goes to the RewardListener, not to the hub listeners.
      ad.d(activity, rewardItem -> onUserEarnedReward(RewardedAdLoader.this, rewardItem));
      return true;
    } else {
      dismissProgressDialog();
      return false;
    }
  }

  private final void loadRewardedAd(Activity activity, boolean z) {
    // Set before the request so that a requestAd during loading can flip it to true before the
    // load callback reads it.
    this.pendingShow = z;
    k_2 fullScreenContentCallback = new k_2() {
      @Override
      public void a() {
        super.a();
        notifyShown();
      }

      @Override
      public void b() {
        super.b();
        // Clearing the ad after dismissal forces a fresh load next time.
        rewardedAd = null;
        dismissProgressDialog();
        notifyDismissed();
      }

      @Override
      public void c(x5.a_2 adError) {
        Intrinsics.f(adError, "adError");
        super.c(adError);
        AdLogger.logError("onAdFailedToShowFullScreenContent: " + adError.c());
        dismissProgressDialog();
        // Show failures go only to the RewardListener. Hub listeners get no onFailed here, and the
        // loading and shown flags are left unchanged.
        RewardedAdLoader.RewardListener listener = getListener(RewardedAdLoader.this);
        if (listener != null) {
          listener.onFailed(adError);
        }
      }

      @Override
      public void e() {
        super.e();
        dismissProgressDialog();
        notifyImpression();
      }
    };

    String adUnitId = getAdUnitId();
    p6.d_2 loadCallback = new p6.d_2() {
      @Override
      public void a(l_2 error) {
        Intrinsics.f(error, "error");
        rewardedAd = null;
        CharSequence msg = error.c();
        Intrinsics.e(msg, "error.message");
        // The message part is added only when non-empty. For example, code 3 with message "No
        // fill" gives "\nErrorCode: 3\nErrorMsg: No fill\nid: …".
        String errMsg = (msg.length() > 0 ? 1 : 0) != 0 ? "\nErrorMsg: " + error.c() : "";
        String errorMsg = "\nErrorCode: " + error.a() + errMsg + "\nid: " + adUnitId;
        AdLogger.logError(getLogTag() + " " + errorMsg);
        // notifyFailed resets loading and shown before listeners run.
        notifyFailed(error.a());
        dismissProgressDialog();
      }

      @Override
      public void b(p6.c_2 rewardedAd) {
        Intrinsics.f(rewardedAd, "rewardedAd");
        AdLogger.logDebug("\n---\n[RewardedAd - onAdLoaded] adsId: " + adUnitId + "\n---");
        // The callback is attached before the ad is stored, so every later show event is reported.
        rewardedAd.c(fullScreenContentCallback);
        setRewardedAd(RewardedAdLoader.this, rewardedAd);
        // Marks the ad as loaded (shown true, loading false) before any immediate show.
        notifyClicked();
        if (pendingShow) {
          showRewardedAd(activity);
        }
      }
    };

    // Loading is set before the request so canShow and requestAd see it right away.
    setLoading(true);
    x5.f_2 adRequest = new x5.f_2.a_2().c();
    Intrinsics.e(adRequest, "Builder().build()");
    p6.c_2.b(activity, adUnitId, adRequest, loadCallback);
  }

  private static final void onUserEarnedReward(RewardedAdLoader loader, p6.b_2 rewardItem) {
    Intrinsics.f(loader, "this$0");
    Intrinsics.f(rewardItem, "rewardItem");
    RewardListener listener = loader.listener;
    if (listener != null) {
      listener.onRewarded(rewardItem);
    }
  }

  public final void preloadAd(Activity activity) {
    Intrinsics.f(activity, "activity");
    // A preload never shows: the load runs with pendingShow false.
    if (canShow()) {
      loadRewardedAd(activity, false);
    }
  }

  public final void requestAd(Activity activity) {
    Intrinsics.f(activity, "activity");
    // Four cases. If ads are off, it fails with -1. If a load is in progress, it only queues a
    // show. If an ad is loaded, it shows now. Otherwise it opens a dialog and starts a load with
    // the show pending.
    if (!AdManager.manager.getConfig().canShowAd()) {
      AdLogger.logError("notifyAdLoadFailed when canShowAd = false \nisFullVersion: " + AdManager.manager.getConfig().isFullVersion() + " \ncanRequestAds: " + GoogleConsentManager.companion.getInstance(activity).canRequestAds());
      notifyFailed(-1);
    } else if (isLoading()) {
      pendingShow = true;
    } else if (isShown()) {
      showRewardedAd(activity);
    } else {
      this.showProgressDialog(activity);
      loadRewardedAd(activity, true);
    }
  }

  @Override
  public void releaseAd() {
    // Only drops the reference.
    if (rewardedAd != null) {
      rewardedAd = null;
    }
  }

  public static final RewardListener getListener(RewardedAdLoader loader) {
    return loader.listener;
  }

  public static final boolean isPendingShow(RewardedAdLoader loader) {
    return loader.pendingShow;
  }

  public static final void setRewardedAd(RewardedAdLoader loader, p6.c_2 ad) {
    loader.rewardedAd = ad;
  }

  /**
   * Lets a caller cancel a queued show while a load is still in flight.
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

  public interface RewardListener {
    void onRewarded(p6.b_2 rewardItem);

    void onFailed(x5.a_2 adError);
  }
}
