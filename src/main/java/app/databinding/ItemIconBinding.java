/*
 * Binds the item_icon layout, resolving three image views and five text views below the root in a
 * fixed order. inflate creates the layout and passes its root to bind, which constructs the
 * binding only after all eight lookups return non-null views. Field names do not always match the
 * ids they come from: detail reads caption and amount reads value. A missing view ends the lookup
 * and throws a NullPointerException that names its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemIconBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    public final AppCompatImageView iconStart;
    public final AppCompatImageView iconCenter;
    public final AppCompatImageView iconEnd;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView detail;
    public final AppCompatTextView amount;
    public final AppCompatTextView status;

    private ItemIconBinding(LinearLayoutCompat rootView, AppCompatImageView iconStart,
            AppCompatImageView iconCenter, AppCompatImageView iconEnd, AppCompatTextView title,
            AppCompatTextView subtitle, AppCompatTextView detail, AppCompatTextView amount,
            AppCompatTextView status) {
        this.rootView = rootView;
        this.iconStart = iconStart;
        this.iconCenter = iconCenter;
        this.iconEnd = iconEnd;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.amount = amount;
        this.status = status;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * attachToParent is never handed to the inflater; the root is inflated with parent for layout
     * params and added by hand, so parent must be non-null when attachToParent is true.
     */
    public static ItemIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemIconBinding bind(View rootView) {
        // Holds the id under lookup; when, for example, icon_start and icon_center resolve but
        // icon_end is absent, it is left at icon_end and the message names that view.
        int id;
        id = R.id.icon_start;
        AppCompatImageView iconStart = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconStart != null) {
            id = R.id.icon_center;
            AppCompatImageView iconCenter = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconCenter != null) {
                id = R.id.icon_end;
                AppCompatImageView iconEnd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (iconEnd != null) {
                    id = R.id.title;
                    AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        id = R.id.subtitle;
                        AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitle != null) {
                            id = R.id.caption;
                            AppCompatTextView detail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (detail != null) {
                                id = R.id.value;
                                AppCompatTextView amount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (amount != null) {
                                    id = R.id.status;
                                    AppCompatTextView status = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (status != null) {
                                        // Casting the root happens last, so a root that is not a
                                        // LinearLayoutCompat fails with ClassCastException only
                                        // once all eight children were found.
                                        return new ItemIconBinding((LinearLayoutCompat) rootView, iconStart,
                                                iconCenter, iconEnd, title, subtitle, detail, amount, status);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
