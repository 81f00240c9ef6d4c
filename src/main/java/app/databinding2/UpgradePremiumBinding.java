/*
 * Binds the activity_upgrade_premium screen under a RelativeLayout root: an AppCompatImageView, a
 * LinearLayout, a NestedScrollView, seven text views and a nested SubscriptionIconBinding. inflate
 * builds the tree. bind resolves each id in alphabetical order of field name and passes the view
 * at frameLayout to SubscriptionIconBinding.bind. The private constructor stores the results, and
 * a missing id ends bind with a NullPointerException naming it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obralix.vpn.R;

public final class UpgradePremiumBinding implements ViewBinding {
	@NonNull
  private final RelativeLayout rootView;

	/**
	 * Holds the SubscriptionIconBinding built from the view at this id, not the view itself, so
	 * bgSub, frame and iconSub are reached through it.
	 */
	@NonNull
  public final SubscriptionIconBinding frameLayout;

	@NonNull
  public final AppCompatImageView ivClose;

	@NonNull
  public final LinearLayout llUpgradePremium;

	@NonNull
  public final NestedScrollView nestedScrollview;

	@NonNull
  public final TextView premiumFeatures;

	@NonNull
  public final TextView textFour;

	@NonNull
  public final TextView textOne;

	@NonNull
  public final TextView textThree;

	@NonNull
  public final TextView textTwo;

	@NonNull
  public final TextView tvFreeTrialInfo;

	@NonNull
  public final TextView tvStartFreeTrial;

  private UpgradePremiumBinding(@NonNull RelativeLayout rootView,
      @NonNull SubscriptionIconBinding frameLayout, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llUpgradePremium, @NonNull NestedScrollView nestedScrollview,
      @NonNull TextView premiumFeatures, @NonNull TextView textFour, @NonNull TextView textOne,
      @NonNull TextView textThree, @NonNull TextView textTwo, @NonNull TextView tvFreeTrialInfo,
      @NonNull TextView tvStartFreeTrial) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivClose = ivClose;
    this.llUpgradePremium = llUpgradePremium;
    this.nestedScrollview = nestedScrollview;
    this.premiumFeatures = premiumFeatures;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.tvFreeTrialInfo = tvFreeTrialInfo;
    this.tvStartFreeTrial = tvStartFreeTrial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradePremiumBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.frameLayout;
      View frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }
      // Binding first means SubscriptionIconBinding's rules apply before anything else here is
      // checked. The view must be a FrameLayout with bg_sub and icon_sub children, or that bind
      // throws; a missing bg_sub is reported ahead of a wrong type.
      SubscriptionIconBinding bindingFrameLayout = SubscriptionIconBinding.bind(frameLayout);

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_upgrade_premium;
      LinearLayout llUpgradePremium = ViewBindings.findChildViewById(rootView, id);
      if (llUpgradePremium == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.premium_features;
      TextView premiumFeatures = ViewBindings.findChildViewById(rootView, id);
      if (premiumFeatures == null) {
        break missingId;
      }

      // The text views are checked as text_four, text_one, text_three, text_two, the alphabetical
      // order of their names. So with text_one and text_two both missing, text_one is the one
      // reported.
      id = R.id.text_four;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.tv_free_trial_info;
      TextView tvFreeTrialInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTrialInfo == null) {
        break missingId;
      }

      id = R.id.tv_start_free_trial;
      TextView tvStartFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvStartFreeTrial == null) {
        break missingId;
      }

      // The root cast runs last, after the nested binding and all eleven lookups succeed.
      return new UpgradePremiumBinding((RelativeLayout) rootView, bindingFrameLayout, ivClose,
          llUpgradePremium, nestedScrollview, premiumFeatures, textFour, textOne, textThree, textTwo,
          tvFreeTrialInfo, tvStartFreeTrial);
    }
    // Example: if only tv_start_free_trial is absent, every earlier check passes and id is left at
    // R.id.tv_start_free_trial, so the message ends with id/tv_start_free_trial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UpgradePremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies LayoutParams; attaching is the explicit addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_upgrade_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return UpgradePremiumBinding.bind(root);
  }

  @NonNull
  public static UpgradePremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's layout_ attributes are not turned into
    // LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }
}
