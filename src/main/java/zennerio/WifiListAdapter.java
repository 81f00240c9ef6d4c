/*
 * A ListAdapter whose DiffUtil callback matches rows by SSID and redraws a row when equals
 * differs. Each bind sets the title and checkbox from the item, then installs a listener bound to
 * that item. The listener passes only the user's own ticks on, with the row's current adapter
 * position.
 */
package zennerio;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ItemWifiBinding;

import com.obralix.vpn.data.models.Wifi;

/**
 * Wi-Fi networks as setting rows with a checkbox. A network is checked while it is trusted, that is
 * not marked scanned; a tick by the user goes to the listener.
 */
public final class WifiListAdapter extends ListAdapter<Wifi, WifiListAdapter.WifiViewHolder> {
    private static final DiffUtil.ItemCallback<Wifi> DIFF = new DiffUtil.ItemCallback<Wifi>() {
        @Override
        public boolean areItemsTheSame(@NonNull Wifi oldItem, @NonNull Wifi newItem) {
            // Because rows are matched by SSID, a change to any other field of a Wifi redraws the
            // row in place instead of moving it.
            return oldItem.getSSID().equals(newItem.getSSID());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Wifi oldItem, @NonNull Wifi newItem) {
            return oldItem.equals(newItem);
        }
    };

    private final WifiCheckedListener listener;

    public WifiListAdapter(WifiCheckedListener listener) {
        super(DIFF);
        this.listener = listener;
    }

    @NonNull
    @Override
    public WifiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        return new WifiViewHolder(ItemWifiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WifiViewHolder holder, int position) {
        Wifi wifi = getItem(position);
        // Clearing first keeps a recycled row's old listener, which is bound to another Wifi, from
        // firing while the new state is set.
        holder.binding.setting.setCheckedChangeListener(null);
        holder.binding.setting.setTitle(wifi.getSSID());
        holder.binding.setting.setShowCheckBox(true);
        holder.binding.setting.setChecked(!wifi.isScanned());
        // Only the user's own ticks are reported, not the state set above.
        holder.binding.setting.setCheckedChangeListener((view, isChecked, isUserToggled) -> {
            if (isUserToggled) {
                // The position is read at tick time, so it reflects later inserts and removals. It
                // can be RecyclerView.NO_POSITION (-1) while the row is being removed.
                listener.onWifiChecked(wifi, holder.getBindingAdapterPosition(), isChecked);
            }
        });
    }

    static final class WifiViewHolder extends RecyclerView.ViewHolder {
        final ItemWifiBinding binding;

        WifiViewHolder(ItemWifiBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
