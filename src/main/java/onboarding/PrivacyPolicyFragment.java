/*
 * Runs the intro screen that asks the user to accept the privacy policy before going on.
 * onViewCreated builds the notice text from the privacy and terms labels, makes those labels
 * clickable links that open web pages, tints the agree button gray and wires three listeners. The
 * checkbox row toggles acceptance and the button tint; the agree button saves acceptance in
 * AppPrefs and lets IntroActivity choose the next screen; the exit button shows a quit dialog
 * whose Quit action finishes the activity. The click handlers are static methods that receive the
 * fragment and binding explicitly.
 */
package onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.databinding2.IntroPrivacyBinding;
import app.settings.AppPrefs;
import app.util2.BrowserLauncher;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.FragmentUtils;
import com.obralix.vpn.R;
import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.obralix.vpn.ui.intro.IntroActivity;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import util.common.DeviceUtil;

public final class PrivacyPolicyFragment extends app.network2.BaseFragment {
    private IntroPrivacyBinding binding;
    /**
     * Last quit dialog shown, kept so that a second exit tap while it is still showing does not
     * open another.
     */
    private MaterialDialog quitDialog;

    private final void showQuitDialog() {
        MaterialDialog materialDialog;
        MaterialDialog dialog = quitDialog;
        // A new dialog is built when none exists yet or the previous one is no longer showing.
        if (!(dialog != null && dialog.isShowing())) {
            PrivacyPolicyFragment fragment = this;
            // Cancel is the positive button and Quit the negative one; only the negative button
            // has a callback, and that callback finishes the activity.
            materialDialog = new MaterialDialog.Builder(requireContext()).title(R.string.msg_confirm_quit_privacy_title).content(R.string.msg_confirm_quit_privacy_content).positiveText(R.string.action_cancel).negativeText(R.string.action_quit).negativeColor(ContextCompat.getColor(requireContext(), R.color.gray))
                    .onNegative((shownDialog, action) -> onQuitConfirmed(fragment, shownDialog, action)).show();
            quitDialog = materialDialog;
        }
    }

