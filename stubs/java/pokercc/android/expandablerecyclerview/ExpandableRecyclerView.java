// Stand-in for pokercc.android.expandablerecyclerview.ExpandableRecyclerView (ExpandableRecyclerView, JitPack):
// a RecyclerView that holds an ExpandableAdapter.
package pokercc.android.expandablerecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ExpandableRecyclerView extends RecyclerView {
    public ExpandableRecyclerView(Context context) {
        super(context);
    }

    public ExpandableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter != null && !(adapter instanceof ExpandableAdapter)) {
            throw new IllegalArgumentException("adapter must be an ExpandableAdapter");
        }
        super.setAdapter(adapter);
    }

    public ExpandableAdapter<?> getExpandableAdapter() {
        return (ExpandableAdapter<?>) getAdapter();
    }
}
