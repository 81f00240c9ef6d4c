/*
 * Holds typed references to the views of the include_constraint_content layout, so callers can
 * reach them without repeated lookups. inflate builds the layout and hands the new root to bind.
 * bind looks up six required children by id in a fixed order and builds the instance only when
 * every one is present. A missing child stops the lookup at once and raises a NullPointerException
 * that names the id being sought, so each public field is non-null on any instance returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Constraint-oriented content with multiple child views. */
public final class ConstraintContentBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
     * ConstraintLayout, so any other root type fails with ClassCastException once all six children
     * have been found.
     */
    private final ConstraintLayout rootView;

    public final LinearLayoutCompat toolbarRow;
    public final ConstraintLayout content;
    public final AppCompatImageView thumbnail;
    public final AppCompatImageView overlay;
    public final AppCompatTextView label;
    public final AppCompatTextView description;

    private ConstraintContentBinding(ConstraintLayout rootView, LinearLayoutCompat toolbarRow,
            ConstraintLayout content, AppCompatImageView thumbnail, AppCompatImageView overlay,
            AppCompatTextView label, AppCompatTextView description) {
        this.rootView = rootView;
        this.toolbarRow = toolbarRow;
        this.content = content;
        this.thumbnail = thumbnail;
        this.overlay = overlay;
        this.label = label;
        this.description = description;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent forced to false, so the parent only supplies layout params,
     * then adds the root itself when asked; parent must be non-null in that case because addView
     * is called on it directly.
     */
    public static ConstraintContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_constraint_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConstraintContentBinding bind(View rootView) {
        // id always holds the id of the most recent lookup, so when a check fails the exception
        // below reports exactly that view, for example thumbnail when toolbar_row and content were
        // found but thumbnail was not.
        int id;
        id = R.id.toolbar_row;
        LinearLayoutCompat toolbarRow = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
        if (toolbarRow != null) {
            id = R.id.content;
            ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (content != null) {
                id = R.id.thumbnail;
                AppCompatImageView thumbnail = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (thumbnail != null) {
                    id = R.id.overlay;
                    AppCompatImageView overlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (overlay != null) {
                        id = R.id.label;
                        AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (label != null) {
                            id = R.id.description;
                            AppCompatTextView description = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (description != null) {
                                return new ConstraintContentBinding((ConstraintLayout) rootView, toolbarRow,
                                        content, thumbnail, overlay, label, description);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
