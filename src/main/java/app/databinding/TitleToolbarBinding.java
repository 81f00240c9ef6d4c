/*
 * Wraps a RelativeLayout root that holds a back image button and a title text. It is either
 * inflated from title_toolbar or bound to an included view, as DataUsedDetailBinding does for its
 * toolbar. bind looks up btn_back, then text_title, and throws on the first one that is absent.
 */
package app.databinding;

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
public final class TitleToolbarBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final AppCompatImageView btnBack;

    public final TextView textTitle;

    private TitleToolbarBinding(RelativeLayout rootView, AppCompatImageView btnBack,
            TextView textTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.textTitle = textTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static TitleToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TitleToolbarBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned root is this layout's own view. Attaching is done
        // by addView, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.title_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TitleToolbarBinding bind(View rootView) {
        int id;
        // id carries the most recently searched ID out of the block, so the error names the exact
        // view that was missing.
        missingId: {
            id = R.id.btn_back;
            AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout. findChildViewById searches below
            // the root for each ID.
            return new TitleToolbarBinding((RelativeLayout) rootView, btnBack, textTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
