/*
 * Holds typed references to every view of the data_used_detail layout, so callers reach them
 * without repeated lookups. Either inflate overload creates the view tree and hands it to bind.
 * bind is the one place that resolves each ID and builds the object, and it gives the included
 * toolbar its own TitleToolbarBinding. All references are final once built, so the binding stays
 * tied to the single view tree it was made from.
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

import com.obralix.vpn.R;
import com.obralix.vpn.ui.custom.EmptyAdView;

/**
 * Views of the data-used detail screen: toolbar, sort tabs, progress, message and the per-app list.
 */
public final class DataUsedDetailBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind casts the given view to LinearLayout,
     * so binding a view of another type ends in a ClassCastException even when every child is
     * found.
     */
    private final LinearLayout rootView;

    /**
     * A nested binding for the included toolbar layout, not a view; its back button and title are
     * reached through it.
     */
    public final TitleToolbarBinding toolbar;

    public final LinearLayout layoutHeader;

    public final LinearLayout layoutTabs;

    public final TextView tabDetailsName;

    public final TextView tabDetailsType;

    public final TextView tabDetailsSize;

    public final ProgressBar progressBarDetail;

    public final FrameLayout progressDetail;

    public final EmptyAdView textMessageDetail;

    public final AppCompatButton buttonAccessSetting;

    public final RecyclerView recyclerDetail;

    private DataUsedDetailBinding(LinearLayout rootView, TitleToolbarBinding toolbar,
            LinearLayout layoutHeader, LinearLayout layoutTabs, TextView tabDetailsName,
            TextView tabDetailsType, TextView tabDetailsSize, ProgressBar progressBarDetail,
            FrameLayout progressDetail, EmptyAdView textMessageDetail,
            AppCompatButton buttonAccessSetting, RecyclerView recyclerDetail) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.layoutHeader = layoutHeader;
        this.layoutTabs = layoutTabs;
        this.tabDetailsName = tabDetailsName;
        this.tabDetailsType = tabDetailsType;
        this.tabDetailsSize = tabDetailsSize;
        this.progressBarDetail = progressBarDetail;
        this.progressDetail = progressDetail;
        this.textMessageDetail = textMessageDetail;
        this.buttonAccessSetting = buttonAccessSetting;
        this.recyclerDetail = recyclerDetail;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout_ attributes have no parent to be resolved
     * against, and the result is not attached anywhere.
     */
    public static DataUsedDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DataUsedDetailBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view by hand below, so the returned root
        // is the layout's own root rather than the parent. parent must be non-null when
        // attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.data_used_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DataUsedDetailBinding bind(View rootView) {
        int id;
        // The labelled block lets each failed lookup jump straight to the error path. id always
        // holds the ID of the lookup that just ran, so the message names the first missing view in
        // this order.
        missingId: {
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // If a child inside the toolbar is missing, TitleToolbarBinding.bind throws its own
            // exception naming that child, before any later ID here is checked.
            TitleToolbarBinding toolbar = TitleToolbarBinding.bind(toolbarView);

            id = R.id.layout_header;
            LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.layout_tabs;
            LinearLayout layoutTabs = ViewBindings.findChildViewById(rootView, id);
            if (layoutTabs == null) {
                break missingId;
            }

            id = R.id.tab_details_name;
            TextView tabDetailsName = ViewBindings.findChildViewById(rootView, id);
            if (tabDetailsName == null) {
                break missingId;
            }

            id = R.id.tab_details_type;
            TextView tabDetailsType = ViewBindings.findChildViewById(rootView, id);
            if (tabDetailsType == null) {
                break missingId;
            }

            id = R.id.tab_details_size;
            TextView tabDetailsSize = ViewBindings.findChildViewById(rootView, id);
            if (tabDetailsSize == null) {
                break missingId;
            }

            id = R.id.progress_bar_detail;
            ProgressBar progressBarDetail = ViewBindings.findChildViewById(rootView, id);
            if (progressBarDetail == null) {
                break missingId;
            }

            id = R.id.progress_detail;
            FrameLayout progressDetail = ViewBindings.findChildViewById(rootView, id);
            if (progressDetail == null) {
                break missingId;
            }

            id = R.id.text_message_detail;
            EmptyAdView textMessageDetail = ViewBindings.findChildViewById(rootView, id);
            if (textMessageDetail == null) {
                break missingId;
            }

            id = R.id.button_access_setting;
            AppCompatButton buttonAccessSetting = ViewBindings.findChildViewById(rootView, id);
            if (buttonAccessSetting == null) {
                break missingId;
            }

            id = R.id.recycler_detail;
            RecyclerView recyclerDetail = ViewBindings.findChildViewById(rootView, id);
            if (recyclerDetail == null) {
                break missingId;
            }

            return new DataUsedDetailBinding((LinearLayout) rootView, toolbar, layoutHeader,
                    layoutTabs, tabDetailsName, tabDetailsType, tabDetailsSize, progressBarDetail,
                    progressDetail, textMessageDetail, buttonAccessSetting, recyclerDetail);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its resource
        // name, so a missing recycler_detail, for example, is reported by that name rather than by
        // its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
