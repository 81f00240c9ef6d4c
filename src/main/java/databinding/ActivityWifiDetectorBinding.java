/*
 * Binds the activity_wifi_detector layout: inflate builds the tree with attaching done separately,
 * and bind looks up twelve required children by id in a fixed order, from btnBack to rvDevices.
 * The first lookup that returns null ends the search and bind throws a NullPointerException naming
 * that id; otherwise the private constructor stores every view. The root must be a LinearLayout
 * because bind casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obralix.vpn.R;

/**
 * Views of the device detector screen: Wi-Fi name, connection states and the device list.
 */
public final class ActivityWifiDetectorBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to LinearLayout and returned by getRoot.
     */
    private final LinearLayout rootView;

    public final AppCompatImageView btnBack;

    public final TextView tvWifiName;

    public final LinearLayout layoutNoConnection;

    public final AppCompatButton btnSettings;

    public final LinearLayout layoutContent;

    public final ImageView ivState;

    public final LinearLayout layoutScanning;

    public final ProgressBar progressBar;

    public final LinearLayout layoutScanFinished;

    public final TextView tvDeviceCount;

    public final AppCompatButton btnScan;

    /**
     * The device list; this binding only finds it and sets no adapter or layout manager on it.
     */
    public final RecyclerView rvDevices;

    /**
     * Private: instances come only from bind, after all twelve lookups succeed, so no field is
     * null.
     */
    private ActivityWifiDetectorBinding(LinearLayout rootView, AppCompatImageView btnBack,
            TextView tvWifiName, LinearLayout layoutNoConnection, AppCompatButton btnSettings,
            LinearLayout layoutContent, ImageView ivState, LinearLayout layoutScanning,
            ProgressBar progressBar, LinearLayout layoutScanFinished, TextView tvDeviceCount,
            AppCompatButton btnScan, RecyclerView rvDevices) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tvWifiName = tvWifiName;
        this.layoutNoConnection = layoutNoConnection;
        this.btnSettings = btnSettings;
        this.layoutContent = layoutContent;
        this.ivState = ivState;
        this.layoutScanning = layoutScanning;
        this.progressBar = progressBar;
        this.layoutScanFinished = layoutScanFinished;
        this.tvDeviceCount = tvDeviceCount;
        this.btnScan = btnScan;
        this.rvDevices = rvDevices;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent: the root is neither attached nor given layout params from its XML layout_
     * attributes.
     */
    public static ActivityWifiDetectorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWifiDetectorBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; parent, when given, only supplies layout params, and
        // the add happens in the next step.
        View root = inflater.inflate(R.layout.activity_wifi_detector, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on an already inflated tree; each view is matched by id below rootView, and null
     * means it is absent.
     */
    public static ActivityWifiDetectorBinding bind(View rootView) {
        // Set before every lookup so the error path after the block reports the id that failed.
        int id;
        missingId: {
            id = R.id.btn_back;
            AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.tv_wifi_name;
            TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiName == null) {
                break missingId;
            }

            id = R.id.layout_no_connection;
            LinearLayout layoutNoConnection = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoConnection == null) {
                break missingId;
            }

            id = R.id.btn_settings;
            AppCompatButton btnSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnSettings == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.iv_state;
            ImageView ivState = ViewBindings.findChildViewById(rootView, id);
            if (ivState == null) {
                break missingId;
            }

            // layout_scanning also appears in the safety screen's binding, but each binding
            // searches only its own rootView.
            id = R.id.layout_scanning;
            LinearLayout layoutScanning = ViewBindings.findChildViewById(rootView, id);
            if (layoutScanning == null) {
                break missingId;
            }

            // Found views are held in locals until the end; nothing is stored on an object before
            // all lookups pass.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.layout_scan_finished;
            LinearLayout layoutScanFinished = ViewBindings.findChildViewById(rootView, id);
            if (layoutScanFinished == null) {
                break missingId;
            }

            id = R.id.tv_device_count;
            TextView tvDeviceCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceCount == null) {
                break missingId;
            }

            id = R.id.btn_scan;
            AppCompatButton btnScan = ViewBindings.findChildViewById(rootView, id);
            if (btnScan == null) {
                break missingId;
            }

            id = R.id.rv_devices;
            RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
            if (rvDevices == null) {
                break missingId;
            }

            // A layout whose root is not a LinearLayout throws ClassCastException here even with
            // all children present.
            return new ActivityWifiDetectorBinding((LinearLayout) rootView, btnBack, tvWifiName,
                    layoutNoConnection, btnSettings, layoutContent, ivState, layoutScanning,
                    progressBar, layoutScanFinished, tvDeviceCount, btnScan, rvDevices);
        }
        // getResourceName gives the full name, such as package:id/rv_devices, which goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
