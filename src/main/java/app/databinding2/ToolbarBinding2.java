/*
 * Binds a toolbar view whose root is a RelativeLayout holding back and option images and a title
 * text. bind resolves the three child ids in order, then stores the root twice, as the private
 * rootView and as the public container field, so both refer to one object.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obralix.vpn.R;

public final class ToolbarBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView optionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout container;

  private ToolbarBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView optionButton, @NonNull TextView titleText,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.optionButton = optionButton;
    this.titleText = titleText;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding2 bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_toolbar_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.img_toolbar_option;
      ImageView optionButton = ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root itself becomes container. The cast throws ClassCastException if the root is not a
      // RelativeLayout, even after all three ids were found.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ToolbarBinding2((RelativeLayout) rootView, backButton, optionButton, titleText,
          container);
    }
    // If img_toolbar_back is missing, id still equals it and the message names it;
    // img_toolbar_option and tv_toolbar_title are then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
