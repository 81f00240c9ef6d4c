/*
 * Binds a RelativeLayout holding two text views, a primary and a secondary label, from
 * LayoutIds.twoLabel. inflate() builds the tree and calls bind(). bind() finds both labels below
 * the root and returns a binding only if both exist; otherwise it throws a NullPointerException
 * naming the missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.LayoutIds;
import app.ViewIds;

public final class TwoLabelBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final AppCompatTextView primaryLabel;

    public final AppCompatTextView secondaryLabel;

    private TwoLabelBinding(RelativeLayout rootView, AppCompatTextView primaryLabel,
            AppCompatTextView secondaryLabel) {
        this.rootView = rootView;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static TwoLabelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Kept unattached so that the inflated root, not the parent, is what bind() receives.
        View root = inflater.inflate(LayoutIds.twoLabel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TwoLabelBinding bind(View rootView) {
        int id;
        // If primaryLabel is missing, the block is left at once with id still
        // ViewIds.primaryLabel, so secondaryLabel is never searched.
        missingId: {
            id = ViewIds.primaryLabel;
            AppCompatTextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
            if (primaryLabel == null) {
                break missingId;
            }

            id = ViewIds.secondaryLabel;
            AppCompatTextView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondaryLabel == null) {
                break missingId;
            }

            return new TwoLabelBinding((RelativeLayout) rootView, primaryLabel, secondaryLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
