/*
 * Holds typed references to the Wi-Fi analysis layout: an included sort toolbar, a frame for the
 * graph, hint and progress views, an empty-state view, three buttons and a list. inflate builds
 * the tree from wifi_analysis and hands it to bind. bind resolves ten IDs in field order, builds a
 * SortToolbarBinding for the included toolbar, and throws on the first ID it cannot find. The
 * fields are final, so each new view tree needs a new binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obralix.speedtest.ui.custom.EmptyStateView;
import com.obralix.vpn.R;

/**
 * Views of the Wi-Fi analysis screen: toolbar, channel graph, scan state and the network list.
 */
public final class WifiAnalysisBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts the given view to LinearLayout, so the layout's root
     * must be one.
     */
    private final LinearLayout rootView;

    /**
     * A nested binding rather than a view; its back and sort buttons are reached through it.
     */
    public final SortToolbarBinding toolbarLayout;

    /**
     * A FrameLayout that bind only checks for; the binding adds no children to it.
     */
    public final FrameLayout graphContainer;

    public final TextView hintView;

    /**
     * Two separate ProgressBars, scan_progress and loading_view, and bind requires both.
     */
    public final ProgressBar scanProgress;

    public final ProgressBar loadingView;

    public final EmptyStateView emptyStateView;

    public final AppCompatButton scanButton;

    public final AppCompatButton refreshButton;

    public final AppCompatButton permissionButton;

    public final RecyclerView recyclerView;

    private WifiAnalysisBinding(LinearLayout rootView, SortToolbarBinding toolbarLayout,
            FrameLayout graphContainer, TextView hintView, ProgressBar scanProgress,
            ProgressBar loadingView, EmptyStateView emptyStateView, AppCompatButton scanButton,
            AppCompatButton refreshButton, AppCompatButton permissionButton,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.graphContainer = graphContainer;
        this.hintView = hintView;
        this.scanProgress = scanProgress;
        this.loadingView = loadingView;
        this.emptyStateView = emptyStateView;
        this.scanButton = scanButton;
        this.refreshButton = refreshButton;
        this.permissionButton = permissionButton;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WifiAnalysisBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WifiAnalysisBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root. When attachToParent is
        // true the code adds the view itself, so parent must then be non-null.
        View root = inflater.inflate(R.layout.wifi_analysis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WifiAnalysisBinding bind(View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break out of this block leaves id
        // naming the first view not found.
        missingId: {
            id = R.id.toolbar_layout;
            View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayoutView == null) {
                break missingId;
            }
            // If back_button or sort_button is missing inside the toolbar, SortToolbarBinding.bind
            // throws its own exception before any later ID here is checked.
            SortToolbarBinding toolbarLayout = SortToolbarBinding.bind(toolbarLayoutView);

            id = R.id.graph_container;
            FrameLayout graphContainer = ViewBindings.findChildViewById(rootView, id);
            if (graphContainer == null) {
                break missingId;
            }

            id = R.id.hint_view;
            TextView hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            id = R.id.scan_progress;
            ProgressBar scanProgress = ViewBindings.findChildViewById(rootView, id);
            if (scanProgress == null) {
                break missingId;
            }

            id = R.id.loading_view;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.empty_state_view;
            EmptyStateView emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }

            id = R.id.scan_button;
            AppCompatButton scanButton = ViewBindings.findChildViewById(rootView, id);
            if (scanButton == null) {
                break missingId;
            }

            id = R.id.refresh_button;
            AppCompatButton refreshButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshButton == null) {
                break missingId;
            }

            id = R.id.permission_button;
            AppCompatButton permissionButton = ViewBindings.findChildViewById(rootView, id);
            if (permissionButton == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new WifiAnalysisBinding((LinearLayout) rootView, toolbarLayout, graphContainer,
                    hintView, scanProgress, loadingView, emptyStateView, scanButton, refreshButton,
                    permissionButton, recyclerView);
        }
        // Reached only after a break. The exception text carries the resource name, so a missing
        // permission_button, for example, is reported by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
