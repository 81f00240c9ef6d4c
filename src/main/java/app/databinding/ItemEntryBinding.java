/*
 * Binds the item_entry layout: inflate creates it, and bind resolves nine child views by id,
 * nesting each null check inside the one before so the constructor runs only when all are found.
 * Several fields take ids whose names differ from the field: icon comes from icon_center, badge
 * from icon_end and footer from status. The first id that is not found is reported through a
 * NullPointerException carrying its resource name, so a returned instance never holds a null
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEntryBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    /**
     * Looked up as a plain View with no cast, so any view type carrying the header id is accepted.
     */
    public final View header;
    public final LinearLayout container;
    public final AppCompatImageView icon;
    public final AppCompatImageView badge;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView caption;
    public final AppCompatTextView value;
    public final AppCompatTextView footer;

    private ItemEntryBinding(LinearLayoutCompat rootView, View header, LinearLayout container,
            AppCompatImageView icon, AppCompatImageView badge, AppCompatTextView title,
            AppCompatTextView subtitle, AppCompatTextView caption, AppCompatTextView value,
            AppCompatTextView footer) {
        this.rootView = rootView;
        this.header = header;
        this.container = container;
        this.icon = icon;
        this.badge = badge;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.value = value;
        this.footer = footer;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated against parent without attaching, which lets parent generate the
     * root's layout params; addView then attaches it only when attachToParent is true, and a null
     * parent with true would fail at addView.
     */
    public static ItemEntryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemEntryBinding bind(View rootView) {
        // Updated before each lookup, so after a miss it names the failing view; if header,
        // container and icon_center resolve but icon_end does not, the message reports icon_end.
        int id;
        id = R.id.header;
        View header = ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
            id = R.id.container;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = R.id.icon_center;
                AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = R.id.icon_end;
                    AppCompatImageView badge = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (badge != null) {
                        id = R.id.title;
                        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            id = R.id.subtitle;
                            AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (subtitle != null) {
                                id = R.id.caption;
                                AppCompatTextView caption = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (caption != null) {
                                    id = R.id.value;
                                    AppCompatTextView value = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (value != null) {
                                        id = R.id.status;
                                        AppCompatTextView footer = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (footer != null) {
                                            // The root is cast to LinearLayoutCompat only here,
                                            // after every child has been found, so a root of
                                            // another type throws ClassCastException rather than
                                            // the missing-view error.
                                            return new ItemEntryBinding((LinearLayoutCompat) rootView, header,
                                                    container, icon, badge, title, subtitle, caption, value, footer);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, with id still naming that lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
