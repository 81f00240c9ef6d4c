package base;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View holder over a view binding; bind fills the row for an adapter position.
 */
public abstract class BaseViewHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
    private final VB binding;

    public BaseViewHolder(VB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final VB getBinding() {
        return binding;
    }

    public void bind(int position) {
    }
}
