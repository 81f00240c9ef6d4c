/*
 * Binds an existing FrameLayout root that holds an ImageFilterView and an AppCompatImageView. The
 * root is stored twice, as rootView and as frame. There is no inflate method;
 * UpgradePremiumBinding builds one from the view it finds at frameLayout.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obralix.vpn.R;

public final class SubscriptionIconBinding implements ViewBinding {
	@NonNull
  private final FrameLayout rootView;

	@NonNull
  public final ImageFilterView bgSub;

	@NonNull
  public final FrameLayout frame;

	@NonNull
  public final AppCompatImageView iconSub;

  private SubscriptionIconBinding(@NonNull FrameLayout rootView, @NonNull ImageFilterView bgSub,
      @NonNull FrameLayout frame, @NonNull AppCompatImageView iconSub) {
    this.rootView = rootView;
    this.bgSub = bgSub;
    this.frame = frame;
    this.iconSub = iconSub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionIconBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg_sub;
      ImageFilterView bgSub = ViewBindings.findChildViewById(rootView, id);
      if (bgSub == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing bg_sub is therefore reported as a
      // NullPointerException first. A root that is not a FrameLayout but has bg_sub fails here
      // with ClassCastException before icon_sub is checked.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.icon_sub;
      AppCompatImageView iconSub = ViewBindings.findChildViewById(rootView, id);
      if (iconSub == null) {
        break missingId;
      }

      return new SubscriptionIconBinding((FrameLayout) rootView, bgSub, frame, iconSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