    /**
     * Handler given to the quit dialog builder. It finishes the host activity, and does nothing
     * when getActivity() gives null.
     */
    private static final void onQuitConfirmed(PrivacyPolicyFragment fragment, MaterialDialog dialog, DialogAction which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(which, "<anonymous parameter 1>");
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Accept needs the checkbox ticked; otherwise a toast is shown and the screen stays.
     */
    private static final void onAcceptClick(IntroPrivacyBinding $this$apply, PrivacyPolicyFragment fragment, View it) {
        Intrinsics.checkNotNullParameter($this$apply, "$this_apply");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (!$this$apply.checkbox.isChecked()) {
            Context context = fragment.getContext();
            DeviceUtil.showToastRes(context, R.string.msg_error_not_read_privacy, 1);
        } else {
            AppPrefs prefs = AppPrefs.instance;
            // Both preferences are written before routeFirstScreen is called, so they are already
            // set when it runs.
            prefs.setPrivacyPolicyAccepted(true);
            prefs.setFirstOpenApp(false);
            Activity activity = fragment.getActivity();
            IntroActivity introActivity = activity instanceof IntroActivity? (IntroActivity)activity:null;
            if(introActivity != null) {
                introActivity.routeFirstScreen();
            }
            // Removes this fragment even when the host is not IntroActivity and no routing
            // happened.
            FragmentUtils.remove(fragment);
        }
    }

    private static final void onQuitClick(PrivacyPolicyFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.showQuitDialog();
    }

    /**
     * A tap anywhere in the checkbox row flips the checkbox; the agree button then turns
     * orange_premium when checked and gray when unchecked.
     */
    private static final void onToggleAccept(IntroPrivacyBinding $this$apply, View it) {
        Intrinsics.checkNotNullParameter($this$apply, "$this_apply");
        $this$apply.checkbox.setChecked(!$this$apply.checkbox.isChecked());
        ColorStateList tint = ColorStateList.valueOf($this$apply.checkbox.isChecked() ? ContextCompat.getColor($this$apply.checkbox.getContext(), R.color.orange_premium) : ContextCompat.getColor($this$apply.checkbox.getContext(), R.color.gray));
        $this$apply.btnAgreeAndContinue.setBackgroundTintList(tint);
    }

    /**
     * Compares the clicked text with both labels after lowercasing, e.g. a match "privacy policy"
     * against the label "Privacy Policy" opens the privacy page. Privacy is checked first, so if
     * both labels were equal it would win; text matching neither label does nothing.
     */
    private static final void openLinkIfMatched(String privacyText, PrivacyPolicyFragment this$0, String termsText, AutoLinkMode detectedType, String matchedText) {
        Intrinsics.checkNotNullParameter(privacyText, "$privacyText");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(termsText, "$termsText");
        Intrinsics.checkNotNullExpressionValue(matchedText, "matchedText");
        // Locale.ROOT keeps the lowercasing independent of the device language, so the comparison
        // does not change with the locale.
        String lowerMatched = matchedText.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerMatched, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String lowerPrivacy = privacyText.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerPrivacy, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        if (Intrinsics.areEqual(lowerMatched, lowerPrivacy)) {
            BrowserLauncher.instance.openUrl(this$0.requireContext(), "https://app-vendor.example/apps/vpn/privacy-policy");
        } else {
            String lowerMatchedAgain = matchedText.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerMatchedAgain, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            String lowerTerms = termsText.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerTerms, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            if (Intrinsics.areEqual(lowerMatchedAgain, lowerTerms)) {
                BrowserLauncher.instance.openUrl(this$0.requireContext(), "https://app-vendor.example/apps/vpn/term-of-service");
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = IntroPrivacyBinding.inflate(inflater, container, false);
        IntroPrivacyBinding inflated = this.binding;
        Intrinsics.checkNotNull(inflated);
        LinearLayout root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "mBinding!!.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Binding is cleared after super.onDestroyView(). Other methods null-check the field before using it.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        String privacyText = getString(R.string.lbl_privacy_policy);
        Intrinsics.checkNotNullExpressionValue(privacyText, "getString(R.string.lbl_privacy_policy)");
        String termsText = getString(R.string.lbl_terms_of_services);
        Intrinsics.checkNotNullExpressionValue(termsText, "getString(R.string.lbl_terms_of_services)");
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String formatPattern = getString(R.string.msg_more_info_privacy);
        Intrinsics.checkNotNullExpressionValue(formatPattern, "getString(R.string.msg_more_info_privacy)");
        Object[] formatArgs = new Object[]{privacyText, termsText};
        // The pattern takes the privacy label first and the terms label second; the same two
        // strings are then added as custom link texts for the view to find in this message.
        String infoText = String.format(formatPattern, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkNotNullExpressionValue(infoText, "format(format, *args)");
        PrivacyPolicyFragment fragment = this;
        //-- Make click to Term of Use, Privacy Policy
        try {
            IntroPrivacyBinding privacyBinding = this.binding;
            AutoLinkTextView tvPrivacy;
            if (privacyBinding != null) {
                tvPrivacy = privacyBinding.tvPrivacy;
                if (tvPrivacy != null) {
                    AutoLinkMode customMode = AutoLinkMode.MODE_CUSTOM;
                    // Enables the custom link mode, bold and in blur_blue, for the two label
                    // strings added below.
                    tvPrivacy.addAutoLinkModes(new AutoLinkMode[]{customMode});
                    tvPrivacy.setBoldAutoLinkModes(customMode);
                    tvPrivacy.applyLinkStyle();
                    tvPrivacy.setCustomModeColor(ContextCompat.getColor(tvPrivacy.getContext(), R.color.blur_blue));
                    tvPrivacy.addCustomText(privacyText);
                    tvPrivacy.addCustomText(termsText);
                    tvPrivacy.setAutoLinkOnClickListener((detectedType, matchedText) -> openLinkIfMatched(privacyText, fragment, termsText, detectedType, matchedText));
                    tvPrivacy.setText((CharSequence)infoText);
                }
            }

            IntroPrivacyBinding currentBinding = this.binding;
            View agreeButton;
            if (currentBinding != null) {
                agreeButton = currentBinding.btnAgreeAndContinue;
            } else {
                agreeButton = null;
            }

            if (agreeButton != null) {
                // Starts gray, the same tint onToggleAccept uses for the unchecked state.
                agreeButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray)));
            }
        } catch (Exception e) {
            // Styling failures are ignored
        }

        // Listeners are attached outside the try block, so they are set even if styling threw.
        IntroPrivacyBinding aBinding = this.binding;
        if (aBinding != null) {
            // The lambdas capture aBinding as it is now; after onDestroyView nulls the field, they
            // still hold this binding together with its views.
            aBinding.btnAgreeAndContinue.setOnClickListener((View.OnClickListener)(View.OnClickListener) (v) -> onAcceptClick(aBinding,  fragment,  v));
            aBinding.btnExit.setOnClickListener((View.OnClickListener)(View.OnClickListener) (v) -> onQuitClick(fragment, v));
            aBinding.checkLayout.setOnClickListener((View.OnClickListener)(View.OnClickListener) (v) -> onToggleAccept(aBinding, v));
        }

    }
}
