/*
 * Binds the view_toh_setting layout under a RelativeLayout root: three image views, two text
 * views, a check box, a switch, two LinearLayoutCompat containers and a FrameLayout. inflate
 * creates the tree, and bind resolves all ten children in alphabetical order of field name. The
 * private constructor stores them. The first absent id ends bind with a NullPointerException
 * naming it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.obralix.vpn.R;

public final class TohSettingBinding implements ViewBinding {
	@NonNull
  private final RelativeLayout rootView;

	/**
	 * The check box, switch and arrow are each required by bind, so a layout that leaves any one
	 * of them out fails binding.
	 */
	@NonNull
  public final AppCompatCheckBox cbSetting;

	@NonNull
  public final ImageView ivArrow;

	@NonNull
  public final ImageView ivIcon;

	@NonNull
  public final ImageView ivSettingVip;

	@NonNull
  public final LinearLayoutCompat llSetting;

	@NonNull
  public final LinearLayoutCompat llSettingTitle;

	@NonNull
  public final SwitchMaterial swSetting;

	@NonNull
  public final TextView tvSettingSubTitle;

	@NonNull
  public final TextView tvSettingTitle;

	/**
	 * Looked up last, so its absence is reported only once all nine earlier ids are found.
	 */
	@NonNull
  public final FrameLayout viewSettingAction;

  /**
   * Only bind calls this; it stores each reference as given.
   */
  private TohSettingBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatCheckBox cbSetting,
      @NonNull ImageView ivArrow, @NonNull ImageView ivIcon, @NonNull ImageView ivSettingVip,
      @NonNull LinearLayoutCompat llSetting, @NonNull LinearLayoutCompat llSettingTitle,
      @NonNull SwitchMaterial swSetting, @NonNull TextView tvSettingSubTitle,
      @NonNull TextView tvSettingTitle, @NonNull FrameLayout viewSettingAction) {
    this.rootView = rootView;
    this.cbSetting = cbSetting;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.ivSettingVip = ivSettingVip;
    this.llSetting = llSetting;
    this.llSettingTitle = llSettingTitle;
    this.swSetting = swSetting;
    this.tvSettingSubTitle = tvSettingSubTitle;
    this.tvSettingTitle = tvSettingTitle;
    this.viewSettingAction = viewSettingAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TohSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Example: if sw_setting is missing, the ids before it (cb_setting through ll_setting_title)
    // are found and id is left at R.id.sw_setting. The message ends with id/sw_setting, and the
    // later ids are never looked up.
    missingId: {
      id = R.id.cb_setting;
      AppCompatCheckBox cbSetting = ViewBindings.findChildViewById(rootView, id);
      if (cbSetting == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_setting_vip;
      ImageView ivSettingVip = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingVip == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayoutCompat llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_setting_title;
      LinearLayoutCompat llSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSettingTitle == null) {
        break missingId;
      }

      id = R.id.sw_setting;
      SwitchMaterial swSetting = ViewBindings.findChildViewById(rootView, id);
      if (swSetting == null) {
        break missingId;
      }

      id = R.id.tv_setting_sub_title;
      TextView tvSettingSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_setting_title;
      TextView tvSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      id = R.id.view_setting_action;
      FrameLayout viewSettingAction = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingAction == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, after all ten lookups.
      return new TohSettingBinding((RelativeLayout) rootView, cbSetting, ivArrow, ivIcon,
          ivSettingVip, llSetting, llSettingTitle, swSetting, tvSettingSubTitle, tvSettingTitle,
          viewSettingAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TohSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // There is no one-argument overload, so callers always pass parent and attachToParent; parent
    // may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.view_toh_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return TohSettingBinding.bind(root);
  }
}
