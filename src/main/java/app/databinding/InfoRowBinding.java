/*
 * Holds typed references to the info-row layout: a LinearLayoutCompat root with two dividers, an
 * icon, and four text views for title, subtitle, value and unit. inflate() builds the row from
 * LayoutIds.infoRow and passes it to bind(); bind() can also be used alone on a root inflated
 * elsewhere. Lookups run in a fixed order, dividers first, and the first one that finds nothing
 * ends binding with a NullPointerException naming that ID. The dividers are typed as plain View,
 * so a view of any class with those IDs is accepted.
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

import app.LayoutIds;
import app.ViewIds;

public final class InfoRowBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    public final View dividerTop;

    public final View dividerBottom;

    public final AppCompatImageView icon;

    public final AppCompatTextView title;

    public final AppCompatTextView subtitle;

    public final AppCompatTextView value;

    public final AppCompatTextView unit;

    private InfoRowBinding(LinearLayoutCompat rootView, View dividerTop, View dividerBottom,
            AppCompatImageView icon, AppCompatTextView title, AppCompatTextView subtitle,
            AppCompatTextView value, AppCompatTextView unit) {
        this.rootView = rootView;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.unit = unit;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static InfoRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Without attaching, this inflate call returns the row itself. With attaching it would
        // return the parent, which bind() cannot use, so any attaching is done separately below.
        View root = inflater.inflate(LayoutIds.infoRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InfoRowBinding bind(View rootView) {
        int id;
        // id tracks the lookup in progress. For example, with both dividers present but no icon,
        // the block is left with id equal to ViewIds.infoIcon, and that ID's name goes into the
        // exception message.
        missingId: {
            id = ViewIds.dividerTop;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = ViewIds.dividerBottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            // The icon and the four text views are found under the info-prefixed IDs, while the
            // fields are named without that prefix.
            id = ViewIds.infoIcon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds.infoTitle;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ViewIds.infoSubtitle;
            AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = ViewIds.infoValue;
            AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            id = ViewIds.infoUnit;
            AppCompatTextView unit = ViewBindings.findChildViewById(rootView, id);
            if (unit == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned a view. The root cast throws
            // ClassCastException if the root is not a LinearLayoutCompat.
            return new InfoRowBinding((LinearLayoutCompat) rootView, dividerTop, dividerBottom,
                    icon, title, subtitle, value, unit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
