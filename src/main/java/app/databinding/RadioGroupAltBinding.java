/*
 * Binds the radio_content_alt layout, which holds three radio buttons with _alt ids and a radio
 * group. The one-argument inflate forwards to the three-argument form with no parent, which
 * inflates the layout and passes its root to bind. bind casts the root first, then looks up the
 * buttons and the group in order, and throws a NullPointerException naming the first id not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Variant binding that uses alternate ids with same <RadioGroup> structure. */
public final class RadioGroupAltBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Refers to the root view; bind passes the same LinearLayout as both rootView and this field.
     */
    public final LinearLayout optionGroupContainer;
    public final RadioButton optionOne;
    public final RadioButton optionTwo;
    public final RadioButton optionThree;
    public final RadioGroup optionGroup;

    private RadioGroupAltBinding(LinearLayout rootView, LinearLayout optionGroupContainer,
            RadioButton optionOne, RadioButton optionTwo, RadioButton optionThree, RadioGroup optionGroup) {
        this.rootView = rootView;
        this.optionGroupContainer = optionGroupContainer;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionGroup = optionGroup;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflated root gets no layout params generated by a parent, and
     * nothing is attached.
     */
    public static RadioGroupAltBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RadioGroupAltBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.radio_content_alt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RadioGroupAltBinding bind(View rootView) {
        // The cast comes before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException before any missing-view check runs.
        LinearLayout optionGroupContainer = (LinearLayout) rootView;
        int id;
        id = R.id.option_one_alt;
        RadioButton optionOne = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (optionOne != null) {
            id = R.id.option_two_alt;
            RadioButton optionTwo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (optionTwo != null) {
                id = R.id.option_three_alt;
                RadioButton optionThree = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                if (optionThree != null) {
                    // Unlike the buttons, the group keeps the plain option_group id, the same one
                    // RadioGroupBinding looks up.
                    id = R.id.option_group;
                    RadioGroup optionGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                    if (optionGroup != null) {
                        return new RadioGroupAltBinding(optionGroupContainer, optionGroupContainer, optionOne,
                                optionTwo, optionThree, optionGroup);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
