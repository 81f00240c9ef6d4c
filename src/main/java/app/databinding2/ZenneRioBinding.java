/*
 * Binds the layout inflated from fragment_trusted_wifi under a RelativeLayout root. It holds an
 * EmptyAdView, a loading FrameLayout, a NestedScrollView, two RecyclerViews, a nested toolbar
 * binding and a TohSetting toggle. inflate passes the inflated root to bind, which resolves seven
 * ids in field order. The toolbar binding is built as soon as its view is found, between the
 * second list lookup and the toggle lookup, and the first absent id ends the search and is
 * reported by resource name.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.obralix.vpn.R;
import com.obralix.vpn.ui.custom.EmptyAdView;
import com.obralix.vpn.widget.TohSetting;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZenneRioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyAdView emptyAdView;

  @NonNull
  public final FrameLayout frLoading;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvWifiScanned;

  @NonNull
  public final RecyclerView rvWifiSelected;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TohSetting tsDisableWifi;

  private ZenneRioBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyAdView emptyAdView, @NonNull FrameLayout frLoading,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvWifiScanned,
      @NonNull RecyclerView rvWifiSelected, @NonNull ToolbarBinding toolbar,
      @NonNull TohSetting tsDisableWifi) {
    this.rootView = rootView;
    this.emptyAdView = emptyAdView;
    this.frLoading = frLoading;
    this.nestedScrollView = nestedScrollView;
    this.rvWifiScanned = rvWifiScanned;
    this.rvWifiSelected = rvWifiSelected;
    this.toolbar = toolbar;
    this.tsDisableWifi = tsDisableWifi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenneRioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name differs from the class name, and this line is the only tie between them.
    // Renaming the layout resource means changing this reference.
    View root = inflater.inflate(R.layout.fragment_trusted_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenneRioBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.empty_ad_view;
      // EmptyAdView must be declared in the layout at this id as that class or a subclass, or this
      // cast throws ClassCastException.
      EmptyAdView emptyAdView = (EmptyAdView) ViewBindings.findChildViewById(rootView, id);
      if (emptyAdView == null) {
        break missingId;
      }

      id = R.id.fr_loading;
      FrameLayout frLoading = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frLoading == null) {
        break missingId;
      }

      // This uses the same nested_scrollview id as another layout. That is harmless, because each
      // lookup searches only the given root's tree.
      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_wifi_scanned;
      RecyclerView rvWifiScanned = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvWifiScanned == null) {
        break missingId;
      }

      id = R.id.rv_wifi_selected;
      RecyclerView rvWifiSelected = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvWifiSelected == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before the ts_disable_wifi lookup, so an exception from it hides
      // whether the toggle is present.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.ts_disable_wifi;
      TohSetting tsDisableWifi = (TohSetting) ViewBindings.findChildViewById(rootView, id);
      if (tsDisableWifi == null) {
        break missingId;
      }

      // rvWifiScanned and rvWifiSelected are both RecyclerViews, so swapping them in this call or
      // in the constructor would compile and silently bind each field to the other list.
      return new ZenneRioBinding((RelativeLayout) rootView, emptyAdView, frLoading,
          nestedScrollView, rvWifiScanned, rvWifiSelected, binding_toolbar, tsDisableWifi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
