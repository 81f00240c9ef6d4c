/*
 * Gives typed access to the ten required child views of a result panel under a LinearLayout root:
 * two ImageViews, two arrow images, three RelativeLayout panels and three text views. Only bind()
 * is offered, so the caller must supply a root that was inflated elsewhere. bind() resolves the
 * views in a fixed order and returns an instance only when all ten are present. The first absent
 * ID ends the call with a NullPointerException carrying that ID's resource name. labelThree and
 * panelThree are bound from ViewIds.statusText and ViewIds.footerPanel, IDs that
 * SpeedTestScreenBinding also looks up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ViewIds;

public final class ResultPanelBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * iconStart, iconEnd and labelThree use platform widget types, while the arrows and the first
     * two labels use AppCompat types. The implicit cast in each lookup must match the declared
     * type.
     */
    public final ImageView iconStart;

    public final ImageView iconEnd;

    public final AppCompatImageView arrowUp;

    public final AppCompatImageView arrowDown;

    public final RelativeLayout panelOne;

    public final RelativeLayout panelTwo;

    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelTwo;

    public final TextView labelThree;

    public final RelativeLayout panelThree;

    private ResultPanelBinding(LinearLayout rootView, ImageView iconStart, ImageView iconEnd,
            AppCompatImageView arrowUp, AppCompatImageView arrowDown, RelativeLayout panelOne,
            RelativeLayout panelTwo, AppCompatTextView labelOne, AppCompatTextView labelTwo,
            TextView labelThree, RelativeLayout panelThree) {
        this.rootView = rootView;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.arrowUp = arrowUp;
        this.arrowDown = arrowDown;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.panelThree = panelThree;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ResultPanelBinding bind(View rootView) {
        int id;
        // The ten lookups run in field order, and id is overwritten before each one. For instance,
        // if panelTwo is absent, iconStart through panelOne succeed and id is ViewIds.panelTwo
        // when the block is left.
        missingId: {
            id = ViewIds.iconStart;
            ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
            if (iconStart == null) {
                break missingId;
            }

            id = ViewIds.iconEnd;
            ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
            if (iconEnd == null) {
                break missingId;
            }

            id = ViewIds.arrowUp;
            AppCompatImageView arrowUp = ViewBindings.findChildViewById(rootView, id);
            if (arrowUp == null) {
                break missingId;
            }

            id = ViewIds.arrowDown;
            AppCompatImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
            if (arrowDown == null) {
                break missingId;
            }

            id = ViewIds.panelOne;
            RelativeLayout panelOne = ViewBindings.findChildViewById(rootView, id);
            if (panelOne == null) {
                break missingId;
            }

            id = ViewIds.panelTwo;
            RelativeLayout panelTwo = ViewBindings.findChildViewById(rootView, id);
            if (panelTwo == null) {
                break missingId;
            }

            id = ViewIds.labelOne;
            AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = ViewIds.labelTwo;
            AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = ViewIds.statusText;
            // Because the type is TextView, any TextView subclass found under ViewIds.statusText
            // is accepted, AppCompatTextView included.
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = ViewIds.footerPanel;
            RelativeLayout panelThree = ViewBindings.findChildViewById(rootView, id);
            if (panelThree == null) {
                break missingId;
            }

            // Reached only when all ten checks pass. The root must be a LinearLayout, or this cast
            // throws ClassCastException.
            return new ResultPanelBinding((LinearLayout) rootView, iconStart, iconEnd, arrowUp,
                    arrowDown, panelOne, panelTwo, labelOne, labelTwo, labelThree, panelThree);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
