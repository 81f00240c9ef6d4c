/*
 * Wraps an already inflated Toolbar carrying a navigation icon, a search panel and two text views,
 * with the root itself exposed as toolbar. bind checks four ids in order in a labeled block and,
 * at the first null lookup, breaks out to throw a NullPointerException that names the id tried.
 * Its title is read from name_text and its subtitle from toolbar_text.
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

public final class ToolbarExtraBinding implements ViewBinding {
    private final Toolbar rootView;

    public final AppCompatImageView navIcon;

    /**
     * Holds the root view, not a child; getRoot returns the same reference.
     */
    public final Toolbar toolbar;

    public final RelativeLayout searchPanel;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    private ToolbarExtraBinding(Toolbar rootView, AppCompatImageView navIcon,
            Toolbar toolbar, RelativeLayout searchPanel,
            AppCompatTextView titleText, AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.navIcon = navIcon;
        this.toolbar = toolbar;
        this.searchPanel = searchPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public Toolbar getRoot() {
        return rootView;
    }

    public static ToolbarExtraBinding bind(View rootView) {
        int id;
        // Every break leaves id set to the lookup just tried, for example name_text when nav_icon
        // and search_panel resolved, and the code after the block reports it.
        missingId: {
            id = R.id.nav_icon;
            AppCompatImageView navIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (navIcon == null) {
                break missingId;
            }

            Toolbar toolbar = (Toolbar) rootView;

            id = R.id.search_panel;
            RelativeLayout searchPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchPanel == null) {
                break missingId;
            }

            id = R.id.name_text;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // toolbar_text, which ToolbarBinding uses for its title, fills the subtitle here.
            id = R.id.toolbar_text;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new ToolbarExtraBinding((Toolbar) rootView, navIcon, toolbar, searchPanel, titleText,
                    subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
