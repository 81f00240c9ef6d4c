/*
 * Binds the toolbar's two image buttons so a screen can attach click handlers. The inflate
 * overloads create the layout and pass its root to bind. WifiSignalBinding also calls bind
 * directly on the toolbar view it finds in its own tree. bind checks the back button first, then
 * the info button, and throws a NullPointerException naming the first one missing.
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
 * Toolbar with a back button and an info button.
 */
public final class InfoToolbarBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final AppCompatImageView btnBack;

    public final AppCompatImageView btnInfo;

    private InfoToolbarBinding(RelativeLayout rootView, AppCompatImageView btnBack,
            AppCompatImageView btnInfo) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnInfo = btnInfo;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static InfoToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InfoToolbarBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the result is the toolbar root itself. With attachToParent
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.info_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InfoToolbarBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_back;
            AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_info;
            AppCompatImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnInfo == null) {
                break missingId;
            }

            // The root must be a RelativeLayout. Any other type fails this cast, including a
            // toolbar view handed over by WifiSignalBinding.
            return new InfoToolbarBinding((RelativeLayout) rootView, btnBack, btnInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
