/*
 * Wraps a RelativeLayout root that holds back and sort image buttons. It is either inflated from
 * sort_toolbar or bound to an existing view, such as the one WifiAnalysisBinding finds under
 * toolbar_layout. bind checks back_button first, then sort_button.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obralix.vpn.R;

/**
 * Toolbar with a back button and a sort button.
 */
public final class SortToolbarBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final AppCompatImageView backButton;

    public final AppCompatImageView sortButton;

    private SortToolbarBinding(RelativeLayout rootView, AppCompatImageView backButton,
            AppCompatImageView sortButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.sortButton = sortButton;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static SortToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SortToolbarBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. addView attaches the view afterwards
        // when asked to, which needs a non-null parent.
        View root = inflater.inflate(R.layout.sort_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SortToolbarBinding bind(View rootView) {
        int id;
        // Leaving this block means one lookup returned null; id then names that view for the
        // exception below.
        missingId: {
            id = R.id.back_button;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.sort_button;
            AppCompatImageView sortButton = ViewBindings.findChildViewById(rootView, id);
            if (sortButton == null) {
                break missingId;
            }

            // Casting the root means bind accepts only a RelativeLayout root; any other type
            // throws ClassCastException even when both children exist.
            return new SortToolbarBinding((RelativeLayout) rootView, backButton, sortButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
