/*
 * Gives typed access to the privacy intro screen: two buttons, a checkbox with a
 * LinearLayoutCompat beside it, and an AutoLinkTextView for the privacy text, all under a plain
 * LinearLayout root. inflate builds the tree from fragment_intro_privacy and passes the root to
 * bind. bind resolves the five ids in field order, stops at the first one that is absent and
 * reports it by resource name. Because the root is android.widget.LinearLayout, the cast in bind
 * and the return type of getRoot both use that class.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.obralix.vpn.R;
import com.luseen.autolinklibrary.AutoLinkTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IntroPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAgreeAndContinue;

  @NonNull
  public final AppCompatButton btnExit;

  /**
   * bind looks up checkLayout and checkbox independently and does not check that one sits inside
   * the other.
   */
  @NonNull
  public final LinearLayoutCompat checkLayout;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final AutoLinkTextView tvPrivacy;

  private IntroPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAgreeAndContinue, @NonNull AppCompatButton btnExit,
      @NonNull LinearLayoutCompat checkLayout, @NonNull AppCompatCheckBox checkbox,
      @NonNull AutoLinkTextView tvPrivacy) {
    this.rootView = rootView;
    this.btnAgreeAndContinue = btnAgreeAndContinue;
    this.btnExit = btnExit;
    this.checkLayout = checkLayout;
    this.checkbox = checkbox;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; whether it joins parent is decided only by the
    // attachToParent flag below.
    View root = inflater.inflate(R.layout.fragment_intro_privacy, parent, false);
    // A true flag with a null parent throws from addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroPrivacyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_agree_and_continue;
      // Each cast assumes the layout declares that widget class, or a subclass, at this id. A
      // different class throws ClassCastException at this line rather than reaching the
      // missing-view path.
      AppCompatButton btnAgreeAndContinue = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAgreeAndContinue == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      AppCompatButton btnExit = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.checkLayout;
      LinearLayoutCompat checkLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      // The AutoLinkTextView cast requires the layout to use that library class at tv_privacy, not
      // a plain TextView.
      AutoLinkTextView tvPrivacy = (AutoLinkTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // All five lookups succeeded to reach this point. The two AppCompatButtons share a type, so
      // the argument order here must match the constructor's order, or the fields would silently
      // swap.
      return new IntroPrivacyBinding((LinearLayout) rootView, btnAgreeAndContinue, btnExit,
          checkLayout, checkbox, tvPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
