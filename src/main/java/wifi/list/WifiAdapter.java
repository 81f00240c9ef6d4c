/*
 * Shows WifiDetector entries in a RecyclerView, each row with the device name, its IP address, an
 * icon chosen by device type, and a highlighted background for type 1. New data arrives through
 * updateData as a WifiDetectorTransfer, which either replaces the whole list or appends one entry.
 * A click listener set on the adapter is handed to each holder only when onBindViewHolder runs, so
 * rows bound before setOnClickItemListener keep no listener until they are bound again.
 */
package wifi.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.AppConstants;
import app.base.BaseViewHolder;
import databinding.ItemWifiDetectorBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import app.speedtest.model.WifiDetector;
import app.speedtest.model.WifiDetectorTransfer;

public final class WifiAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private OnClickItemListener listener;
    /**
     * Owned and changed only by this adapter. Each change is followed by a notify call, so the
     * RecyclerView's view of the list stays in step.
     */
    private List<WifiDetector> items = new ArrayList();

    private final class ViewHolder extends BaseViewHolder implements View.OnClickListener,
        View.OnLongClickListener {

        /**
         * Null until onBindViewHolder passes the adapter's listener in, and clicks are ignored
         * while it is null.
         */
        private OnClickItemListener listener;
        private final ItemWifiDetectorBinding binding;

        public ViewHolder(ItemWifiDetectorBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "itemWifiDetectorBinding");
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(this);
            // Long clicks are registered but onLongClick returns false, which leaves the event
            // unconsumed.
            this.binding.getRoot().setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view == null || (listener = this.listener) == null) {
                return;
            }
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
            // removed, so the listener can receive -1.
            listener.onItemClick(view, getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View view) {
            return false;
        }

        public final void bind(WifiDetector wifiDetector) {
            Intrinsics.checkNotNullParameter(wifiDetector, "wifiDetector");
            this.binding.description.setText(wifiDetector.getDeviceName());
            this.binding.label.setText(wifiDetector.getDeviceIpAddress());
            // Stays 0 for any type outside 1 to 7, including type 0 from WifiDetector empty(), so
            // those rows get resource id 0 instead of a device icon.
            int icon = 0;
            var type = wifiDetector.getDeviceType();
            switch (type) {
                case 1: {
                    icon = AppConstants.DEVICE_ICON_1;
                    break;
                }
                case 2: {
                    icon = AppConstants.DEVICE_ICON_2;
                    break;
                }
                case 3: {
                    icon = AppConstants.DEVICE_ICON_3;
                    break;
                }
                case 4: {
                    icon = AppConstants.DEVICE_ICON_4;
                    break;
                }
                case 5: {
                    icon = AppConstants.DEVICE_ICON_5;
                    break;
                }
                case 6: {
                    icon = AppConstants.DEVICE_ICON_6;
                    break;
                }
                case 7: {
                    icon = AppConstants.DEVICE_ICON_7;
                    break;
                }
            }
            this.binding.thumbnail.setImageResource(icon);
            // Type 1 is the only type drawn with the highlight background, and every other type
            // gets the normal one.
            if(wifiDetector.getDeviceType() == 1) {
                this.binding.content.setBackgroundResource(AppConstants.ITEM_BACKGROUND_HIGHLIGHT);
            } else {
                this.binding.content.setBackgroundResource(AppConstants.ITEM_BACKGROUND);
            }
        }

        public final void setOnClickItemListener(OnClickItemListener listener) {
            Intrinsics.checkNotNullParameter(listener, "onClickItemListener");
            this.listener = listener;
        }

        @Override
        protected void clear() {
            throw new NotImplementedError(new StringBuilder().append("An operation is not implemented: ")
                .append("Not yet implemented").toString());
        }
    }

    public final void clearItems() {
        Logger.INSTANCE.log("clear data");
        this.items.clear();
        // A whole-list notification is used because every position disappears at once.
        notifyDataSetChanged();
    }

    /**
     * Returns null past the end of the list. A negative position, such as the -1 a click can
     * report, is not guarded and reaches List.get, which throws.
     */
    public final WifiDetector getItem(int position) {
        if (position >= items.size())
            return null;
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        WifiDetector wifiDetector = items.get(position);
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(wifiDetector);
        OnClickItemListener listener = this.listener;
        // When no adapter listener is set, the holder keeps whatever listener it had from an
        // earlier bind.
        if (listener != null) {
            viewHolder.setOnClickItemListener(listener);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        var inflater = LayoutInflater.from(parent.getContext());
        ItemWifiDetectorBinding binding = ItemWifiDetectorBinding.inflate(
            inflater,
            parent,
            false
        );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026, false\n                )");
        return new ViewHolder(binding);
    }

    public final void updateData(WifiDetectorTransfer wifiDetector) {
        Intrinsics.checkNotNullParameter(wifiDetector, "data");
        var updateAll = false;
        // && binds tighter than ||, so a full reload happens unless data holds exactly one more
        // entry than the current items and wifi's type is nonzero. Examples: items 3, data 4, type
        // 2 appends; items 3, data 4, type 0 reloads; items 3, data 3, any type reloads because 3
        // + 1 != 3.
        if (wifiDetector.getWifi().getDeviceType() == 0 && items.size() != wifiDetector.getData().size() ||
            items.size() + 1 != wifiDetector.getData().size()) {
            updateAll = true;
        }
        if (updateAll) {
            Logger.INSTANCE.log("Update All");
            items.clear();
            items.addAll(wifiDetector.getData());
            notifyDataSetChanged();
        } else if (wifiDetector.getWifi().getDeviceType() != 0) {
            Logger.INSTANCE.log("Update one item");
            // Appends the transfer's wifi, not data's last element, so the list mirrors data only
            // when those two are the same entry.
            items.add(wifiDetector.getWifi());
            // The new entry's index is the old size. For example, 3 items become 4 and position 3
            // is announced as inserted.
            notifyItemInserted(items.size() - 1);
        }
    }

    public final void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        Intrinsics.checkNotNullParameter(onClickItemListener, "onClickItemListener");
        listener = onClickItemListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
