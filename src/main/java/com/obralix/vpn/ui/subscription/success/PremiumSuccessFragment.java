/*
 * Shows the purchase success screen as a fragment. onCreateView inflates UserPremiumBinding and
 * keeps it. onViewCreated then loads the premium images with Glide, sets an uppercase
 * congratulations title and a perks line, and wires the back button to onBackPressedCompat. The
 * analytics field is filled during attach, which comes before both view callbacks.
 */
package com.obralix.vpn.ui.subscription.success;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obralix.vpn.R;

import app.databinding2.UserPremiumBinding;

import java.util.Locale;

import app.manager.PremiumManager;

public final class PremiumSuccessFragment extends HiltPremiumFragment {

  /**
   * Public because PremiumFragmentInjection assigns it directly; nothing in this class reads it.
   */
  public PremiumManager analytics;

  /**
   * Assigned in onCreateView and read in onViewCreated; it is null before the view is created.
   */
  private UserPremiumBinding binding;

  private static final void onCloseClicked(PremiumSuccessFragment this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.onBackPressedCompat();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    UserPremiumBinding inflate = UserPremiumBinding.inflate(inflater, container, false);
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
    binding = inflate;
    UserPremiumBinding userPremiumBinding = binding;
    // This check cannot trip, because binding was just assigned a value already checked as
    // non-null. If it did, it would throw naming "mBinding".
    if (userPremiumBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mBinding");
      userPremiumBinding = null;
    }
    RelativeLayout root = userPremiumBinding.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
    return root;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    UserPremiumBinding userPremiumBinding = this.binding;
    if (userPremiumBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mBinding");
      userPremiumBinding = null;
    }
    Glide.with(requireActivity()).load(Integer.valueOf(R.drawable.img_premium_logo_active)).into(userPremiumBinding.frameContent.bgSub);
    Glide.with(requireActivity()).load(Integer.valueOf(R.drawable.ic_img_premium_logo_active)).into(userPremiumBinding.frameContent.iconSub);
    TextView textView = userPremiumBinding.includedLayout.titleText;
    // The "" prefix forces a String, and Locale.ROOT makes uppercasing independent of the device
    // locale. For example, a title of "Congratulations" ends up as "CONGRATULATIONS!" after the
    // '!' is appended.
    String upperTitle = ("" + getString(R.string.title_congratulations)).toUpperCase(Locale.ROOT);
    Intrinsics.checkNotNullExpressionValue(upperTitle, "this as java.lang.String).toUpperCase(Locale.ROOT)");
    StringBuilder sb = new StringBuilder();
    sb.append(upperTitle);
    sb.append('!');
    textView.setText(sb.toString());
    // Joins the two perk labels with " & ", for example "No ads & No limit".
    userPremiumBinding.textFour.setText(getString(R.string.lbl_no_ad) + " & " + getString(R.string.lbl_no_limit));
    PremiumSuccessFragment premiumSuccessFragment = this;
    // The lambda passes this fragment to static onCloseClicked, which leaves the screen through
    // onBackPressedCompat.
    userPremiumBinding.includedLayout.backButton.setOnClickListener(clickedView -> onCloseClicked(premiumSuccessFragment, clickedView));
  }
}
