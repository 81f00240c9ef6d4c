/*
 * Shows the premium success screen as an activity. onCreate inflates UserPremiumBinding, sets it
 * as the content view and calls setupViews. setupViews loads the premium images with Glide, sets
 * the uppercase title and perks text, and wires the back button to onBackPressed. The analytics
 * field is injected by the base class's context listener, which fires during super.onCreate.
 */
package com.obralix.vpn.ui.subscription.success;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obralix.vpn.R;

import app.databinding2.UserPremiumBinding;

import java.util.Locale;

import app.manager.PremiumManager;

public final class UserPremiumActivity extends HiltPremiumActivity implements View.OnClickListener {

  /**
   * Public so UserPremiumActivityInjection can assign it; nothing in this class reads it.
   */
  public PremiumManager analytics;

  private UserPremiumBinding binding;

  private static final void onCloseClicked(UserPremiumActivity this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.onBackPressed();
  }

  /**
   * Requires onCreate to have assigned binding first. Called earlier, it throws an
   * uninitialized-property exception naming "mBinding".
   */
  public final void setupViews() {
    UserPremiumBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mBinding");
      binding = null;
    }
    Glide.with(this).load(Integer.valueOf(R.drawable.img_premium_logo_active)).into(binding.frameContent.bgSub);
    Glide.with(this).load(Integer.valueOf(R.drawable.ic_img_premium_logo_active)).into(binding.frameContent.iconSub);
    TextView textView = binding.includedLayout.titleText;
    // getText returns a CharSequence. The "" prefix turns it into a plain String, dropping any
    // styling, before it is uppercased with Locale.ROOT.
    String upperTitle = ("" + getText(R.string.title_congratulations)).toUpperCase(Locale.ROOT);
    Intrinsics.checkNotNullExpressionValue(upperTitle, "this as java.lang.String).toUpperCase(Locale.ROOT)");
    StringBuilder sb = new StringBuilder();
    sb.append(upperTitle);
    sb.append('!');
    textView.setText(sb.toString());
    // The Object casts make the concatenation call toString on each CharSequence, yielding text
    // such as "No ads & No limit".
    binding.textFour.setText(((Object) getText(R.string.lbl_no_ad)) + " & " + ((Object) getText(R.string.lbl_no_limit)));
    UserPremiumActivity userPremiumActivity = this;
    binding.includedLayout.backButton.setOnClickListener(view -> onCloseClicked(userPremiumActivity, view));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate runs first, so the context listener has injected the fields before the views
    // are built.
    super.onCreate(savedInstanceState);
    UserPremiumBinding inflate = UserPremiumBinding.inflate(getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
    binding = inflate;
    UserPremiumBinding userPremiumBinding = binding;
    if (userPremiumBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mBinding");
      userPremiumBinding = null;
    }
    setContentView(userPremiumBinding.getRoot());
    setupViews();
  }

  /**
   * Intentionally empty; the back button uses the lambda set in setupViews, not this listener.
   */
  @Override
  public void onClick(View view) {
  }

  // This screen shows no ads.
  @Override
  public ViewGroup getRootLayout() {
    return null;
  }
}
