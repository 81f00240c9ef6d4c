// Stand-in for pokercc.android.expandablerecyclerview.ExpandableAdapter (ExpandableRecyclerView, JitPack): groups
// with children in one RecyclerView list; a click on a group row expands or collapses it.
package pokercc.android.expandablerecyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class ExpandableAdapter<VH extends ExpandableAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {
    private static final int GROUP_FLAG = 1 << 30;
    private static final long ANIM_DURATION = 300L;
    private static final Object EXPAND_CHANGE = new Object();
    private final Set<Integer> expandedGroups = new HashSet<>();
    private RecyclerView recyclerView;

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    protected abstract VH onCreateGroupViewHolder(ViewGroup viewGroup, int viewType);

    protected abstract VH onCreateChildViewHolder(ViewGroup viewGroup, int viewType);

    protected abstract void onBindGroupViewHolder(VH holder, int groupPosition, boolean expand, List<?> payloads);

    protected abstract void onBindChildViewHolder(VH holder, int groupPosition, int childPosition, List<?> payloads);

    protected void onGroupViewHolderExpandChange(VH holder, int groupPosition, long animDuration, boolean expand) {
    }

    public int getGroupItemViewType(int groupPosition) {
        return 1;
    }

    public int getChildItemViewType(int groupPosition, int childPosition) {
        return 2;
    }

    public final boolean isExpand(int groupPosition) {
        return expandedGroups.contains(groupPosition);
    }

    public final void expandGroup(int groupPosition, boolean anim) {
        if (expandedGroups.add(groupPosition)) onExpandChanged(groupPosition, true, anim);
    }

    public final void collapseGroup(int groupPosition, boolean anim) {
        if (expandedGroups.remove(groupPosition)) onExpandChanged(groupPosition, false, anim);
    }

    public final void expandAllGroups() {
        for (int g = 0; g < getGroupCount(); g++) expandedGroups.add(g);
        notifyDataSetChanged();
    }

    public final void collapseAllGroups() {
        expandedGroups.clear();
        notifyDataSetChanged();
    }

    private void onExpandChanged(int groupPosition, boolean expand, boolean anim) {
        int groupAdapterPosition = adapterPositionOfGroup(groupPosition);
        int children = getChildCount(groupPosition);
        if (expand) notifyItemRangeInserted(groupAdapterPosition + 1, children);
        else notifyItemRangeRemoved(groupAdapterPosition + 1, children);
        notifyItemChanged(groupAdapterPosition, EXPAND_CHANGE);
        RecyclerView.ViewHolder holder = recyclerView != null ? recyclerView.findViewHolderForAdapterPosition(groupAdapterPosition) : null;
        if (holder != null) {
            @SuppressWarnings("unchecked") VH groupHolder = (VH) holder;
            onGroupViewHolderExpandChange(groupHolder, groupPosition, anim ? ANIM_DURATION : 0L, expand);
        }
    }

    private int adapterPositionOfGroup(int groupPosition) {
        int position = 0;
        for (int g = 0; g < groupPosition; g++) position += 1 + (isExpand(g) ? getChildCount(g) : 0);
        return position;
    }

    /** Group index and child index (-1 for the group row itself) of an adapter position. */
    private int[] locate(int position) {
        int remaining = position;
        for (int g = 0; g < getGroupCount(); g++) {
            if (remaining == 0) return new int[]{g, -1};
            remaining--;
            int children = isExpand(g) ? getChildCount(g) : 0;
            if (remaining < children) return new int[]{g, remaining};
            remaining -= children;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public final int getItemCount() {
        int count = 0;
        for (int g = 0; g < getGroupCount(); g++) count += 1 + (isExpand(g) ? getChildCount(g) : 0);
        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        int[] at = locate(position);
        return at[1] < 0 ? GROUP_FLAG | getGroupItemViewType(at[0]) : getChildItemViewType(at[0], at[1]);
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if ((viewType & GROUP_FLAG) != 0) return onCreateGroupViewHolder(parent, viewType & ~GROUP_FLAG);
        return onCreateChildViewHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public final void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        int[] at = locate(position);
        final int group = at[0];
        if (at[1] < 0) {
            holder.itemView.setOnClickListener((View v) -> {
                if (isExpand(group)) collapseGroup(group, true);
                else expandGroup(group, true);
            });
            onBindGroupViewHolder(holder, group, isExpand(group), payloads);
        } else {
            onBindChildViewHolder(holder, group, at[1], payloads);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
