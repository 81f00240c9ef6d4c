/*
 * Binds a test configuration screen under a LinearLayout root: an AppCompatEditText for a webhook
 * URL, four LinearLayout rows, an appcompat Toolbar and two TextViews. Besides the three-argument
 * inflate and bind pair, it offers a one-argument inflate that supplies no parent and never
 * attaches. bind resolves the eight ids in field order and throws a NullPointerException naming
 * the first missing resource.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import com.obralix.vpn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TestConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edWebhookUrl;

  @NonNull
  public final LinearLayout llAdsEnableState;

  @NonNull
  public final LinearLayout llEnableConsentForm;

  @NonNull
  public final LinearLayout llFreqCapOpa;

  @NonNull
  public final LinearLayout llWebhookInput;

  /**
   * This toolbar is the appcompat Toolbar widget itself, not a nested binding, so no child views
   * of it are exposed as fields.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvConsentDebugSettings;

  @NonNull
  public final TextView tvFreqCapOpa;

  private TestConfigBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edWebhookUrl, @NonNull LinearLayout llAdsEnableState,
      @NonNull LinearLayout llEnableConsentForm, @NonNull LinearLayout llFreqCapOpa,
      @NonNull LinearLayout llWebhookInput, @NonNull Toolbar toolbar,
      @NonNull TextView tvConsentDebugSettings, @NonNull TextView tvFreqCapOpa) {
    this.rootView = rootView;
    this.edWebhookUrl = edWebhookUrl;
    this.llAdsEnableState = llAdsEnableState;
    this.llEnableConsentForm = llEnableConsentForm;
    this.llFreqCapOpa = llFreqCapOpa;
    this.llWebhookInput = llWebhookInput;
    this.toolbar = toolbar;
    this.tvConsentDebugSettings = tvConsentDebugSettings;
    this.tvFreqCapOpa = tvFreqCapOpa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; a true flag with a null parent throws
    // from addView on the next lines.
    View root = inflater.inflate(R.layout.fragment_test_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestConfigBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.ed_webhook_url;
      // The first lookup doubles as the first failure point. For a tree from some other layout,
      // this is usually the id reported.
      AppCompatEditText edWebhookUrl = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (edWebhookUrl == null) {
        break missingId;
      }

      id = R.id.ll_ads_enable_state;
      LinearLayout llAdsEnableState = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAdsEnableState == null) {
        break missingId;
      }

      id = R.id.ll_enable_consent_form;
      LinearLayout llEnableConsentForm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEnableConsentForm == null) {
        break missingId;
      }

      id = R.id.ll_freq_cap_opa;
      LinearLayout llFreqCapOpa = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFreqCapOpa == null) {
        break missingId;
      }

      id = R.id.ll_webhook_input;
      LinearLayout llWebhookInput = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWebhookInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The cast is to Toolbar, so the view at R.id.toolbar in this layout must be that widget
      // class. Elsewhere the same id is bound through a nested binding instead.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_consent_debug_settings;
      TextView tvConsentDebugSettings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConsentDebugSettings == null) {
        break missingId;
      }

      id = R.id.tv_freq_cap_opa;
      TextView tvFreqCapOpa = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreqCapOpa == null) {
        break missingId;
      }

      // Five LinearLayout-typed views and two TextViews are passed by position, so a swapped
      // argument compiles silently. Keep this call aligned with the constructor's parameter order.
      return new TestConfigBinding((LinearLayout) rootView, edWebhookUrl, llAdsEnableState,
          llEnableConsentForm, llFreqCapOpa, llWebhookInput, toolbar, tvConsentDebugSettings,
          tvFreqCapOpa);
    }
    // Reached only by a break from the block above; id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
