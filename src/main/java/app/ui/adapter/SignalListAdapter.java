/*
 * Keeps an in-memory list of signal readings for a RecyclerView. addItem wraps each dBm value in a
 * HostInfo, with the reading as its address and a numbered label as its host. onBindViewHolder
 * hands the whole list to a SignalViewHolder before binding the row position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.AppStrings;
import app.base.BaseViewHolder;
import app.databinding.TwoLabelBinding;
import app.speedtest.model.HostInfo;

import java.util.ArrayList;
import java.util.List;

// Lists the added signal readings as numbered rows.
public final class SignalListAdapter extends RecyclerView.Adapter<BaseViewHolder> {


    private final Context context;
    private final List<HostInfo> items = new ArrayList<>();

    public SignalListAdapter(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Returns -1 when the list is empty, so check hasItems before using it as a position.
     */
    public int getLastPosition() {
        return items.size() - 1;
    }

    public boolean hasItems() {
        return !items.isEmpty();
    }
    public void addItem(int signal) {
        HostInfo bsi = new HostInfo();
        bsi.setAddress(signal + " dBm");
        // Numbering starts at 1 and follows the list size, so after three readings the next label
        // ends in " 4". clearItems restarts the count.
        bsi.setHost(context.getString(AppStrings.item_label) + " " + (items.size() + 1));
        items.add(bsi);
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void clearItems() {
        items.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        TwoLabelBinding binding = TwoLabelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SignalViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder viewHolder, final int position) {
        SignalViewHolder vh = (SignalViewHolder) viewHolder;
        // The holder reads the row from this shared list by position, so it must receive the list
        // before bind.
        vh.setData(items);
        vh.bind(position);
    }

}
