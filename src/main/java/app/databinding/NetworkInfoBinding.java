/*
 * Binds the network-info layout, a LinearLayoutCompat holding a divider, an icon, an
 * EllipsizingTextView and three text views, to typed final fields. inflate() builds it from
 * LayoutIds.networkInfo and passes the root to bind(). bind() finds each child by ID in order and
 * either returns a fully populated instance or throws a NullPointerException naming the first ID
 * not found. Five of its six lookups use the same ViewIds constants that InfoRowBinding binds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obralix.speedtest.ui.custom.textview.EllipsizingTextView;

import app.LayoutIds;
import app.ViewIds;

public final class NetworkInfoBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    /**
     * Looked up under ViewIds.dividerTop; no bottom divider is bound here.
     */
    public final View divider;

    public final AppCompatImageView icon;

    public final EllipsizingTextView ellipsizedText;

    /**
     * labelOne, labelTwo and labelThree are looked up under ViewIds.infoSubtitle, infoValue and
     * infoUnit, in that order.
     */
    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelTwo;

    public final AppCompatTextView labelThree;

    private NetworkInfoBinding(LinearLayoutCompat rootView, View divider, AppCompatImageView icon,
            EllipsizingTextView ellipsizedText, AppCompatTextView labelOne, AppCompatTextView labelTwo,
            AppCompatTextView labelThree) {
        this.rootView = rootView;
        this.divider = divider;
        this.icon = icon;
        this.ellipsizedText = ellipsizedText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static NetworkInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Kept unattached so that the inflated root, not the parent, is what bind() receives.
        View root = inflater.inflate(LayoutIds.networkInfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NetworkInfoBinding bind(View rootView) {
        int id;
        // On a failed lookup, id keeps that lookup's ID. For example, a layout with the divider
        // and icon but no ellipsizing text leaves id as ViewIds.ellipsizedText.
        missingId: {
            id = ViewIds.dividerTop;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.networkIcon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds.ellipsizedText;
            // A view with this ID that is not an EllipsizingTextView throws ClassCastException at
            // this assignment, so it never reaches the null check or the missing-ID message.
            EllipsizingTextView ellipsizedText = ViewBindings.findChildViewById(rootView, id);
            if (ellipsizedText == null) {
                break missingId;
            }

            id = ViewIds.infoSubtitle;
            AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = ViewIds.infoValue;
            AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = ViewIds.infoUnit;
            AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            return new NetworkInfoBinding((LinearLayoutCompat) rootView, divider, icon,
                    ellipsizedText, labelOne, labelTwo, labelThree);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
