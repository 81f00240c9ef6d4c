/*
 * Binds a RelativeLayout toolbar to its back and option images and its title text. bind resolves
 * the three children by id and reuses the root as toolbarLayout.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obralix.vpn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView backButton;

    public final ImageView optionButton;

    public final TextView title;

    /**
     * Same object as rootView; bind assigns the root here rather than looking it up.
     */
    public final RelativeLayout toolbarLayout;

    private ToolbarBinding(RelativeLayout rootView, ImageView backButton,
                           ImageView optionButton, TextView title,
                           RelativeLayout toolbarLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.optionButton = optionButton;
        this.title = title;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run back button, option button, title; the first absent id ends the block and is
     * reported by its resource name.
     */
    public static ToolbarBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.img_toolbar_back;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.img_toolbar_option;
            ImageView optionButton = ViewBindings.findChildViewById(rootView, id);
            if (optionButton == null) {
                break missingId;
            }

            id = R.id.tv_toolbar_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // No lookup is involved, so this step cannot report a missing view; the cast throws if
            // the root is not a RelativeLayout.
            RelativeLayout toolbarLayout = (RelativeLayout) rootView;

            return new ToolbarBinding((RelativeLayout) rootView, backButton, optionButton, title,
                    toolbarLayout);
        }
        // Reached only through a break, with id naming the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
