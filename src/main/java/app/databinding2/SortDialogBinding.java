/*
 * Binds the sort dialog's FrameLayout root to two radio groups and four radio buttons. bind, the
 * only entry point, takes an already inflated view and returns a binding only when all six
 * children are found.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obralix.vpn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SortDialogBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * The buttons and groups are separate fields; the binding does not record which button belongs
     * to which group.
     */
    public final RadioButton ascending;

    public final RadioButton descending;

    public final RadioButton byName;

    public final RadioButton bySpeed;

    public final RadioGroup sortByType;

    public final RadioGroup sortType;

    private SortDialogBinding(FrameLayout rootView, RadioButton ascending,
                              RadioButton descending, RadioButton byName,
                              RadioButton bySpeed, RadioGroup sortByType,
                              RadioGroup sortType) {
        this.rootView = rootView;
        this.ascending = ascending;
        this.descending = descending;
        this.byName = byName;
        this.bySpeed = bySpeed;
        this.sortByType = sortByType;
        this.sortType = sortType;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Buttons are looked up before groups; each lookup sets id first, so when one is missing the
     * code after the labeled block reports that id.
     */
    public static SortDialogBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.rb_ascending;
            RadioButton ascending = ViewBindings.findChildViewById(rootView, id);
            if (ascending == null) {
                break missingId;
            }

            id = R.id.rb_descending;
            RadioButton descending = ViewBindings.findChildViewById(rootView, id);
            if (descending == null) {
                break missingId;
            }

            id = R.id.rb_name;
            RadioButton byName = ViewBindings.findChildViewById(rootView, id);
            if (byName == null) {
                break missingId;
            }

            id = R.id.rb_speed;
            RadioButton bySpeed = ViewBindings.findChildViewById(rootView, id);
            if (bySpeed == null) {
                break missingId;
            }

            // Group lookups come last, so a missing group is reported only if all four buttons
            // were found.
            id = R.id.sort_by_type;
            RadioGroup sortByType = ViewBindings.findChildViewById(rootView, id);
            if (sortByType == null) {
                break missingId;
            }

            id = R.id.sort_type;
            RadioGroup sortType = ViewBindings.findChildViewById(rootView, id);
            if (sortType == null) {
                break missingId;
            }

            // A dialog root other than FrameLayout fails this cast even when every child exists.
            return new SortDialogBinding((FrameLayout) rootView, ascending, descending, byName,
                    bySpeed, sortByType, sortType);
        }
        // For example, a layout lacking sort_type reaches here after five successful lookups, and
        // its full resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
