/*
 * Binds the activity_safety layout to typed fields: inflate builds the view tree and hands its
 * root to bind, which looks up each required child by id in a fixed order and passes the results
 * to the private constructor. The toolbar child is wrapped in its own RescanToolbarBinding rather
 * than kept as a plain view. If any lookup fails, bind stops at that id and throws a
 * NullPointerException naming it, so a returned binding never holds a null field. The root must be
 * a LinearLayout because bind casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obralix.vpn.R;

/**
 * Views of the Wi-Fi safety screen: scan animation, step icons, status texts, result and buttons.
 */
public final class ActivitySafetyBinding implements ViewBinding {
    /**
     * The root given to bind, cast to LinearLayout and exposed only through getRoot.
     */
    private final LinearLayout rootView;

    /**
     * A nested binding over the view with id toolbar, so that view's children are reached through
     * this object.
     */
    public final RescanToolbarBinding toolbar;

    public final LinearLayout layoutScanning;

    public final LottieAnimationView animationView;

    public final TextView tvPercent;

    public final TextView tvStatus;

    public final TextView tvDataUsage;

    /**
     * Five step icons, ivStep0 to ivStep4, each bound from its own id; all five must exist in the
     * layout.
     */
    public final ImageView ivStep0;

    public final ImageView ivStep1;

    public final ImageView ivStep2;

    public final ImageView ivStep3;

    public final ImageView ivStep4;

    public final TextView tvCaptionFirst;

    public final TextView tvCaptionSecond;

    public final TextView tvCaptionThird;

    public final LinearLayout layoutResult;

    public final ImageView ivStatus;

    public final TextView tvSummary;

    public final AppCompatButton btnScan;

    public final AppCompatButton btnOpenSettings;

    /**
     * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
     */
    private ActivitySafetyBinding(LinearLayout rootView, RescanToolbarBinding toolbar,
            LinearLayout layoutScanning, LottieAnimationView animationView, TextView tvPercent,
            TextView tvStatus, TextView tvDataUsage, ImageView ivStep0, ImageView ivStep1,
            ImageView ivStep2, ImageView ivStep3, ImageView ivStep4, TextView tvCaptionFirst,
            TextView tvCaptionSecond, TextView tvCaptionThird, LinearLayout layoutResult,
            ImageView ivStatus, TextView tvSummary, AppCompatButton btnScan,
            AppCompatButton btnOpenSettings) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.layoutScanning = layoutScanning;
        this.animationView = animationView;
        this.tvPercent = tvPercent;
        this.tvStatus = tvStatus;
        this.tvDataUsage = tvDataUsage;
        this.ivStep0 = ivStep0;
        this.ivStep1 = ivStep1;
        this.ivStep2 = ivStep2;
        this.ivStep3 = ivStep3;
        this.ivStep4 = ivStep4;
        this.tvCaptionFirst = tvCaptionFirst;
        this.tvCaptionSecond = tvCaptionSecond;
        this.tvCaptionThird = tvCaptionThird;
        this.layoutResult = layoutResult;
        this.ivStatus = ivStatus;
        this.tvSummary = tvSummary;
        this.btnScan = btnScan;
        this.btnOpenSettings = btnOpenSettings;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is not attached and its XML layout_ attributes are not turned into
     * layout params.
     */
    public static ActivitySafetyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySafetyBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches by hand below; passing parent still
        // lets the inflater build the root's layout params from its XML.
        View root = inflater.inflate(R.layout.activity_safety, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a binding over an existing view tree, such as one already inflated elsewhere; throws
     * if any required id is absent.
     */
    public static ActivitySafetyBinding bind(View rootView) {
        // Set before each lookup, so after a break it holds the id of the view that was not found.
        int id;
        // Labeled block used as a single exit: a failed lookup breaks out to the error code after
        // it, while full success returns from inside.
        missingId: {
            id = R.id.toolbar;
            // findChildViewById looks the id up below rootView and returns null when nothing
            // matches.
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            RescanToolbarBinding toolbar = RescanToolbarBinding.bind(toolbarView);

            id = R.id.layout_scanning;
            LinearLayout layoutScanning = ViewBindings.findChildViewById(rootView, id);
            if (layoutScanning == null) {
                break missingId;
            }

            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.tv_percent;
            TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvPercent == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_data_usage;
            TextView tvDataUsage = ViewBindings.findChildViewById(rootView, id);
            if (tvDataUsage == null) {
                break missingId;
            }

            id = R.id.iv_step0;
            ImageView ivStep0 = ViewBindings.findChildViewById(rootView, id);
            if (ivStep0 == null) {
                break missingId;
            }

            id = R.id.iv_step1;
            ImageView ivStep1 = ViewBindings.findChildViewById(rootView, id);
            if (ivStep1 == null) {
                break missingId;
            }

            id = R.id.iv_step2;
            ImageView ivStep2 = ViewBindings.findChildViewById(rootView, id);
            if (ivStep2 == null) {
                break missingId;
            }

            id = R.id.iv_step3;
            ImageView ivStep3 = ViewBindings.findChildViewById(rootView, id);
            if (ivStep3 == null) {
                break missingId;
            }

            id = R.id.iv_step4;
            ImageView ivStep4 = ViewBindings.findChildViewById(rootView, id);
            if (ivStep4 == null) {
                break missingId;
            }

            // The captions are looked up in first, second, third order; when several views are
            // missing, only the first in this order is reported.
            id = R.id.tv_caption_first;
            TextView tvCaptionFirst = ViewBindings.findChildViewById(rootView, id);
            if (tvCaptionFirst == null) {
                break missingId;
            }

            id = R.id.tv_caption_second;
            TextView tvCaptionSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvCaptionSecond == null) {
                break missingId;
            }

            id = R.id.tv_caption_third;
            TextView tvCaptionThird = ViewBindings.findChildViewById(rootView, id);
            if (tvCaptionThird == null) {
                break missingId;
            }

            id = R.id.layout_result;
            LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
            if (layoutResult == null) {
                break missingId;
            }

            id = R.id.iv_status;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.tv_summary;
            TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvSummary == null) {
                break missingId;
            }

            id = R.id.btn_scan;
            AppCompatButton btnScan = ViewBindings.findChildViewById(rootView, id);
            if (btnScan == null) {
                break missingId;
            }

            id = R.id.btn_open_settings;
            AppCompatButton btnOpenSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenSettings == null) {
                break missingId;
            }

            // A root of any type other than LinearLayout throws ClassCastException here even when
            // every child was found.
            return new ActivitySafetyBinding((LinearLayout) rootView, toolbar, layoutScanning,
                    animationView, tvPercent, tvStatus, tvDataUsage, ivStep0, ivStep1, ivStep2,
                    ivStep3, ivStep4, tvCaptionFirst, tvCaptionSecond, tvCaptionThird, layoutResult,
                    ivStatus, tvSummary, btnScan, btnOpenSettings);
        }
        // Turns the numeric id into its full resource name, in the form package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        // The message names one missing view only; once it is added, the next missing id shows on
        // a later run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
