/*
 * Wraps an already inflated Toolbar and exposes its navigation icon, search panel and title text
 * as typed fields. bind resolves nav_icon, search_panel and toolbar_text in order inside a labeled
 * block, breaking out on the first miss to throw a NullPointerException naming that id.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding implements ViewBinding {
    private final Toolbar rootView;

    public final AppCompatImageView navIcon;

    /**
     * The same object as the root, set by casting the view passed to bind.
     */
    public final Toolbar toolbar;

    public final RelativeLayout searchPanel;

    public final AppCompatTextView titleText;

    private ToolbarBinding(Toolbar rootView, AppCompatImageView navIcon,
            Toolbar toolbar, RelativeLayout searchPanel,
            AppCompatTextView titleText) {
        this.rootView = rootView;
        this.navIcon = navIcon;
        this.toolbar = toolbar;
        this.searchPanel = searchPanel;
        this.titleText = titleText;
    }

    @Override
    public Toolbar getRoot() {
        return rootView;
    }

    public static ToolbarBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.nav_icon;
            AppCompatImageView navIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (navIcon == null) {
                break missingId;
            }

            // Cast after nav_icon is found, so a non-Toolbar root fails with ClassCastException
            // only once that icon exists.
            Toolbar toolbar = (Toolbar) rootView;

            id = R.id.search_panel;
            RelativeLayout searchPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchPanel == null) {
                break missingId;
            }

            // The title field is filled from the toolbar_text id.
            id = R.id.toolbar_text;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ToolbarBinding((Toolbar) rootView, navIcon, toolbar, searchPanel, titleText);
        }
        // Runs only after a break, with id set to the lookup that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
