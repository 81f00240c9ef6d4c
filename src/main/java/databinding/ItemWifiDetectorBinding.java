/*
 * Binds the views of one list row so they can be filled without repeated lookups. Each inflate
 * overload creates the row layout and hands its root to bind. bind finds the content container,
 * thumbnail, label and description in that order and throws a NullPointerException naming the
 * first one not present. Instances are immutable and tied to the one inflated row they were built
 * from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obralix.vpn.R;

/**
 * Views of one row of the device list: icon, address and name.
 */
public final class ItemWifiDetectorBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * A LinearLayout nested inside the root and distinct from rootView; getRoot() returns the
     * outer one.
     */
    public final LinearLayout content;

    public final ImageView thumbnail;

    public final TextView label;

    public final TextView description;

    private ItemWifiDetectorBinding(LinearLayout rootView, LinearLayout content,
            ImageView thumbnail, TextView label, TextView description) {
        this.rootView = rootView;
        this.content = content;
        this.thumbnail = thumbnail;
        this.label = label;
        this.description = description;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemWifiDetectorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemWifiDetectorBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the row's layout params be built for
        // that parent without adding the row. The row is added only when attachToParent is true,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_wifi_detector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemWifiDetectorBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after all four lookups succeed. A wrong root
            // type therefore shows as a ClassCastException, not as the missing-view error.
            return new ItemWifiDetectorBinding((LinearLayout) rootView, content, thumbnail, label,
                    description);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
