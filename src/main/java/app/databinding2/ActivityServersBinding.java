/*
 * Collects typed references to the views of the activity_servers layout, whose top view is a
 * LinearLayout. inflate builds the layout and forwards its root to bind. bind looks up each id
 * below that root, wraps the banner_ads and toolbar children in their own binding classes, and
 * passes all fifteen results to the private constructor. A missing id stops the lookups at once
 * and raises a NullPointerException that names that id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.obralix.vpn.R;

/**
 * Once bind returns, every public field is non-null and points into getRoot()'s tree. The fields
 * are final, so a re-inflated layout needs a new binding.
 */
public final class ActivityServersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerAdsBinding bannerAds;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final LinearLayoutCompat llFilter;

  @NonNull
  public final RadioButton rbAutoServer;

  @NonNull
  public final RecyclerView rvServer;

  @NonNull
  public final RecyclerView rvServerVip;

  @NonNull
  public final SwipeRefreshLayout swServer;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A ToolbarBinding built from the view with id toolbar, not the view itself; its inner views are
   * reached through that binding's fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvSortSpeed;

  @NonNull
  public final FrameLayout viewAutoSelect;

  private ActivityServersBinding(@NonNull LinearLayout rootView,
      @NonNull BannerAdsBinding bannerAds, @NonNull ConstraintLayout constraint,
      @NonNull ImageView iv1, @NonNull LinearLayoutCompat llFilter,
      @NonNull RadioButton rbAutoServer, @NonNull RecyclerView rvServer,
      @NonNull RecyclerView rvServerVip, @NonNull SwipeRefreshLayout swServer,
      @NonNull TabLayout tabLayout, @NonNull ToolbarBinding toolbar, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvRegion, @NonNull TextView tvSortSpeed,
      @NonNull FrameLayout viewAutoSelect) {
    this.rootView = rootView;
    this.bannerAds = bannerAds;
    this.constraint = constraint;
    this.iv1 = iv1;
    this.llFilter = llFilter;
    this.rbAutoServer = rbAutoServer;
    this.rvServer = rvServer;
    this.rvServerVip = rvServerVip;
    this.swServer = swServer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvRegion = tvRegion;
    this.tvSortSpeed = tvSortSpeed;
    this.viewAutoSelect = viewAutoSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root. A given parent only shapes
    // that root's layout params.
    View root = inflater.inflate(R.layout.activity_servers, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServersBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any break skips the return and goes to the error path below. The order of the lookups
    // decides which missing id is reported.
    missingId: {
      id = R.id.banner_ads;
      // Kept as a View because only BannerAdsBinding.bind uses it. The search covers descendants
      // of rootView, not rootView itself.
      View bannerAds = ViewBindings.findChildViewById(rootView, id);
      if (bannerAds == null) {
        break missingId;
      }
      BannerAdsBinding binding_bannerAds = BannerAdsBinding.bind(bannerAds);

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayoutCompat llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.rbAutoServer;
      RadioButton rbAutoServer = ViewBindings.findChildViewById(rootView, id);
      if (rbAutoServer == null) {
        break missingId;
      }

      id = R.id.rvServer;
      RecyclerView rvServer = ViewBindings.findChildViewById(rootView, id);
      if (rvServer == null) {
        break missingId;
      }

      id = R.id.rvServerVip;
      RecyclerView rvServerVip = ViewBindings.findChildViewById(rootView, id);
      if (rvServerVip == null) {
        break missingId;
      }

      id = R.id.swServer;
      SwipeRefreshLayout swServer = ViewBindings.findChildViewById(rootView, id);
      if (swServer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Same pattern as banner_ads: the view is found as a plain View, then wrapped by
      // ToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvRegion;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tvSortSpeed;
      TextView tvSortSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSortSpeed == null) {
        break missingId;
      }

      id = R.id.viewAutoSelect;
      FrameLayout viewAutoSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewAutoSelect == null) {
        break missingId;
      }

      // The cast requires the top view to be a LinearLayout; any other class throws
      // ClassCastException here.
      return new ActivityServersBinding((LinearLayout) rootView, binding_bannerAds, constraint, iv1,
          llFilter, rbAutoServer, rvServer, rvServerVip, swServer, tabLayout, binding_toolbar, tv1,
          tv2, tvRegion, tvSortSpeed, viewAutoSelect);
    }
    // id still holds the id that failed. For example, if rvServer is absent the lookups stop
    // there, the message names rvServer, and later ids such as tabLayout are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
