/*
 * Holds typed references into the fragment_apps_using layout, with a RelativeLayout root. inflate
 * creates the view tree and passes it to bind. bind finds a FrameLayout, a view bound through
 * EmptyLayoutBinding, a RecyclerView and a TohSetting, and the private constructor only stores
 * what bind found. A missing required view ends bind with a NullPointerException that names its
 * id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obralix.vpn.R;
import com.obralix.vpn.widget.TohSetting;

public final class AppsUsingBinding implements ViewBinding {
	@NonNull
  private final RelativeLayout rootView;

	@NonNull
  public final FrameLayout frLoading;

	@NonNull
  public final EmptyLayoutBinding layoutEmpty;

	@NonNull
  public final RecyclerView rvApps;

	@NonNull
  public final TohSetting tsEnable;

  private AppsUsingBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frLoading,
      @NonNull EmptyLayoutBinding layoutEmpty, @NonNull RecyclerView rvApps,
      @NonNull TohSetting tsEnable) {
    this.rootView = rootView;
    this.frLoading = frLoading;
    this.layoutEmpty = layoutEmpty;
    this.rvApps = rvApps;
    this.tsEnable = tsEnable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppsUsingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fr_loading;
      FrameLayout frLoading = ViewBindings.findChildViewById(rootView, id);
      if (frLoading == null) {
        break missingId;
      }

      // The view found here goes to EmptyLayoutBinding.bind at once, so its inner lookups run
      // before rv_apps and ts_enable are checked.
      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      EmptyLayoutBinding bindingLayoutEmpty = EmptyLayoutBinding.bind(layoutEmpty);

      id = R.id.rv_apps;
      RecyclerView rvApps = ViewBindings.findChildViewById(rootView, id);
      if (rvApps == null) {
        break missingId;
      }

      id = R.id.ts_enable;
      TohSetting tsEnable = ViewBindings.findChildViewById(rootView, id);
      if (tsEnable == null) {
        break missingId;
      }

      return new AppsUsingBinding((RelativeLayout) rootView, frLoading, bindingLayoutEmpty, rvApps,
          tsEnable);
    }
    // Example: if fr_loading is found but layout_empty is not, id still holds R.id.layout_empty at
    // the break, so the message ends with the resource name id/layout_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AppsUsingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToParent false lets the root take LayoutParams from parent without
    // being added; the add happens next only on request, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_apps_using, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return AppsUsingBinding.bind(root);
  }
}
