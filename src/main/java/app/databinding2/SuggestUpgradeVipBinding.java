/*
 * Binds the upgrade suggestion screen under a RelativeLayout root: a nested
 * SubscriptionIconBinding, a close icon, an upgrade LinearLayout, a NestedScrollView and seven
 * TextViews. inflate reads fragment_suggest_upgrade_vip and passes its root to bind. bind looks up
 * the eleven ids in the alphabetical order of their field names and fails on the first missing
 * one, naming it by resource name. The nested binding is created right after its view is found, so
 * it is the first thing built.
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

import com.obralix.vpn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SuggestUpgradeVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite its name, this field is the nested SubscriptionIconBinding built from the view with id
   * frameLayout, not a layout view itself.
   */
  @NonNull
  public final SubscriptionIconBinding frameLayout;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llUpgradePremium;

  /**
   * The id is nested_scrollview, all lower case, while the field is camel-cased. Search by the id
   * when tracing this view in the layout.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView premiumFeatures;

  /**
   * textOne to textFour share the TextView type and differ only by their ids, text_one through
   * text_four. The field order is alphabetical, so textFour comes first in both the fields and the
   * lookups.
   */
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

  private SuggestUpgradeVipBinding(@NonNull RelativeLayout rootView,
      @NonNull SubscriptionIconBinding frameLayout, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llUpgradePremium, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView premiumFeatures, @NonNull TextView textFour, @NonNull TextView textOne,
      @NonNull TextView textThree, @NonNull TextView textTwo, @NonNull TextView tvFreeTrialInfo,
      @NonNull TextView tvStartFreeTrial) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivClose = ivClose;
    this.llUpgradePremium = llUpgradePremium;
    this.nestedScrollView = nestedScrollView;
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
  public static SuggestUpgradeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the RelativeLayout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_suggest_upgrade_vip, parent, false);
    // addView puts the root after parent's existing children, and parent must be non-null when the
    // flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestUpgradeVipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.frameLayout;
      // Found as a plain View because only SubscriptionIconBinding.bind uses it; the raw view is
      // not stored.
      View frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }
      // This is the first binding step. An exception from the nested bind leaves all ten later ids
      // unchecked.
      SubscriptionIconBinding binding_frameLayout = SubscriptionIconBinding.bind(frameLayout);

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_upgrade_premium;
      LinearLayout llUpgradePremium = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUpgradePremium == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.premium_features;
      // From here on, seven consecutive lookups cast to TextView. A view of another class at any
      // of these ids throws ClassCastException, not the missing-view error.
      TextView premiumFeatures = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (premiumFeatures == null) {
        break missingId;
      }

      id = R.id.text_four;
      TextView textFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_three;
      TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.tv_free_trial_info;
      TextView tvFreeTrialInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTrialInfo == null) {
        break missingId;
      }

      id = R.id.tv_start_free_trial;
      TextView tvStartFreeTrial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartFreeTrial == null) {
        break missingId;
      }

      // Eleven values go by position, seven of them TextViews. Reordering either this call or the
      // constructor's parameters would still compile but would hand fields the wrong views.
      return new SuggestUpgradeVipBinding((RelativeLayout) rootView, binding_frameLayout, ivClose,
          llUpgradePremium, nestedScrollView, premiumFeatures, textFour, textOne, textThree,
          textTwo, tvFreeTrialInfo, tvStartFreeTrial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
