/*
 * Keeps direct references to the seven views of the device detail layout, so callers need no
 * repeated lookups. Either inflate overload creates the layout and hands its root to bind. bind
 * looks up each required child by ID and stops at the first one that is absent. Only when all are
 * found does it build the instance through the private constructor. Callers use getRoot() as the
 * content view and the final fields to fill in or react to the views, so one instance stays tied
 * to one inflated tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obralix.vpn.R;

/**
 * Views of the device detail screen: back button, Wi-Fi name and the device fields.
 */
public final class ActivityWifiDetectorDetailBinding implements ViewBinding {
    /**
     * bind casts the passed view to LinearLayout after all lookups succeed, so a layout whose top
     * element is another type fails with a ClassCastException rather than the missing-view error.
     */
    private final LinearLayout rootView;

    public final AppCompatImageView backButton;

    public final TextView wifiName;

    public final TextView deviceName;

    public final TextView deviceLabel;

    public final TextView deviceIpAddress;

    public final TextView deviceMacAddress;

    public final TextView devicePort;

    private ActivityWifiDetectorDetailBinding(LinearLayout rootView, AppCompatImageView backButton,
            TextView wifiName, TextView deviceName, TextView deviceLabel, TextView deviceIpAddress,
            TextView deviceMacAddress, TextView devicePort) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.wifiName = wifiName;
        this.deviceName = deviceName;
        this.deviceLabel = deviceLabel;
        this.deviceIpAddress = deviceIpAddress;
        this.deviceMacAddress = deviceMacAddress;
        this.devicePort = devicePort;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityWifiDetectorDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWifiDetectorDetailBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the returned view is the layout root
        // itself rather than the parent. parent may be null only when attachToParent is false,
        // since otherwise addView is called on it.
        View root = inflater.inflate(R.layout.activity_wifi_detector_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWifiDetectorDetailBinding bind(View rootView) {
        // Holds the ID being looked up. After a break it still names the first missing view, and
        // the thrown message reports that view.
        int id;
        // Each lookup breaks out of this labeled block on null, so the constructor runs only when
        // all seven views are found. They are checked in field order, from back button to port.
        missingId: {
            id = R.id.back_button;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.wifi_name;
            TextView wifiName = ViewBindings.findChildViewById(rootView, id);
            if (wifiName == null) {
                break missingId;
            }

            id = R.id.device_name;
            TextView deviceName = ViewBindings.findChildViewById(rootView, id);
            if (deviceName == null) {
                break missingId;
            }

            id = R.id.device_label;
            TextView deviceLabel = ViewBindings.findChildViewById(rootView, id);
            if (deviceLabel == null) {
                break missingId;
            }

            id = R.id.device_ip_address;
            TextView deviceIpAddress = ViewBindings.findChildViewById(rootView, id);
            if (deviceIpAddress == null) {
                break missingId;
            }

            id = R.id.device_mac_address;
            TextView deviceMacAddress = ViewBindings.findChildViewById(rootView, id);
            if (deviceMacAddress == null) {
                break missingId;
            }

            id = R.id.device_port;
            TextView devicePort = ViewBindings.findChildViewById(rootView, id);
            if (devicePort == null) {
                break missingId;
            }

            return new ActivityWifiDetectorDetailBinding((LinearLayout) rootView, backButton,
                    wifiName, deviceName, deviceLabel, deviceIpAddress, deviceMacAddress,
                    devicePort);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
