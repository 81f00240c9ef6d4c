/*
 * Binds one ServerRecord row into a NetworkInfoBinding layout: an icon looked up by treating the
 * record's city value as a package name, the record's name, and its download, upload and ping
 * values formatted by DataSizeFormatter. The adapter must call setItems before bindData, since
 * bindData indexes that list by position. The holder keeps a reference to the passed list rather
 * than a copy.
 */
package data.usage;

import kotlin.jvm.internal.Intrinsics;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import app.AppConstants;
import app.base.BaseViewHolder;
import app.databinding.NetworkInfoBinding;
import app.util.DataSizeFormatter;
import app.speedtest.model.ServerRecord;

import java.util.ArrayList;
import java.util.List;

public final  class UsageDetailViewHolder extends BaseViewHolder {

    private final NetworkInfoBinding binding;

    /**
     * Starts empty, so bindData before setItems throws IndexOutOfBoundsException from the list
     * lookup.
     */
    private List<? extends ServerRecord> items;

    public UsageDetailViewHolder(NetworkInfoBinding itemDataUsedDetailBinding) {
        super(itemDataUsedDetailBinding.getRoot());
        Intrinsics.checkNotNullParameter(itemDataUsedDetailBinding, "itemDataUsedDetailBinding");
        this.binding = itemDataUsedDetailBinding;
        this.items = (List<? extends ServerRecord>)new ArrayList();
    }

    @Override
    protected void onRecycled() {
    }


    @Override
    public void bindData(int position) {
        super.bindData(position);
        final ServerRecord serverRecord = this.items.get(position);
        try {
            // getCity is passed to PackageManager.getApplicationIcon, which takes a package name.
            // An unknown name raises NameNotFoundException, which is handled below.
            final Drawable applicationIcon = this.binding.icon.getContext().getPackageManager().getApplicationIcon(serverRecord.getCity());
            Intrinsics.checkNotNullExpressionValue(applicationIcon, "itemDataUsedDetailBindin\u2026trafficStats.packageName)");
            this.binding.icon.setImageDrawable(applicationIcon);
        }
        catch (PackageManager.NameNotFoundException ex) {
            // Setting the fallback image also replaces any icon left over from this holder's
            // previous binding.
            this.binding.icon.setImageResource(AppConstants.defaultAppIcon);
            ex.printStackTrace();
        }
        this.binding.ellipsizedText.setText(serverRecord.getName());
        this.binding.labelOne.setText((CharSequence)DataSizeFormatter.INSTANCE.formatSize(serverRecord.getDownload()));
        this.binding.labelThree.setText((CharSequence)DataSizeFormatter.INSTANCE.formatSize(serverRecord.getUpload()));
        this.binding.labelTwo.setText((CharSequence)DataSizeFormatter.INSTANCE.formatSize(serverRecord.getPing()));
        // The labels are marked selected because TextViews only run marquee scrolling while
        // selected, when their layout enables it.
        this.binding.labelOne.setSelected(true);
        this.binding.labelThree.setSelected(true);
        this.binding.labelTwo.setSelected(true);
    }


    public final void setItems(final List<? extends ServerRecord> items) {
        Intrinsics.checkNotNullParameter(items, "data");
        this.items = items;
    }

}
