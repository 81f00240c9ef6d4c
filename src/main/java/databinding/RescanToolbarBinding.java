/*
 * Binds the back and rescan image buttons of a toolbar layout so a screen can attach click
 * handlers. inflate creates the layout and passes the root to bind, and bind can also take an
 * already inflated toolbar view. It looks up the back button, then the rescan button, and throws a
 * NullPointerException naming the first missing ID. Otherwise it casts the root to RelativeLayout
 * and builds the instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obralix.vpn.R;

/**
 * Toolbar with a back button and a rescan button.
 */
public final class RescanToolbarBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final AppCompatImageView btnBack;

    public final AppCompatImageView btnRescan;

    private RescanToolbarBinding(RelativeLayout rootView, AppCompatImageView btnBack,
            AppCompatImageView btnRescan) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnRescan = btnRescan;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static RescanToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RescanToolbarBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rescan_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RescanToolbarBinding bind(View rootView) {
        int id;
        missingId: {
            // Uses the same btn_back ID as InfoToolbarBinding. The lookup searches only the views
            // under rootView, so the two toolbars do not clash as long as each binding gets its
            // own root.
            id = R.id.btn_back;
            AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_rescan;
            AppCompatImageView btnRescan = ViewBindings.findChildViewById(rootView, id);
            if (btnRescan == null) {
                break missingId;
            }

            return new RescanToolbarBinding((RelativeLayout) rootView, btnBack, btnRescan);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
