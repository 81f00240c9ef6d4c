/*
 * Binds the parts of a custom switch view inflated from view_toh_switch, all under a
 * RelativeLayout root. It exposes a FrameLayout, three ImageViews and three LottieAnimationViews.
 * inflate and bind work as in the screen bindings: bind finds the seven ids in field order and
 * throws, naming the first absent one. Each id here is spelled exactly like its field, for example
 * R.id.ivSwitchThumb feeds ivSwitchThumb.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.obralix.vpn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TohSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frSwitch;

  @NonNull
  public final ImageView ivOffActive;

  /**
   * The field prefixes do not tell the types apart. ivOffArrow and ivOnArrow are
   * LottieAnimationViews, while ivOffActive, ivOnActive and ivSwitchThumb are plain ImageViews.
   */
  @NonNull
  public final LottieAnimationView ivOffArrow;

  @NonNull
  public final ImageView ivOnActive;

  @NonNull
  public final LottieAnimationView ivOnArrow;

  @NonNull
  public final ImageView ivSwitchThumb;

  /**
   * This is a third LottieAnimationView, alongside the two arrows; all three casts in bind depend
   * on the layout declaring that class.
   */
  @NonNull
  public final LottieAnimationView switchLoadingView;

  private TohSwitchBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frSwitch,
      @NonNull ImageView ivOffActive, @NonNull LottieAnimationView ivOffArrow,
      @NonNull ImageView ivOnActive, @NonNull LottieAnimationView ivOnArrow,
      @NonNull ImageView ivSwitchThumb, @NonNull LottieAnimationView switchLoadingView) {
    this.rootView = rootView;
    this.frSwitch = frSwitch;
    this.ivOffActive = ivOffActive;
    this.ivOffArrow = ivOffArrow;
    this.ivOnActive = ivOnActive;
    this.ivOnArrow = ivOnArrow;
    this.ivSwitchThumb = ivSwitchThumb;
    this.switchLoadingView = switchLoadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TohSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves attaching to the flag below, and with attachToRoot false the call returns
    // the switch root that bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.view_toh_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TohSwitchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.frSwitch;
      // frSwitch is looked up first, so a tree lacking it is reported by this id even when other
      // parts are missing too.
      FrameLayout frSwitch = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frSwitch == null) {
        break missingId;
      }

      id = R.id.ivOffActive;
      ImageView ivOffActive = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOffActive == null) {
        break missingId;
      }

      id = R.id.ivOffArrow;
      // A plain ImageView placed at this id would pass the lookup but throw ClassCastException
      // here.
      LottieAnimationView ivOffArrow = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (ivOffArrow == null) {
        break missingId;
      }

      id = R.id.ivOnActive;
      ImageView ivOnActive = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOnActive == null) {
        break missingId;
      }

      id = R.id.ivOnArrow;
      LottieAnimationView ivOnArrow = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (ivOnArrow == null) {
        break missingId;
      }

      id = R.id.ivSwitchThumb;
      ImageView ivSwitchThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchThumb == null) {
        break missingId;
      }

      id = R.id.switchLoadingView;
      LottieAnimationView switchLoadingView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (switchLoadingView == null) {
        break missingId;
      }

      // The seven views are passed by position, and the two Lottie arrows share a type, so
      // swapping ivOffArrow and ivOnArrow would compile without error.
      return new TohSwitchBinding((RelativeLayout) rootView, frSwitch, ivOffActive, ivOffArrow,
          ivOnActive, ivOnArrow, ivSwitchThumb, switchLoadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
