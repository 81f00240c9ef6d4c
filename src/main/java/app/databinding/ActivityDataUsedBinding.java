/*
 * Holds typed references to the views of the activity_data_used layout so the screen reads them as
 * fields instead of looking each one up. inflate builds the layout and hands its root to bind,
 * which finds every required child by id in a fixed order, wrapping the nested toolbar and totals
 * views in their own binding classes. The first id not found aborts with a NullPointerException
 * naming that resource, so the layout and this class must list the same ids.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding2.ToolbarBinding;
import com.obralix.vpn.R;
import com.obralix.vpn.ui.custom.EmptyAdView;

/**
 * Views of the data-used screen: toolbar, filter, totals card, status texts and the per-app list.
 */
public final class ActivityDataUsedBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which returns it typed as a LinearLayout.
     */
    private final LinearLayout rootView;

    public final ToolbarBinding toolbar;

    public final LinearLayout filterButton;

    public final TextView filterLabel;

    public final DataUsedTotalsBinding totalsLayout;

    public final LinearLayout statusLayout;

    public final TextView emptyText;

    public final TextView permissionMessage;

    public final AppCompatButton permissionButton;

    public final EmptyAdView emptyLayout;

    public final RecyclerView recyclerView;

    private ActivityDataUsedBinding(LinearLayout rootView, ToolbarBinding toolbar,
            LinearLayout filterButton, TextView filterLabel, DataUsedTotalsBinding totalsLayout,
            LinearLayout statusLayout, TextView emptyText, TextView permissionMessage,
            AppCompatButton permissionButton, EmptyAdView emptyLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.filterButton = filterButton;
        this.filterLabel = filterLabel;
        this.totalsLayout = totalsLayout;
        this.statusLayout = statusLayout;
        this.emptyText = emptyText;
        this.permissionMessage = permissionMessage;
        this.permissionButton = permissionButton;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityDataUsedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDataUsedBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached and added by hand, so bind gets the layout's own root;
        // inflating with attach true would return the parent instead.
        View root = inflater.inflate(R.layout.activity_data_used, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDataUsedBinding bind(View rootView) {
        int id;
        // Labelled block: every failed lookup breaks out with id still holding the id that was not
        // found, and only a complete set reaches the return.
        missingId: {
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // The toolbar and, below, the totals card are included layouts, so their roots are
            // wrapped in their own binding classes, whose bind can throw the same way for their
            // children.
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

            id = R.id.filter_button;
            LinearLayout filterButton = ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) {
                break missingId;
            }

            id = R.id.filter_label;
            TextView filterLabel = ViewBindings.findChildViewById(rootView, id);
            if (filterLabel == null) {
                break missingId;
            }

            id = R.id.totals_layout;
            View totalsLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (totalsLayoutView == null) {
                break missingId;
            }
            DataUsedTotalsBinding totalsLayout = DataUsedTotalsBinding.bind(totalsLayoutView);

            id = R.id.status_layout;
            LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.permission_message;
            TextView permissionMessage = ViewBindings.findChildViewById(rootView, id);
            if (permissionMessage == null) {
                break missingId;
            }

            id = R.id.permission_button;
            AppCompatButton permissionButton = ViewBindings.findChildViewById(rootView, id);
            if (permissionButton == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            EmptyAdView emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityDataUsedBinding((LinearLayout) rootView, toolbar, filterButton,
                    filterLabel, totalsLayout, statusLayout, emptyText, permissionMessage,
                    permissionButton, emptyLayout, recyclerView);
        }
        // getResourceName gives the package:type/entry form, e.g.
        // "com.obralix.vpn:id/recycler_view", which names the missing view in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
