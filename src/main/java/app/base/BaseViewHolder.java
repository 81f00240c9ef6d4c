package app.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Base row holder of the app's lists: keeps the row's binding (when built from one) and the
 * position it was last bound to. Subclasses fill the row in bind or bindData and free what they
 * hold in the recycle hooks.
 */
public abstract class BaseViewHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {
    private B binding;
    private int currentPosition = RecyclerView.NO_POSITION;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public B getBinding() {
        return binding;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void bind(int position) {
        currentPosition = position;
    }

    public void bindData(int position) {
        currentPosition = position;
    }

    protected void clear() {
    }

    protected void onRecycle() {
    }

    /** Called when the row goes back to the pool: drops what it shows. */
    protected void onRecycled() {
        onRecycle();
        clear();
    }

    protected void release() {
    }
}
