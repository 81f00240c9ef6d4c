/*
 * Shows a list of ServerRecord rows through UsageViewHolder, inflating an InfoRowBinding for each
 * row. The adapter owns its item list, which setItems replaces as a whole. On every bind it hands
 * that same list and the click listener to the holder, which reads its row from the shared list.
 */
package ui.usage;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseViewHolder;
import app.databinding.InfoRowBinding;
import app.speedtest.model.ServerRecord;
import app.util.UsageUtils;

import callbacks.PositionListener;

import java.util.ArrayList;
import java.util.List;

public final class UsageAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final Context context;
    private final List<ServerRecord> items;
    private PositionListener listener;

    public UsageAdapter(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        this.items = new ArrayList<>();
    }

    /**
     * Builds a record whose pings span from startOfDay at the last index to now. With seven items
     * the index passed is 6; with no items it is -1.
     */
    public final ServerRecord createTodayUsage() {
        ServerRecord usage = new ServerRecord();
        usage.setPings(new long[]{UsageUtils.startOfDay(getLastIndex()).getTimeInMillis(), System.currentTimeMillis()});
        return usage;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        // The cast holds because onCreateViewHolder only creates UsageViewHolder instances.
        UsageViewHolder viewHolder = (UsageViewHolder) baseViewHolder;
        viewHolder.setData(this.items);
        viewHolder.setListener(this.listener);
        viewHolder.bind(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        InfoRowBinding binding = InfoRowBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new UsageViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Copies the given records into the owned list, and a null argument just clears it. The
     * full-list change notification redraws every row.
     */
    public final void setItems(List<? extends ServerRecord> list) {
        this.items.clear();
        if (list != null) {
            this.items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public final ServerRecord getItem(int position) {
        return this.items.get(position);
    }

    /**
     * Returns -1 when the list is empty.
     */
    public final int getLastIndex() {
        return this.items.size() - 1;
    }

    public final void setOnItemClickListener(PositionListener positionListener) {
        this.listener = positionListener;
    }
}
