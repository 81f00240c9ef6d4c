/*
 * Holds typed references to the views of the activity_main layout that callers use, so they read
 * fields instead of repeating id lookups. An instance comes from inflate, which builds
 * R.layout.activity_main and passes its root to bind, or from bind alone on a view tree that
 * already exists. bind resolves each id below the root and wraps three children in their own
 * binding classes (BannerAdsBinding, ServerItemBinding, DataUsageBinding). It then hands every
 * result to the private constructor, and getRoot returns the top FrameLayout as the view to place
 * on screen.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obralix.vpn.R;
import com.obralix.vpn.widget.TohDataTextView;
import com.obralix.vpn.widget.TohSwitch;

/**
 * Only bind creates instances, since the constructor is private. Every field is non-null once
 * construction succeeds, because bind leaves before the constructor as soon as any lookup returns
 * null.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to FrameLayout; it stays private and is reached only through
   * getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A binding built from the banner_ads child rather than the view itself; the views inside that
   * sub-tree are reached through its own fields.
   */
  @NonNull
  public final BannerAdsBinding bannerAds;

  @NonNull
  public final AppCompatImageView bgPlan;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final SwitchCompat fakeError;

  @NonNull
  public final AppCompatImageView imgSetting;

  @NonNull
  public final AppCompatImageView ivGoPremium;

  @NonNull
  public final AppCompatImageView ivPremium;

  @NonNull
  public final AppCompatImageView ivSpeedTest;

  @NonNull
  public final FrameLayout layoutAddFreedata;

  @NonNull
  public final LinearLayout llConnectedStatus;

  @NonNull
  public final LinearLayoutCompat llDataGetMore;

  @NonNull
  public final LinearLayoutCompat llGoToPremium;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final LinearLayoutCompat lldataremaining;

  @NonNull
  public final TextView modeOpvn;

  @NonNull
  public final TextView modeSstp;

  /**
   * Like bannerAds, a nested binding: ServerItemBinding.bind wraps the view found under
   * rlBottomServer.
   */
  @NonNull
  public final ServerItemBinding rlBottomServer;

  @NonNull
  public final TextView tvConnectedStatusTitle;

  @NonNull
  public final TextView tvConnectedSubTitle;

  @NonNull
  public final TohDataTextView tvDataRemaining;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DataUsageBinding viewSpeed;

  @NonNull
  public final RelativeLayout viewSplash;

  @NonNull
  public final TohSwitch vpnSwitch;

  /**
   * Stores the references it is given and does no lookups or checks, so bind alone guarantees the
   * arguments are non-null.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull BannerAdsBinding bannerAds,
      @NonNull AppCompatImageView bgPlan, @NonNull RelativeLayout container,
      @NonNull SwitchCompat fakeError, @NonNull AppCompatImageView imgSetting,
      @NonNull AppCompatImageView ivGoPremium, @NonNull AppCompatImageView ivPremium,
      @NonNull AppCompatImageView ivSpeedTest, @NonNull FrameLayout layoutAddFreedata,
      @NonNull LinearLayout llConnectedStatus, @NonNull LinearLayoutCompat llDataGetMore,
      @NonNull LinearLayoutCompat llGoToPremium, @NonNull LinearLayout llToolbar,
      @NonNull LinearLayoutCompat lldataremaining, @NonNull TextView modeOpvn,
      @NonNull TextView modeSstp, @NonNull ServerItemBinding rlBottomServer,
      @NonNull TextView tvConnectedStatusTitle, @NonNull TextView tvConnectedSubTitle,
      @NonNull TohDataTextView tvDataRemaining, @NonNull TextView tvTitle,
      @NonNull DataUsageBinding viewSpeed, @NonNull RelativeLayout viewSplash,
      @NonNull TohSwitch vpnSwitch) {
    this.rootView = rootView;
    this.bannerAds = bannerAds;
    this.bgPlan = bgPlan;
    this.container = container;
    this.fakeError = fakeError;
    this.imgSetting = imgSetting;
    this.ivGoPremium = ivGoPremium;
    this.ivPremium = ivPremium;
    this.ivSpeedTest = ivSpeedTest;
    this.layoutAddFreedata = layoutAddFreedata;
    this.llConnectedStatus = llConnectedStatus;
    this.llDataGetMore = llDataGetMore;
    this.llGoToPremium = llGoToPremium;
    this.llToolbar = llToolbar;
    this.lldataremaining = lldataremaining;
    this.modeOpvn = modeOpvn;
    this.modeSstp = modeSstp;
    this.rlBottomServer = rlBottomServer;
    this.tvConnectedStatusTitle = tvConnectedStatusTitle;
    this.tvConnectedSubTitle = tvConnectedSubTitle;
    this.tvDataRemaining = tvDataRemaining;
    this.tvTitle = tvTitle;
    this.viewSpeed = viewSpeed;
    this.viewSplash = viewSplash;
    this.vpnSwitch = vpnSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the returned view is always the
    // layout's own top view. The parent only supplies layout params, and attaching happens through
    // the explicit addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only under root, so attaching it first does not change which views are found.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Labelled block: a missing view breaks out to the code after the block, which turns the
    // current id into an error message. Reaching the return means all 24 lookups succeeded.
    missingId: {
      id = R.id.banner_ads;
      // findChildViewById searches the descendants of rootView, not rootView itself. The result
      // stays a plain View because it is passed to BannerAdsBinding.bind and not stored directly.
      View bannerAds = ViewBindings.findChildViewById(rootView, id);
      if (bannerAds == null) {
        break missingId;
      }
      // The child is wrapped right after its null check. If the nested bind throws, it does so
      // before any later id is checked.
      BannerAdsBinding binding_bannerAds = BannerAdsBinding.bind(bannerAds);

      id = R.id.bg_plan;
      // The target type is inferred from the variable. If the view under bg_plan is of another
      // class, this assignment throws ClassCastException instead of taking the missing-view path.
      AppCompatImageView bgPlan = ViewBindings.findChildViewById(rootView, id);
      if (bgPlan == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fake_error;
      SwitchCompat fakeError = ViewBindings.findChildViewById(rootView, id);
      if (fakeError == null) {
        break missingId;
      }

      id = R.id.imgSetting;
      AppCompatImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.ivGoPremium;
      AppCompatImageView ivGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivGoPremium == null) {
        break missingId;
      }

      id = R.id.ivPremium;
      AppCompatImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.ivSpeedTest;
      AppCompatImageView ivSpeedTest = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedTest == null) {
        break missingId;
      }

      id = R.id.layout_add_freedata;
      FrameLayout layoutAddFreedata = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddFreedata == null) {
        break missingId;
      }

      id = R.id.llConnectedStatus;
      LinearLayout llConnectedStatus = ViewBindings.findChildViewById(rootView, id);
      if (llConnectedStatus == null) {
        break missingId;
      }

      id = R.id.llDataGetMore;
      LinearLayoutCompat llDataGetMore = ViewBindings.findChildViewById(rootView, id);
      if (llDataGetMore == null) {
        break missingId;
      }

      id = R.id.llGoToPremium;
      LinearLayoutCompat llGoToPremium = ViewBindings.findChildViewById(rootView, id);
      if (llGoToPremium == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.lldataremaining;
      LinearLayoutCompat lldataremaining = ViewBindings.findChildViewById(rootView, id);
      if (lldataremaining == null) {
        break missingId;
      }

      id = R.id.mode_opvn;
      TextView modeOpvn = ViewBindings.findChildViewById(rootView, id);
      if (modeOpvn == null) {
        break missingId;
      }

      id = R.id.mode_sstp;
      TextView modeSstp = ViewBindings.findChildViewById(rootView, id);
      if (modeSstp == null) {
        break missingId;
      }

      id = R.id.rlBottomServer;
      View rlBottomServer = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomServer == null) {
        break missingId;
      }
      ServerItemBinding binding_rlBottomServer = ServerItemBinding.bind(rlBottomServer);

      id = R.id.tvConnectedStatusTitle;
      TextView tvConnectedStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvConnectedSubTitle;
      TextView tvConnectedSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedSubTitle == null) {
        break missingId;
      }

      id = R.id.tvDataRemaining;
      TohDataTextView tvDataRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvDataRemaining == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSpeed;
      View viewSpeed = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeed == null) {
        break missingId;
      }
      DataUsageBinding binding_viewSpeed = DataUsageBinding.bind(viewSpeed);

      id = R.id.view_splash;
      RelativeLayout viewSplash = ViewBindings.findChildViewById(rootView, id);
      if (viewSplash == null) {
        break missingId;
      }

      id = R.id.vpnSwitch;
      TohSwitch vpnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vpnSwitch == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, so a layout whose top view has another type
      // fails with ClassCastException after all lookups have passed.
      return new ActivityMainBinding((FrameLayout) rootView, binding_bannerAds, bgPlan, container,
          fakeError, imgSetting, ivGoPremium, ivPremium, ivSpeedTest, layoutAddFreedata,
          llConnectedStatus, llDataGetMore, llGoToPremium, llToolbar, lldataremaining, modeOpvn,
          modeSstp, binding_rlBottomServer, tvConnectedStatusTitle, tvConnectedSubTitle,
          tvDataRemaining, tvTitle, binding_viewSpeed, viewSplash, vpnSwitch);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null. Example:
    // if bg_plan and vpnSwitch are both absent, bg_plan is checked first and named in the message,
    // and vpnSwitch is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The name comes back in package:type/entry form. Callers that want to handle a missing view
    // must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
