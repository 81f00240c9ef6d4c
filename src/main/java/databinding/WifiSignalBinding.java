/*
 * Gives the signal screen typed access to its whole view tree, including a nested binding for the
 * included toolbar. inflate creates the layout and passes its root to bind. bind first finds the
 * toolbar view and delegates it to InfoToolbarBinding.bind, then looks up the other fourteen views
 * in field order. The first missing ID ends the lookups with a NullPointerException naming it.
 * When all are found, the root is cast to LinearLayout and the instance built. Callers reach the
 * toolbar buttons through the toolbar field, not directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.obralix.vpn.R;

/**
 * Views of the Wi-Fi signal screen: gauge, signal status, controls and the record list.
 */
public final class WifiSignalBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Not a View but a nested binding. Its root is the view found under R.id.toolbar and is
     * reachable through toolbar.getRoot().
     */
    public final InfoToolbarBinding toolbar;

    public final LinearLayout layoutNoWifi;

    public final LinearLayout layoutContent;

    public final LinearLayout layoutWifiName;

    public final TextView tvWifiName;

    public final ImageView ivSignalLevel;

    public final TextView tvSignalStatus;

    /**
     * A gauge from the speedviewlib library, looked up like any other view. The layout must
     * declare view_test as a PointerSpeedometer or a subclass, or the assignment in bind fails
     * with a ClassCastException.
     */
    public final PointerSpeedometer viewTest;

    public final LinearLayout layoutHint;

    public final AppCompatButton btnStart;

    public final AppCompatButton btnPause;

    public final AppCompatButton btnStop;

    public final AppCompatButton btnClear;

    public final LinearLayout layoutNoRecord;

    /**
     * Only the RecyclerView itself is bound. bind sets no adapter or layout manager, so those are
     * left to the screen using this binding.
     */
    public final RecyclerView rvRecords;

    private WifiSignalBinding(LinearLayout rootView, InfoToolbarBinding toolbar,
            LinearLayout layoutNoWifi, LinearLayout layoutContent, LinearLayout layoutWifiName,
            TextView tvWifiName, ImageView ivSignalLevel, TextView tvSignalStatus,
            PointerSpeedometer viewTest, LinearLayout layoutHint, AppCompatButton btnStart,
            AppCompatButton btnPause, AppCompatButton btnStop, AppCompatButton btnClear,
            LinearLayout layoutNoRecord, RecyclerView rvRecords) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.layoutNoWifi = layoutNoWifi;
        this.layoutContent = layoutContent;
        this.layoutWifiName = layoutWifiName;
        this.tvWifiName = tvWifiName;
        this.ivSignalLevel = ivSignalLevel;
        this.tvSignalStatus = tvSignalStatus;
        this.viewTest = viewTest;
        this.layoutHint = layoutHint;
        this.btnStart = btnStart;
        this.btnPause = btnPause;
        this.btnStop = btnStop;
        this.btnClear = btnClear;
        this.layoutNoRecord = layoutNoRecord;
        this.rvRecords = rvRecords;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WifiSignalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WifiSignalBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is this layout's root. parent is used for
        // layout params and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.wifi_signal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WifiSignalBinding bind(View rootView) {
        int id;
        // id always holds the ID being checked, so after a break the message names the first
        // missing view. For example, if btn_pause is absent, the lookups for btn_stop, btn_clear,
        // layout_no_record and rv_records never run.
        missingId: {
            id = R.id.toolbar;
            // Looked up as a plain View because this ID marks an included layout. Its type is
            // checked only inside InfoToolbarBinding.bind.
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // Runs before the remaining lookups. If the included toolbar lacks btn_back or
            // btn_info, InfoToolbarBinding throws its own NullPointerException naming that ID, and
            // this method's labeled block never sees it.
            InfoToolbarBinding toolbar = InfoToolbarBinding.bind(toolbarView);

            id = R.id.layout_no_wifi;
            LinearLayout layoutNoWifi = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoWifi == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_wifi_name;
            LinearLayout layoutWifiName = ViewBindings.findChildViewById(rootView, id);
            if (layoutWifiName == null) {
                break missingId;
            }

            id = R.id.tv_wifi_name;
            TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiName == null) {
                break missingId;
            }

            id = R.id.iv_signal_level;
            ImageView ivSignalLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivSignalLevel == null) {
                break missingId;
            }

            id = R.id.tv_signal_status;
            TextView tvSignalStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvSignalStatus == null) {
                break missingId;
            }

            id = R.id.view_test;
            PointerSpeedometer viewTest = ViewBindings.findChildViewById(rootView, id);
            if (viewTest == null) {
                break missingId;
            }

            id = R.id.layout_hint;
            LinearLayout layoutHint = ViewBindings.findChildViewById(rootView, id);
            if (layoutHint == null) {
                break missingId;
            }

            id = R.id.btn_start;
            AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            id = R.id.btn_pause;
            AppCompatButton btnPause = ViewBindings.findChildViewById(rootView, id);
            if (btnPause == null) {
                break missingId;
            }

            id = R.id.btn_stop;
            AppCompatButton btnStop = ViewBindings.findChildViewById(rootView, id);
            if (btnStop == null) {
                break missingId;
            }

            id = R.id.btn_clear;
            AppCompatButton btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.layout_no_record;
            LinearLayout layoutNoRecord = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoRecord == null) {
                break missingId;
            }

            id = R.id.rv_records;
            RecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
            if (rvRecords == null) {
                break missingId;
            }

            // The cast to LinearLayout comes last, after all fifteen lookups. A root of another
            // type therefore surfaces as a ClassCastException rather than a missing-view error.
            return new WifiSignalBinding((LinearLayout) rootView, toolbar, layoutNoWifi,
                    layoutContent, layoutWifiName, tvWifiName, ivSignalLevel, tvSignalStatus,
                    viewTest, layoutHint, btnStart, btnPause, btnStop, btnClear, layoutNoRecord,
                    rvRecords);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
