/*
 * Shows one reading in a two-label row, taking its text from a list that the adapter supplies.
 */
package app.ui.adapter;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseViewHolder;
import app.databinding.TwoLabelBinding;
import app.speedtest.model.HostInfo;

public final class SignalViewHolder extends BaseViewHolder {
    private final TwoLabelBinding binding;
    private List<? extends HostInfo> data = new ArrayList<>();

    public SignalViewHolder(TwoLabelBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(final int position) {
        super.bind(position);
        // The default empty list fails for any position, so setData must be called first with a
        // list that covers position.
        final HostInfo item = data.get(position);
        // The host text (the numbered label) goes to the secondary label, and the address (the dBm
        // text) goes to the primary label.
        binding.secondaryLabel.setText(item.getHost());
        binding.primaryLabel.setText(item.getAddress());
    }

    @Override
    protected void onRecycle() {

    }

    public final void setData(List<? extends HostInfo> data) {
        this.data = data;
    }


}
