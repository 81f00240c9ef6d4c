/*
 * Base for one ad unit tied to a Context and an ad id. It tracks two flags, loading and shown, and
 * holds a weak container view reference and a main-looper Handler. notifyFailed clears both flags
 * and notifyClicked sets shown, before listeners in the inherited hub run. canShow gates requests
 * on the shared AdManager config and on these flags. destroy tears everything down through the
 * subclass hooks cancelPending and releaseAd.
 */
package ads2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import consent.AdManager;
import hb.AdLogger;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BaseAd extends AdListenerHub {

  private boolean loading;
  private boolean shown;
  private final String adId;
  private WeakReference<ViewGroup> container;
  private Context context;

  private String logTag;

  /**
   * Bound to the main looper so posted work runs on the UI thread; destroy removes every pending
   * callback and message.
   */
  private final Handler handler;

  public BaseAd(Context context, String adId) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(adId, "mAdId");
    this.adId = adId;
    // For example, a RewardedAdLoader gets the tag "[RewardedAdLoader] -- ".
    this.logTag = "[" + this.getClass().getSimpleName() + "] -- ";
    this.context = context;
    handler = new Handler(Looper.getMainLooper());
  }

  public abstract void loadAd();

  /**
   * Order matters: flags are reset and queued handler work is dropped before the subclass hooks
   * run, views are removed next, and listeners are cleared last, so nothing posted earlier can
   * fire on a released ad.
   */
  public void destroy() {
    AdLogger.logInfo(this.getLogTag() + " Destroy Ad");
    setLoading(false);
    setShown(false);
    getHandler().removeCallbacksAndMessages(null);
    cancelPending();
    releaseAd();
    clearContainer();
    this.getListeners().clear();
  }

  public abstract void releaseAd();

  @Override
  public void notifyFailed(int code) {
    // Flags are reset before listeners run, so a listener that retries sees a state that is
    // neither loading nor shown.
    setShown(false);
    setLoading(false);
    super.notifyFailed(code);
  }

  @Override
  public void notifyClicked() {
    // Sets shown true and loading false; RewardedAdLoader calls this when a load succeeds, so
    // shown here marks a stored, ready ad.
    setShown(true);
    setLoading(false);
    super.notifyClicked();
  }

  public void cancelPending() {

  }

  public void setLogTag(String tag) {
    this.logTag = tag;
  }

  /**
   * Checks run in order: config permission, context, loading. If the id is not marked failed, it
   * returns true only when shown is false. When shown is true it calls loadAd and notifyClicked
   * and returns false. A failed id logs, notifies -101 and returns false.
   */
  public final boolean canShow() {
    if (!AdManager.manager.getConfig().canShowAd()) return false;
    if (this.getContext() == null) return false;
    if (this.isLoading()) return false;
    if (!AdManager.manager.getConfig().isFailedToLoad(adId)) {
      if (!isShown()) return true;
      else {
        loadAd();
        notifyClicked();
        return false;
      }
    } else {
      AdLogger.logError(this.getLogTag() + " RETURN because this id just failed to load\nid: " + adId);
      // i2 = 1 selects the default failure code -101.
      AdListenerHub.notifyFailed$default(this, 0, 1, (Object) null);
    }
    return false;
  }

  public final void setContainer(ViewGroup container) {
    // A null container is ignored, so the previous reference is kept.
    if (container != null) {
      this.container = new WeakReference<ViewGroup>(container);
    }
  }

  public final ViewGroup getContainer() {
    Reference<ViewGroup> reference = this.container;
    // Null when no container was set, after clearContainer, or once the view has been garbage
    // collected.
    return reference != null ? reference.get() : null;
  }

  /**
   * Removes the child views first, then clears and drops the weak reference, so a later
   * getContainer returns null.
   */
  public final void clearContainer() {
    ViewGroup container = this.getContainer();
    if (container != null) {
      container.removeAllViews();
    }

    if (this.container != null) {
      WeakReference<ViewGroup> containerRef = this.container;
      if (containerRef != null) {
        containerRef.clear();
      }
    }
    this.container = null;
  }

  public final String getAdId() {
    return this.adId;
  }

  public Context getContext() {
    return this.context;
  }

  public Handler getHandler() {
    return this.handler;
  }

  public String getLogTag() {
    return this.logTag;
  }

  public boolean isShown() {
    return this.shown;
  }

  public boolean isLoading() {
    return this.loading;
  }

  public void setShown(boolean shown) {
    this.shown = shown;
  }

  public void setLoading(boolean loading) {
    this.loading = loading;
  }
}
