/*
 * Binds the views of the map area, including its container, overlay, progress and message views.
 * Either inflate overload creates the layout and passes the root to bind. bind looks up six
 * required children in field order and fails with a NullPointerException naming the first absent
 * ID. Only after all are found is the root cast to FrameLayout and the instance built. The public
 * fields then give callers direct access for the lifetime of that view tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obralix.vpn.R;

/**
 * Views of the map view: web view frame, overlay, progress, message and buttons.
 */
public final class LayoutMapViewBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Bound as a FrameLayout, so the layout must declare this ID on a FrameLayout or a subclass. A
     * different view type fails with a ClassCastException at the assignment in bind.
     */
    public final FrameLayout webViewContainer;

    public final FrameLayout flOverlay;

    public final ProgressBar progressBar;

    public final TextView tvMessage;

    public final ImageView ivReload;

    public final TextView btViewLargeMap;

    private LayoutMapViewBinding(FrameLayout rootView, FrameLayout webViewContainer,
            FrameLayout flOverlay, ProgressBar progressBar, TextView tvMessage, ImageView ivReload,
            TextView btViewLargeMap) {
        this.rootView = rootView;
        this.webViewContainer = webViewContainer;
        this.flOverlay = flOverlay;
        this.progressBar = progressBar;
        this.tvMessage = tvMessage;
        this.ivReload = ivReload;
        this.btViewLargeMap = btViewLargeMap;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutMapViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutMapViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the map layout itself. parent supplies
        // layout params and must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.layout_map_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutMapViewBinding bind(View rootView) {
        int id;
        // Every null lookup breaks here with id still set to the failing ID. The thrown message
        // therefore names exactly one view: the first missing in this order.
        missingId: {
            id = R.id.web_view_container;
            FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (webViewContainer == null) {
                break missingId;
            }

            id = R.id.fl_overlay;
            FrameLayout flOverlay = ViewBindings.findChildViewById(rootView, id);
            if (flOverlay == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.iv_reload;
            ImageView ivReload = ViewBindings.findChildViewById(rootView, id);
            if (ivReload == null) {
                break missingId;
            }

            id = R.id.bt_view_large_map;
            TextView btViewLargeMap = ViewBindings.findChildViewById(rootView, id);
            if (btViewLargeMap == null) {
                break missingId;
            }

            return new LayoutMapViewBinding((FrameLayout) rootView, webViewContainer, flOverlay,
                    progressBar, tvMessage, ivReload, btViewLargeMap);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
