/*
 * Binds the searchable toolbar, used as ActivityAppsBinding's toolbar field, to its search field,
 * search container, back, search and clear icons, and title. bind resolves six children by id and
 * reuses the RelativeLayout root as toolbarLayout, throwing on the first missing child.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.obralix.vpn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarSearchBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Search input and its clear icon are separate fields; nothing here wires the clear icon to
     * the text field.
     */
    public final EditText searchEdit;

    public final FrameLayout searchContainer;

    /**
     * Looked up with the same img_toolbar_back id that ToolbarBinding uses; the title likewise
     * shares tv_toolbar_title.
     */
    public final ImageView backButton;

    public final ImageView searchButton;

    public final AppCompatImageView clearSearch;

    public final TextView title;

    public final RelativeLayout toolbarLayout;

    private ToolbarSearchBinding(RelativeLayout rootView, EditText searchEdit,
                                 FrameLayout searchContainer, ImageView backButton,
                                 ImageView searchButton, AppCompatImageView clearSearch,
                                 TextView title, RelativeLayout toolbarLayout) {
        this.rootView = rootView;
        this.searchEdit = searchEdit;
        this.searchContainer = searchContainer;
        this.backButton = backButton;
        this.searchButton = searchButton;
        this.clearSearch = clearSearch;
        this.title = title;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Six lookups in order: search field, container, back, search icon, clear icon, title. Each
     * sets id first, so for a layout lacking only iv_search_clear the error names that id after
     * four lookups succeed.
     */
    public static ToolbarSearchBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.edt_search_app;
            EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.fr_search_app;
            FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchContainer == null) {
                break missingId;
            }

            id = R.id.img_toolbar_back;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.img_toolbar_search;
            ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.iv_search_clear;
            AppCompatImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
            if (clearSearch == null) {
                break missingId;
            }

            id = R.id.tv_toolbar_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root doubles as toolbarLayout, so this value needs no lookup and only the cast
            // can fail.
            RelativeLayout toolbarLayout = (RelativeLayout) rootView;

            return new ToolbarSearchBinding((RelativeLayout) rootView, searchEdit, searchContainer,
                    backButton, searchButton, clearSearch, title, toolbarLayout);
        }
        // The thrown message is the fixed prefix followed by the resource name of whichever id was
        // being searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
