/*
 * Gathers the views of the activity_setting screen into one object. inflate builds the tree, bind
 * resolves each required child by id, and the private constructor stores the results so callers
 * reach each view through a field. Three members are bindings rather than views (bannerAds,
 * toolbarSetting and viewDataRemaining). Each is made by its own class's bind from the view found
 * at that id. Most of the other members are TohSetting widgets. The first missing id stops bind
 * with a NullPointerException naming it, and the root must be a LinearLayout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding.DialogHeaderBinding;
import com.obralix.vpn.R;
import com.obralix.vpn.widget.TohSetting;

public final class SettingBinding implements ViewBinding {
	@NonNull
  private final LinearLayout rootView;

	/**
	 * A binding, not a view, so the children of the banner view are reached through it.
	 */
	@NonNull
  public final BannerAdsBinding bannerAds;

	@NonNull
  public final FrameLayout container;

	@NonNull
  public final AppCompatImageView ivGoPremium;

	@NonNull
  public final TohSetting stAppUsingVpn;

	@NonNull
  public final TohSetting stConnectionCenter;

	@NonNull
  public final TohSetting stEnableBackGroundApp;

	@NonNull
  public final TohSetting stFaq;

	@NonNull
  public final TohSetting stIgnoreBatteryOptimization;

	@NonNull
  public final TohSetting stMoreApp;

	@NonNull
  public final TohSetting stPrivacyPolicy;

	@NonNull
  public final TohSetting stPromoAds;

	@NonNull
  public final TohSetting stRate;

	@NonNull
  public final TohSetting stReport;

	@NonNull
  public final TohSetting stShare;

	@NonNull
  public final TohSetting stSmartVpn;

	@NonNull
  public final TohSetting stTermsOfServices;

	@NonNull
  public final TohSetting stTestConfig;

	/**
	 * Comes from the app.databinding package, unlike the other nested bindings here, which share
	 * this package.
	 */
	@NonNull
  public final DialogHeaderBinding toolbarSetting;

	@NonNull
  public final TextView tvAppVersion;

	@NonNull
  public final TextView tvOrderId;

	@NonNull
  public final TextView tvTime;

	@NonNull
  public final DataRemainingBinding viewDataRemaining;

	@NonNull
  public final LinearLayout viewPremiumUser;

  /**
   * Only bind calls this; it stores each argument without checks and relies on bind having already
   * rejected nulls.
   */
  private SettingBinding(@NonNull LinearLayout rootView, @NonNull BannerAdsBinding bannerAds,
      @NonNull FrameLayout container, @NonNull AppCompatImageView ivGoPremium,
      @NonNull TohSetting stAppUsingVpn, @NonNull TohSetting stConnectionCenter,
      @NonNull TohSetting stEnableBackGroundApp, @NonNull TohSetting stFaq,
      @NonNull TohSetting stIgnoreBatteryOptimization, @NonNull TohSetting stMoreApp,
      @NonNull TohSetting stPrivacyPolicy, @NonNull TohSetting stPromoAds,
      @NonNull TohSetting stRate, @NonNull TohSetting stReport, @NonNull TohSetting stShare,
      @NonNull TohSetting stSmartVpn, @NonNull TohSetting stTermsOfServices,
      @NonNull TohSetting stTestConfig, @NonNull DialogHeaderBinding toolbarSetting,
      @NonNull TextView tvAppVersion, @NonNull TextView tvOrderId, @NonNull TextView tvTime,
      @NonNull DataRemainingBinding viewDataRemaining, @NonNull LinearLayout viewPremiumUser) {
    this.rootView = rootView;
    this.bannerAds = bannerAds;
    this.container = container;
    this.ivGoPremium = ivGoPremium;
    this.stAppUsingVpn = stAppUsingVpn;
    this.stConnectionCenter = stConnectionCenter;
    this.stEnableBackGroundApp = stEnableBackGroundApp;
    this.stFaq = stFaq;
    this.stIgnoreBatteryOptimization = stIgnoreBatteryOptimization;
    this.stMoreApp = stMoreApp;
    this.stPrivacyPolicy = stPrivacyPolicy;
    this.stPromoAds = stPromoAds;
    this.stRate = stRate;
    this.stReport = stReport;
    this.stShare = stShare;
    this.stSmartVpn = stSmartVpn;
    this.stTermsOfServices = stTermsOfServices;
    this.stTestConfig = stTestConfig;
    this.toolbarSetting = toolbarSetting;
    this.tvAppVersion = tvAppVersion;
    this.tvOrderId = tvOrderId;
    this.tvTime = tvTime;
    this.viewDataRemaining = viewDataRemaining;
    this.viewPremiumUser = viewPremiumUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Ids are checked in alphabetical order of field name, from banner_ads to viewPremiumUser.
    // When several views are absent, only the first in that order is reported; once it is added,
    // the next one surfaces.
    missingId: {
      id = R.id.banner_ads;
      View bannerAds = ViewBindings.findChildViewById(rootView, id);
      if (bannerAds == null) {
        break missingId;
      }
      // Binding here, before container and the TohSetting lookups, means the nested binding's own
      // lookups run ahead of every later id in this layout.
      BannerAdsBinding bindingBannerAds = BannerAdsBinding.bind(bannerAds);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivGoPremium;
      AppCompatImageView ivGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivGoPremium == null) {
        break missingId;
      }

      // Each TohSetting lookup below repeats this find-then-check step. The lookup's generic
      // result is cast to the variable's type, so a view with this id but of another class fails
      // with ClassCastException, not with the missing-view error.
      id = R.id.st_app_using_vpn;
      TohSetting stAppUsingVpn = ViewBindings.findChildViewById(rootView, id);
      if (stAppUsingVpn == null) {
        break missingId;
      }

      id = R.id.st_connection_center;
      TohSetting stConnectionCenter = ViewBindings.findChildViewById(rootView, id);
      if (stConnectionCenter == null) {
        break missingId;
      }

      id = R.id.stEnableBackGroundApp;
      TohSetting stEnableBackGroundApp = ViewBindings.findChildViewById(rootView, id);
      if (stEnableBackGroundApp == null) {
        break missingId;
      }

      id = R.id.st_faq;
      TohSetting stFaq = ViewBindings.findChildViewById(rootView, id);
      if (stFaq == null) {
        break missingId;
      }

      id = R.id.st_ignore_battery_optimization;
      TohSetting stIgnoreBatteryOptimization = ViewBindings.findChildViewById(rootView, id);
      if (stIgnoreBatteryOptimization == null) {
        break missingId;
      }

      id = R.id.st_more_app;
      TohSetting stMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (stMoreApp == null) {
        break missingId;
      }

      id = R.id.st_privacy_policy;
      TohSetting stPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (stPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.st_promo_ads;
      TohSetting stPromoAds = ViewBindings.findChildViewById(rootView, id);
      if (stPromoAds == null) {
        break missingId;
      }

      id = R.id.st_rate;
      TohSetting stRate = ViewBindings.findChildViewById(rootView, id);
      if (stRate == null) {
        break missingId;
      }

      id = R.id.st_report;
      TohSetting stReport = ViewBindings.findChildViewById(rootView, id);
      if (stReport == null) {
        break missingId;
      }

      id = R.id.st_share;
      TohSetting stShare = ViewBindings.findChildViewById(rootView, id);
      if (stShare == null) {
        break missingId;
      }

      id = R.id.st_smart_vpn;
      TohSetting stSmartVpn = ViewBindings.findChildViewById(rootView, id);
      if (stSmartVpn == null) {
        break missingId;
      }

      id = R.id.st_terms_of_services;
      TohSetting stTermsOfServices = ViewBindings.findChildViewById(rootView, id);
      if (stTermsOfServices == null) {
        break missingId;
      }

      id = R.id.st_test_config;
      TohSetting stTestConfig = ViewBindings.findChildViewById(rootView, id);
      if (stTestConfig == null) {
        break missingId;
      }

      id = R.id.toolbarSetting;
      View toolbarSetting = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSetting == null) {
        break missingId;
      }
      // Same pattern as the banner: the plain View found at toolbarSetting is bound through
      // DialogHeaderBinding.bind.
      DialogHeaderBinding bindingToolbarSetting = DialogHeaderBinding.bind(toolbarSetting);

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewDataRemaining;
      View viewDataRemaining = ViewBindings.findChildViewById(rootView, id);
      if (viewDataRemaining == null) {
        break missingId;
      }
      // Bound through DataRemainingBinding.bind before viewPremiumUser, the last id, is checked.
      DataRemainingBinding bindingViewDataRemaining = DataRemainingBinding.bind(viewDataRemaining);

      id = R.id.viewPremiumUser;
      LinearLayout viewPremiumUser = ViewBindings.findChildViewById(rootView, id);
      if (viewPremiumUser == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every lookup succeeds, so a wrong root type shows
      // up only when all children exist.
      return new SettingBinding((LinearLayout) rootView, bindingBannerAds, container, ivGoPremium,
          stAppUsingVpn, stConnectionCenter, stEnableBackGroundApp, stFaq,
          stIgnoreBatteryOptimization, stMoreApp, stPrivacyPolicy, stPromoAds, stRate, stReport,
          stShare, stSmartVpn, stTermsOfServices, stTestConfig, bindingToolbarSetting, tvAppVersion,
          tvOrderId, tvTime, bindingViewDataRemaining, viewPremiumUser);
    }
    // Example: with every view present except tv_time, id holds R.id.tv_time at the break and the
    // message ends with id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies LayoutParams without attaching the root. Attaching is done by hand next, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SettingBinding.bind(root);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the root's layout_ attributes into
    // LayoutParams; whatever container later receives the root supplies them.
    return inflate(inflater, null, false);
  }
}
