/*
 * Binds the radio_content layout, exposing three radio buttons, their radio group and the root.
 * inflate, with or without a parent, creates the layout and feeds its root to bind. bind casts the
 * root to LinearLayout, then resolves option_one, option_two, option_three and option_group in
 * that order. When one is absent, the NullPointerException thrown at the end carries that id's
 * resource name.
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

/** Binding for a <RadioGroup> wrapper . */
public final class RadioGroupBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Not looked up: holds the root itself, the same reference getRoot returns.
     */
    public final LinearLayout optionGroupContainer;
    public final RadioButton optionOne;
    public final RadioButton optionTwo;
    public final RadioButton optionThree;
    public final RadioGroup optionGroup;

    private RadioGroupBinding(LinearLayout rootView, LinearLayout optionGroupContainer,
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

    public static RadioGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly; the root is added with addView only when attachToParent
     * is true, which needs a non-null parent.
     */
    public static RadioGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.radio_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RadioGroupBinding bind(View rootView) {
        LinearLayout optionGroupContainer = (LinearLayout) rootView;
        // Holds the id being resolved, so if option_one and option_two resolve but option_three
        // does not, the error names option_three.
        int id;
        id = R.id.option_one;
        RadioButton optionOne = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (optionOne != null) {
            id = R.id.option_two;
            RadioButton optionTwo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (optionTwo != null) {
                id = R.id.option_three;
                RadioButton optionThree = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                if (optionThree != null) {
                    id = R.id.option_group;
                    RadioGroup optionGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                    if (optionGroup != null) {
                        // The root is passed twice, once as rootView and once as
                        // optionGroupContainer.
                        return new RadioGroupBinding(optionGroupContainer, optionGroupContainer, optionOne,
                                optionTwo, optionThree, optionGroup);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
