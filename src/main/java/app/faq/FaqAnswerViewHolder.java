/*
 * Group row holder that keeps the question binding and implements ArrowRotatable. It lets
 * setAllExpanded turn the arrow with a 300 ms animation: to -180 degrees when expanding and back
 * to 0 when collapsing. These are the same angles the adapter uses for a single group.
 */
package app.faq;

import android.animation.ObjectAnimator;
import android.view.View;

import app.databinding2.ItemFaqQuestionBinding;

import pokercc.android.expandablerecyclerview.ExpandableAdapter;

/**
 * Created by FaqAdapter.onCreateGroupViewHolder and stored so setAllExpanded can reach it.
 */
final class FaqAnswerViewHolder extends ExpandableAdapter.ViewHolder implements ArrowRotatable {
    private final ItemFaqQuestionBinding binding;
    public FaqAnswerViewHolder(ItemFaqQuestionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
    public final ItemFaqQuestionBinding getBinding() {
        return this.binding;
    }

    @Override
    public void rotateArrow(boolean expandAll) {
        // The duration is fixed here, unlike onGroupViewHolderExpandChange, which uses the
        // duration supplied by the expandable adapter.
        if (expandAll) {
            ObjectAnimator.ofFloat(this.binding.arrowImage, View.ROTATION, -180.0f).setDuration(300L).start();
        } else {
            ObjectAnimator.ofFloat(this.binding.arrowImage, View.ROTATION, 0.0f).setDuration(300L).start();
        }
    }
}
