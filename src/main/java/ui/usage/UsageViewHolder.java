/*
 * Binds one ServerRecord row. The label goes to the title, the download, upload and total byte
 * counts are formatted into three text fields, and the dividers are adjusted for the first and
 * last rows. The adapter supplies the row list and click listener before each bind, and clicks are
 * forwarded with the holder's adapter position.
 */
package ui.usage;

import app.util.DataSizeFormatter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import app.databinding.InfoRowBinding;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseViewHolder;

import callbacks.PositionListener;

import app.speedtest.model.ServerRecord;

public final class UsageViewHolder extends BaseViewHolder implements View.OnClickListener {
    private final InfoRowBinding binding;
    /**
     * Holds the adapter's list by reference, not a copy. bind indexes into it, so it must be set
     * before bind is called.
     */
    private List<? extends ServerRecord> data;
    private PositionListener listener;

    public UsageViewHolder(InfoRowBinding itemDataUsedBinding) {
        super(itemDataUsedBinding.getRoot());
        Intrinsics.checkNotNullParameter(itemDataUsedBinding, "itemDataUsedBinding");
        this.binding = itemDataUsedBinding;
        this.data = new ArrayList();
        this.itemView.setOnClickListener(this);
    }

    @Override
    public void bind(int position) {
        super.bind(position);
        ServerRecord usage = this.data.get(position);
        // Only the first row shows its bottom divider and only the last row hides its top divider;
        // a single-row list meets both cases.
        if (position == 0) {
            this.binding.dividerBottom.setVisibility(View.VISIBLE);
        } else {
            this.binding.dividerBottom.setVisibility(View.INVISIBLE);
        }

        if (position == this.data.size() - 1) {
            this.binding.dividerTop.setVisibility(View.GONE);
        } else {
            this.binding.dividerTop.setVisibility(View.VISIBLE);
        }

        this.binding.title.setText(usage.getCountry());

        TextView subtitle = this.binding.subtitle;
        DataSizeFormatter dataSizeFormatter = DataSizeFormatter.INSTANCE;
        subtitle.setText(dataSizeFormatter.formatSize(usage.getDownload()));
        this.binding.unit.setText(dataSizeFormatter.formatSize(usage.getUpload()));

        this.binding.value.setText(dataSizeFormatter.formatSize(usage.getPing()));

        // The selected state is what lets a TextView run marquee scrolling when its layout asks
        // for it.
        this.binding.subtitle.setSelected(true);
        this.binding.unit.setSelected(true);
        this.binding.value.setSelected(true);


    }

    @Override
    protected void onRecycled() {
    }

    public final void setData(List<? extends ServerRecord> list) {
        Intrinsics.checkNotNullParameter(list, "data");
        this.data = list;
    }

    public final void setListener(PositionListener positionListener) {
        this.listener = positionListener;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        PositionListener positionListener = this.listener;
        if (positionListener != null) {
            Intrinsics.checkNotNull(positionListener);
           // getAdapterPosition can return RecyclerView.NO_POSITION (-1) when the holder is not
           // bound to a position, and that value is passed on unchanged.
           positionListener.onPositionSelected(view, getAdapterPosition());
        }
    }
}
