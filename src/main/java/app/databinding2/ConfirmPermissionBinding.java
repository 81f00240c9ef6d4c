/*
 * Binds a permission-confirmation view whose root is a LinearLayoutCompat holding a button, an
 * image and a text view. bind finds the three children below the root by id and reuses the root
 * itself as contentLayout, so contentLayout needs no lookup.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obralix.vpn.R;

public final class ConfirmPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final TextView messageText;

  private ConfirmPermissionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button confirmButton, @NonNull ImageView icon,
      @NonNull LinearLayoutCompat contentLayout, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmPermissionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_confirm_permission;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // contentLayout is the root object, not a separate child. findChildViewById searches only
      // descendants, so the root is cast directly, and contentLayout and getRoot() return the same
      // view.
      LinearLayoutCompat contentLayout = (LinearLayoutCompat) rootView;

      id = R.id.tv1;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ConfirmPermissionBinding((LinearLayoutCompat) rootView, confirmButton, icon,
          contentLayout, messageText);
    }
    // Reached after a break. Since contentLayout needs no id, id names whichever of
    // btn_confirm_permission, iv1 or tv1 was absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
