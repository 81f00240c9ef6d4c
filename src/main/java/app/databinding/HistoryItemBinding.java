/*
 * Wraps the history-item layout, a FrameLayout holding one icon and three text views, as a typed
 * binding. inflate() builds the view tree from LayoutIds.historyItem, adds it to the parent if
 * asked, then hands the root to bind(). bind() resolves the four children in order and stops at
 * the first one that is absent, so a returned instance has all four fields set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.LayoutIds;
import app.ViewIds;

public final class HistoryItemBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final AppCompatImageView icon;

    public final AppCompatTextView title;

    public final AppCompatTextView value;

    public final AppCompatTextView subtitle;

    private HistoryItemBinding(FrameLayout rootView, AppCompatImageView icon,
            AppCompatTextView title, AppCompatTextView value, AppCompatTextView subtitle) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.value = value;
        this.subtitle = subtitle;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static HistoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching makes this call return the inflated item itself rather than
        // the parent, which is the view bind() needs.
        View root = inflater.inflate(LayoutIds.historyItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HistoryItemBinding bind(View rootView) {
        int id;
        // A break from any null check skips the constructor call with id still set to that view's
        // ID. For example, id is ViewIds.value if only the value text is absent, and the icon and
        // title lookups have already succeeded.
        missingId: {
            id = ViewIds.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ViewIds.value;
            AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            id = ViewIds.subtitle;
            AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // Casting the root to FrameLayout throws ClassCastException for any other root type.
            return new HistoryItemBinding((FrameLayout) rootView, icon, title, value, subtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
