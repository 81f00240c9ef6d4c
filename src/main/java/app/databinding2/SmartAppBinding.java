/*
 * Binds the smart app screen under a RelativeLayout root: a nested binding for a usage-permission
 * layout, a progress bar, two containers, two RecyclerViews, a TohSetting toggle and an
 * empty-state TextView. inflate reads fragment_smart_app and hands the root to bind. bind resolves
 * eight ids in a fixed order and returns only when all of them are present. When several are
 * absent, only the earliest one in that order is named in the NullPointerException, so fixing one
 * may reveal the next.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obralix.vpn.R;
import com.obralix.vpn.widget.TohSetting;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SmartAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field holds the nested binding built from the view at R.id.layout_usage_permission.
   * Callers reach that layout's children through it rather than through this class.
   */
  @NonNull
  public final LayoutUsagePermissionBinding layoutUsagePermission;

  @NonNull
  public final ProgressBar pbMoreApp;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final LinearLayoutCompat rlMain;

  @NonNull
  public final RecyclerView rvSelectedApps;

  @NonNull
  public final RecyclerView rvUnslectedApps;

  @NonNull
  public final TohSetting tsEnable;

  @NonNull
  public final TextView tvSmartAppEmpty;

  private SmartAppBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutUsagePermissionBinding layoutUsagePermission, @NonNull ProgressBar pbMoreApp,
      @NonNull RelativeLayout rlContainer, @NonNull LinearLayoutCompat rlMain,
      @NonNull RecyclerView rvSelectedApps, @NonNull RecyclerView rvUnslectedApps,
      @NonNull TohSetting tsEnable, @NonNull TextView tvSmartAppEmpty) {
    this.rootView = rootView;
    this.layoutUsagePermission = layoutUsagePermission;
    this.pbMoreApp = pbMoreApp;
    this.rlContainer = rlContainer;
    this.rlMain = rlMain;
    this.rvSelectedApps = rvSelectedApps;
    this.rvUnslectedApps = rvUnslectedApps;
    this.tsEnable = tsEnable;
    this.tvSmartAppEmpty = tvSmartAppEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the returned view is the RelativeLayout
    // root, which bind later casts.
    View root = inflater.inflate(R.layout.fragment_smart_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.layout_usage_permission;
      // The lookup uses a plain View because only the nested bind needs it; the view itself is not
      // kept in a field.
      View layoutUsagePermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsagePermission == null) {
        break missingId;
      }
      // The nested bind runs before the remaining seven lookups, so an exception from it surfaces
      // before any later id is checked.
      LayoutUsagePermissionBinding binding_layoutUsagePermission = LayoutUsagePermissionBinding.bind(layoutUsagePermission);

      id = R.id.pb_more_app;
      ProgressBar pbMoreApp = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbMoreApp == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_main;
      LinearLayoutCompat rlMain = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rv_selected_apps;
      // rvSelectedApps and rvUnslectedApps come from two separate ids, rv_selected_apps and
      // rv_unslected_apps. They stay distinct only as long as those ids name different views.
      RecyclerView rvSelectedApps = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedApps == null) {
        break missingId;
      }

      id = R.id.rv_unslected_apps;
      RecyclerView rvUnslectedApps = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvUnslectedApps == null) {
        break missingId;
      }

      id = R.id.ts_enable;
      TohSetting tsEnable = (TohSetting) ViewBindings.findChildViewById(rootView, id);
      if (tsEnable == null) {
        break missingId;
      }

      id = R.id.tv_smart_app_empty;
      TextView tvSmartAppEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSmartAppEmpty == null) {
        break missingId;
      }

      // The root and eight values are passed by position. Two RecyclerViews share a type, so
      // swapping them here or in the constructor would compile yet bind each field to the other
      // list.
      return new SmartAppBinding((RelativeLayout) rootView, binding_layoutUsagePermission, pbMoreApp,
          rlContainer, rlMain, rvSelectedApps, rvUnslectedApps, tsEnable, tvSmartAppEmpty);
    }
    // This line is reached only through a break, and id then holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
