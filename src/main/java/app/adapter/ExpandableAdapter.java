/*
 * Shows a flat RecyclerView list of WifiDetail rows. A row with more than one child can be
 * expanded to list its children right below it, or collapsed to remove them. Positions, view types
 * and binding all read visibleItems, so every expand or collapse edits that list and then notifies
 * the RecyclerView. Expanded rows and the selected row are remembered by their info key in
 * expandedState and selectedKey. This lets setData select and expand the same rows again after new
 * data arrives. The optional PositionListener is handed to each view holder on bind.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemEntryBinding;
import app.databinding.ItemIconBinding;

import callbacks.PositionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import wifi.sort.WifiDetail;

/**
 * This adapter is used to display the expandable list of Wi-Fi.
 */
public final class ExpandableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Sentinel for no selection; selectedPosition starts here and setData resets it to this value.
     */
    private final int noPosition = -1;

    @NotNull
    private final List<WifiDetail> sourceItems;
    /**
     * Rows currently shown: the top-level items plus the children of each expanded parent; every
     * position used in this class indexes into this list.
     */
    @NotNull
    private final List<WifiDetail> visibleItems;

    /**
     * Maps an item's info key to true for each parent the user expanded; the entry is dropped on
     * collapse and replayed by restoreExpanded after setData.
     */
    @NotNull
    private final Map<String, Boolean> expandedState;

    /**
     * Adapter position of the last row passed to selectItem, used to clear the previous row's
     * selected flag when another row is picked.
     */
    private int selectedPosition = noPosition;
    /**
     * Info key of the selected item, or empty when nothing is selected; it survives setData so the
     * selection can be found again in the new list.
     */
    @NotNull
    private String selectedKey = "";

    @Nullable
    private PositionListener listener;

    @NotNull
    public static final Companion companion = new Companion(null);

    /**
     * Both lists start as separate ArrayList copies of data, so later changes to the caller's list
     * do not alter what the adapter shows.
     */
    public ExpandableAdapter(@NotNull List<WifiDetail> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.sourceItems = new ArrayList();
        this.visibleItems = new ArrayList();
        this.expandedState = new HashMap();

        this.sourceItems.addAll(data);
        this.visibleItems.addAll(data);
    }

    @NotNull
    public final WifiDetail getItemAt(int position) {
        return this.visibleItems.get(position);
    }

    public final void setListener(@Nullable PositionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.visibleItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 for an expandable parent and 2 for any other row; onCreateViewHolder maps
        // these to the icon and entry layouts. A position at or beyond the list size throws a
        // RuntimeException.
        if (this.visibleItems.size() > position) {
            return hasChildren(this.visibleItems.get(position)) ? 1 : 2;
        }
        throw new RuntimeException("Bất đồng bộ Data và View!");
    }

    public final boolean hasChildren(@Nullable WifiDetail item) {
        Intrinsics.checkNotNull(item);
        // Only an item with at least two children counts as expandable, so a row with one child or
        // none never expands; a null item fails the checkNotNull above.
        return !item.getChildren().isEmpty() && item.getChildren().size() > 1;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Picks the bind call by holder class; a holder of any other type is left unbound.
        if (holder instanceof WifiItemViewHolder) {
            ((WifiItemViewHolder)holder).bind(this.visibleItems.get(position), this.listener);
        } else if (holder instanceof WifiDetailViewHolder) {
            ((WifiDetailViewHolder)holder).bind(this.visibleItems.get(position), this.listener);
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        // Type 1 gets the icon layout in a WifiDetailViewHolder; type 2 and any unknown type get
        // the entry layout in a WifiItemViewHolder. Passing false to inflate leaves attaching the
        // view to the RecyclerView.
        switch (viewType) {
            case 1:
                ItemIconBinding iconBinding = ItemIconBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(iconBinding, "inflate(inflater, parent, false)");
                holder = new WifiDetailViewHolder(iconBinding);
                break;
            case 2:
                ItemEntryBinding entryBinding = ItemEntryBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(entryBinding, "inflate(inflater, parent, false)");
                holder = new WifiItemViewHolder(entryBinding);
                break;
            default:
                ItemEntryBinding defaultBinding = ItemEntryBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(defaultBinding, "inflate(inflater, parent, false)");
                holder = new WifiItemViewHolder(defaultBinding);
        }

        return holder;
    }

    /**
     * Expands or collapses the parent at position; rows without at least two children are ignored.
     * With isReset true nothing is flipped: a parent already marked expanded just gets its
     * children inserted again, which restoreExpanded relies on after setData rebuilds the list
     * without children. With isReset false the flag is inverted, the key is recorded or forgotten,
     * and the children are inserted or removed.
     */
    public final void toggleAt(int position, boolean isReset) {
        if (hasChildren(this.visibleItems.get(position))) {
            WifiDetail detail = this.visibleItems.get(position);

            // Is in updated status
            boolean isExpanded = detail.isExpanded();

            // Get the sub-list of this parent item
            List<WifiDetail> children = detail.getChildren();
            if (isReset) {
                if (isExpanded) {
                    this.insertChildren(children, position);
                }

            } else {
                boolean newState = !isExpanded;
                // Update the status of this item
                detail.setExpanded(newState);

                // Add or remove sub elements of this parent depending on the status
                if (isExpanded) {
                    //Remove save state.
                    forgetExpanded(detail);
                    // Remove the list of subdivisions of this parent item
                    removeChildren(children);
                } else {
                    // Expanding: the key is stored so setData can reopen this parent, and the
                    // parent row is redrawn with its new state.
                    recordExpanded(detail, newState, position);
                    // Add the sub-list of elements in this parent to the data list
                    insertChildren(children, position);
                }
            }
        }
    }

    private void recordExpanded(WifiDetail detail, boolean newState, int position) {
        expandedState.put(detail.getInfo().getKey(), newState);
        notifyItemChanged(position);
    }

    /**
     * Each child is inserted at position + 1, so every later child lands in front of the earlier
     * ones. Example: parent P at 4 with children A, B, C ends as P, C, B, A at 4 to 7. One
     * notifyItemInserted is sent per child.
     */
    private void insertChildren(List<WifiDetail> list, int position) {
        int i = 0;

        for(int size = list.size(); i < size; ++i) {
            WifiDetail innerDetail = list.get(i);
            this.visibleItems.add(position + 1, innerDetail);
            this.notifyItemInserted(position + 1);
        }

    }

    /**
     * Removes each child by object equality, taking the first match, rather than by index; then
     * the whole list is redrawn because the removed rows' positions are not tracked.
     */
    private void removeChildren(List<WifiDetail> list) {
        int i = 0;

        for(int size = list.size(); i < size; ++i) {
            this.visibleItems.remove(list.get(i));
        }
        this.notifyDataSetChanged();
    }

    /**
     * Toggles selection of the row at position; a noPosition argument does nothing. Selecting a
     * new row clears the flag on the row at selectedPosition, if that index is still inside the
     * list, and redraws both rows. Every call that passes the guard stores position in
     * selectedPosition.
     */
    public final void selectItem(int position) {
        if (position == this.noPosition) {
            return;
        }

        WifiDetail item = getItemAt(position);
        if (item.isSelected()) {
            this.selectedKey = "";
            item.setSelected(false);
            notifyItemChanged(position);
        } else {
            item.setSelected(true);
            this.selectedKey = item.getInfo().getKey();
            // No earlier selection, so only the new row needs redrawing.
            if (this.selectedPosition == this.noPosition) {
                notifyItemChanged(position);
            } else if (this.selectedPosition != this.noPosition && this.selectedPosition < getItemCount()) {
                getItemAt(this.selectedPosition).setSelected(false);
                notifyItemChanged(this.selectedPosition);
                notifyItemChanged(position);
            }
        }

        this.selectedPosition = position;
    }

    /**
     * Replaces both lists with newData and drops the old position. It then uses the saved key to
     * pass the same item's index to selectItem, replays saved expansions, and sends one full
     * redraw.
     */
    public final void setData(@NotNull List<WifiDetail> newData) {
        Intrinsics.checkNotNullParameter(newData, "newData");
        this.sourceItems.clear();
        this.sourceItems.addAll(newData);
        this.visibleItems.clear();
        this.visibleItems.addAll(newData);
        // Reset before selectItem runs, so that call does not clear a flag at a position taken
        // from the old list.
        this.selectedPosition = this.noPosition;
        if (this.selectedKey.length() > 0) {
            WifiDetail item = this.findItemByKey(this.selectedKey);
            Integer itemPosition = null;
            if (item != null) {
                itemPosition = this.indexOfItem(item);
            }

            if (itemPosition != null) {
                this.selectItem(itemPosition);
            }
        }

        this.restoreExpanded();
        this.notifyDataSetChanged();
    }

    /**
     * For each remembered key still found among the visible items, the item's expanded flag is set
     * from the map and toggleAt runs in reset mode to insert its children. Keys missing from the
     * new data stay in the map.
     */
    private void restoreExpanded() {
        for (String key : this.expandedState.keySet()) {
            Object value = this.expandedState.get(key);
            Intrinsics.checkNotNull(value);

            boolean expanded = (Boolean) value;
            WifiDetail item = this.findItemByKey(key);
            if (item != null && hasChildren(item)) {
                item.setExpanded(expanded);
                int pos = indexOfItem(item);
                if (pos != -1) {
                    toggleAt(pos, true);
                }
            }
        }
    }

    private void forgetExpanded(WifiDetail detail) {
        this.expandedState.remove(detail.getInfo().getKey());
    }

    /**
     * Linear search over visibleItems only, so children of collapsed parents are not found;
     * returns null when nothing matches.
     */
    private WifiDetail findItemByKey(String key) {
        int i = 0;

        for(int size = this.visibleItems.size(); i < size; ++i) {
            WifiDetail item = this.visibleItems.get(i);
            if (Intrinsics.areEqual(item.getInfo().getKey(), key)) {
                return item;
            }
        }

        return null;
    }

    /**
     * Returns the first visible index whose identifier key equals the given item's info key, or -1
     * when none does.
     */
    private int indexOfItem(WifiDetail item) {
        int i = 0;

        for(int size = this.visibleItems.size(); i < size; ++i) {
            if (Intrinsics.areEqual(this.visibleItems.get(i).getIdentifier().getKey(), item.getInfo().getKey())) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Has no members; the public constructor that takes a marker only delegates to the private
     * one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
