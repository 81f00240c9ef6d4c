package app.faq;

import app.databinding2.ItemFaqAnswerBinding;

import pokercc.android.expandablerecyclerview.ExpandableAdapter;

/**
 * Created by FaqAdapter.onCreateChildViewHolder. onBindChildViewHolder writes the answer text into its binding.
 */
final class FaqQuestionViewHolder extends ExpandableAdapter.ViewHolder {
    private final ItemFaqAnswerBinding binding;
    public FaqQuestionViewHolder(ItemFaqAnswerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
    public final ItemFaqAnswerBinding getBinding() {
        return this.binding;
    }
}
