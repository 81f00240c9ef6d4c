/*
 * Wraps an already inflated header layout and exposes its logo, arrow, action row, message and
 * root as typed fields. bind is its only factory, so callers pass in a view they inflated
 * themselves. bind walks four ids in order inside a labeled block and, on the first miss, breaks
 * out to throw a NullPointerException naming that id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogHeaderBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView logo;

    public final AppCompatImageView arrow;

    public final LinearLayoutCompat actions;

    public final TextView message;

    /**
     * Same object as the root: bind assigns the root view to it instead of looking up a child, so
     * it is never a separate view.
     */
    public final RelativeLayout footerPanel;

    private DialogHeaderBinding(RelativeLayout rootView, ImageView logo,
            AppCompatImageView arrow, LinearLayoutCompat actions,
            TextView message, RelativeLayout footerPanel) {
        this.rootView = rootView;
        this.logo = logo;
        this.arrow = arrow;
        this.actions = actions;
        this.message = message;
        this.footerPanel = footerPanel;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogHeaderBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the id just tried,
        // skipping construction; the code after the block turns that id into its resource name for
        // the error message.
        missingId: {
            id = R.id.logo;
            ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.arrow;
            AppCompatImageView arrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.actions;
            LinearLayoutCompat actions = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (actions == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // The root layout itself serves as the footer panel.
            RelativeLayout footerPanel = (RelativeLayout) rootView;

            return new DialogHeaderBinding((RelativeLayout) rootView, logo, arrow, actions, message,
                    footerPanel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
