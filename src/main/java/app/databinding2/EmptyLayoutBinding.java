/*
 * Binds an already inflated empty-state layout. bind requires the fr_data_empty frame below a
 * RelativeLayout root and throws, naming that ID, if it is absent.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obralix.vpn.R;

/**
 * Views of the included empty-state layout.
 */
public final class EmptyLayoutBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final FrameLayout frDataEmpty;

    private EmptyLayoutBinding(RelativeLayout rootView, FrameLayout frDataEmpty) {
        this.rootView = rootView;
        this.frDataEmpty = frDataEmpty;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static EmptyLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.fr_data_empty;
            // findChildViewById searches only below the root, so the root itself is not matched
            // even if it carries this ID.
            FrameLayout frDataEmpty = ViewBindings.findChildViewById(rootView, id);
            if (frDataEmpty == null) {
                break missingId;
            }

            // The cast ties the binding to a RelativeLayout root; any other root type throws
            // ClassCastException.
            return new EmptyLayoutBinding((RelativeLayout) rootView, frDataEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
