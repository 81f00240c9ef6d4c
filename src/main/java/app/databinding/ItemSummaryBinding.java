/*
 * Wraps an already inflated summary row, giving typed access to its avatar, four text views and
 * the row itself. bind is its only factory, so callers pass the root in. bind checks avatar first,
 * then the text views in order, and throws a NullPointerException naming the first id it cannot
 * find.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSummaryBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    public final AppCompatImageView avatar;
    /**
     * Not a child: bind sets it to the root view, so infoRow and getRoot return the same object.
     */
    public final LinearLayoutCompat infoRow;
    public final AppCompatTextView name;
    public final AppCompatTextView email;
    public final AppCompatTextView phone;
    public final AppCompatTextView address;

    private ItemSummaryBinding(LinearLayoutCompat rootView, AppCompatImageView avatar,
            LinearLayoutCompat infoRow, AppCompatTextView name, AppCompatTextView email,
            AppCompatTextView phone, AppCompatTextView address) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.infoRow = infoRow;
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.address = address;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static ItemSummaryBinding bind(View rootView) {
        int id;
        id = R.id.avatar;
        AppCompatImageView avatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (avatar != null) {
            // The cast happens after avatar is found but before the text lookups, so a wrong root
            // type surfaces as ClassCastException ahead of any missing text view.
            LinearLayoutCompat infoRow = (LinearLayoutCompat) rootView;
            id = R.id.name_text;
            AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (name != null) {
                id = R.id.email;
                AppCompatTextView email = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (email != null) {
                    id = R.id.phone;
                    AppCompatTextView phone = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (phone != null) {
                        id = R.id.status;
                        // address is filled from the status id, not from an id of its own.
                        AppCompatTextView address = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (address != null) {
                            return new ItemSummaryBinding((LinearLayoutCompat) rootView, avatar, infoRow,
                                    name, email, phone, address);
                        }
                    }
                }
            }
        }
        // id is whichever lookup last failed, for example phone when avatar, name_text and email
        // were all present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
