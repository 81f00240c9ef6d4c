/*
 * View binding for the back_toolbar layout: it inflates the layout, or takes an existing root, and
 * looks up the back button and the title once. bind checks both children and throws if either is
 * missing. The inflate methods build the view tree first and then hand it to bind.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obralix.vpn.R;

/**
 * Toolbar with a back button and a title.
 */
public final class BackToolbarBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final AppCompatImageView btBack;

    public final TextView title;

    private BackToolbarBinding(RelativeLayout rootView, AppCompatImageView btBack, TextView title) {
        this.rootView = rootView;
        this.btBack = btBack;
        this.title = title;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static BackToolbarBinding inflate(LayoutInflater inflater) {
        // With no parent the root gets no layout params from a parent, and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static BackToolbarBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, so the root view is returned
        // and not the parent. The parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.back_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BackToolbarBinding bind(View rootView) {
        int id;
        // Each break leaves this block with id still holding the view that was not found, which
        // the message below then names.
        missingId: {
            id = R.id.bt_back;
            // findChildViewById searches below rootView, never rootView itself.
            AppCompatImageView btBack = ViewBindings.findChildViewById(rootView, id);
            if (btBack == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, otherwise the cast throws ClassCastException.
            return new BackToolbarBinding((RelativeLayout) rootView, btBack, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the resource name, such as the package-qualified name of bt_back, rather than
        // the raw int.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
