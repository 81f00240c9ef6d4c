/*
 * Gives typed access to the five child views of the button-row layout: a button, two icons and two
 * text views, all under a FrameLayout root. Callers either use inflate(), which builds the layout
 * from LayoutIds.buttonRow and passes it to bind(), or call bind() with a root inflated elsewhere.
 * bind() looks up each view in a fixed order and builds an instance only when all five are found,
 * so every public field of a returned binding is non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.LayoutIds;
import app.ViewIds;

public final class ButtonRowBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final AppCompatButton button;

    /**
     * Looked up under ViewIds.icon.
     */
    public final AppCompatImageView leftIcon;

    public final AppCompatImageView rightIcon;

    public final AppCompatTextView label;

    /**
     * Looked up under ViewIds.subtitle.
     */
    public final AppCompatTextView caption;

    private ButtonRowBinding(FrameLayout rootView, AppCompatButton button,
            AppCompatImageView leftIcon, AppCompatImageView rightIcon, AppCompatTextView label,
            AppCompatTextView caption) {
        this.rootView = rootView;
        this.button = button;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.label = label;
        this.caption = caption;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ButtonRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.buttonRow, parent, false);
        // The inflate call above passes the parent only so that suitable layout params are built,
        // and the attaching is done here by hand. If attachToParent is true and the parent is
        // null, this throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ButtonRowBinding bind(View rootView) {
        int id;
        // id is set before each search, so a break leaves it naming the view that was not found.
        // For example, with no label view the first three lookups succeed and id holds
        // ViewIds.label when the error lines run.
        missingId: {
            id = ViewIds.button;
            // The generic result is cast to the variable's type on assignment, so a view with this
            // ID but of another class throws ClassCastException before the null check is reached.
            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ViewIds.icon;
            AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = ViewIds.rightIcon;
            AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = ViewIds.label;
            AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = ViewIds.subtitle;
            AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the root is not a FrameLayout.
            return new ButtonRowBinding((FrameLayout) rootView, button, leftIcon, rightIcon, label,
                    caption);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
