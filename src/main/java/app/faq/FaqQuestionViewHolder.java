package app.faq;

import app.databinding2.ItemFaqAnswerBinding;

import pokercc.android.expandablerecyclerview.a_2;

/**
 * Created by FaqAdapter.X. T writes the answer text into its binding.
 */
final class FaqQuestionViewHolder extends a_2.d_2 {
    private final ItemFaqAnswerBinding binding;
    public FaqQuestionViewHolder(ItemFaqAnswerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
    public final ItemFaqAnswerBinding getBinding() {
        return this.binding;
    }
}
