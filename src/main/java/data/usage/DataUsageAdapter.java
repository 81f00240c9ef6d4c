/*
 * Feeds a RecyclerView from an internal list of ServerRecord rows, each bound through a
 * UsageDetailViewHolder inflated from NetworkInfoBinding. setItems replaces the list contents and
 * sortItems reorders them in place by download, upload or ping. Both then call
 * notifyDataSetChanged so every visible row is rebound. On bind, the whole list is handed to the
 * holder before it picks the row at the given position, so the holder reads the same list object
 * the adapter mutates.
 */
package data.usage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseViewHolder;
import app.databinding.NetworkInfoBinding;
import app.speedtest.model.ServerRecord;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

public final class DataUsageAdapter extends RecyclerView.Adapter<BaseViewHolder> {


    public static final DataUsageAdapter.Companion companion = new DataUsageAdapter.Companion(null);
    private final Context context;
    /**
     * Owned by the adapter: setItems copies entries into it rather than keeping the caller's list,
     * so later changes to the caller's list do not show until setItems runs again.
     */
    private final List<ServerRecord> items;
    /**
     * One flag per sortable column: 0 download, 1 upload, 2 ping. Sorting by one column clears the
     * other two. Example: the first sortItems(0) flips false to true and puts the largest download
     * first, and a second call flips it back and puts the smallest first.
     */
    private boolean sortFirstAsc;
    private boolean sortSecondAsc;
    private boolean sortThirdAsc;

    public DataUsageAdapter(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.context = context;
        this.items = (List<ServerRecord>)new ArrayList();
        // Starts true, so the first ping sort flips it to false and orders the lowest ping first,
        // while the first download or upload sort orders the highest first.
        this.sortThirdAsc = true;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast holds because onCreateViewHolder only ever creates UsageDetailViewHolder
        // instances.
        final UsageDetailViewHolder usageDetailViewHolder = (UsageDetailViewHolder)holder;
        usageDetailViewHolder.setItems(this.items);
        usageDetailViewHolder.bindData(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches the row view itself.
        final NetworkInfoBinding itemDataUsageDetailBinding = NetworkInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(itemDataUsageDetailBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new UsageDetailViewHolder(itemDataUsageDetailBinding);
    }

    /**
     * A null list is treated as empty: the items are cleared and nothing is added, but observers
     * are still notified.
     */
    public final void setItems(final List<? extends ServerRecord> list) {
        this.items.clear();
        if (list != null) {
            this.items.addAll(list);
        }
        this.notifyDataSetChanged();
    }

    // Each column toggles its flag: descending when set, ascending otherwise.
    public final void sortItems(int column) {
        // Returns before any toggle, so a sort request on an empty list leaves all three flags
        // unchanged and sends no notification.
        if (this.items.isEmpty()) {
            return;
        }
        // Column values other than 0, 1 and 2 match no branch: no flag changes and no reorder
        // happen, but notifyDataSetChanged still runs.
        if (column != 0) {
            if (column != 1) {
                if (column == 2) {
                    // Clearing the other two flags means that switching back to download or upload
                    // later flips from false to true, which gives a descending sort first.
                    this.sortThirdAsc = (this.sortThirdAsc ^ true);
                    this.sortFirstAsc = false;
                    this.sortSecondAsc = false;
                    if (this.sortThirdAsc) {
                        // When the flag is set, o2 is passed to ComparisonsKt.compareValues before o, giving the reverse
                        // of the order used when it is unset.
                        CollectionsKt.sortWith((List)this.items, (Comparator)new Comparator() {
                            @Override
                            public final int compare(final Object o, final Object o2) {
                                return ComparisonsKt.compareValues(((ServerRecord)o2).getPing(), ((ServerRecord)o).getPing());
                            }
                        });
                    }
                    else {
                        CollectionsKt.sortWith((List)this.items, (Comparator)new Comparator() {
                            @Override
                            public final int compare(final Object o, final Object o2) {
                                return ComparisonsKt.compareValues(((ServerRecord)o).getPing(), ((ServerRecord)o2).getPing());
                            }
                        });
                    }
                }
            }
            else {
                this.sortSecondAsc = (this.sortSecondAsc ^ true);
                this.sortFirstAsc = false;
                this.sortThirdAsc = false;
                if (this.sortSecondAsc) {
                    CollectionsKt.sortWith((List)this.items, (Comparator)new Comparator() {
                        @Override
                        public final int compare(final Object o, final Object o2) {
                            return ComparisonsKt.compareValues(((ServerRecord)o2).getUpload(), ((ServerRecord)o).getUpload());
                        }
                    });
                }
                else {
                    CollectionsKt.sortWith((List)this.items, (Comparator)new Comparator() {
                        @Override
                        public final int compare(final Object o, final Object o2) {
                            return ComparisonsKt.compareValues(((ServerRecord)o).getUpload(), ((ServerRecord)o2).getUpload());
                        }
                    });
                }
            }
        }
        else {
            this.sortFirstAsc = (this.sortFirstAsc ^ true);
            this.sortSecondAsc = false;
            this.sortThirdAsc = false;
            if (this.sortFirstAsc) {
                CollectionsKt.sortWith((List)this.items, (Comparator)new Comparator() {
                    @Override
                    public final int compare(final Object o, final Object o2) {
                        return ComparisonsKt.compareValues(((ServerRecord)o2).getDownload(), ((ServerRecord)o).getDownload());
                    }
                });
            }
            else {
                CollectionsKt.sortWith((List)this.items, (Comparator)new Comparator() {
                    @Override
                    public final int compare(final Object o, final Object o2) {
                        return ComparisonsKt.compareValues(((ServerRecord)o).getDownload(), ((ServerRecord)o2).getDownload());
                    }
                });
            }
        }
        // The whole data set is refreshed because any row may have moved to a new position.
        this.notifyDataSetChanged();
    }

    public final boolean hasItems() {
        return this.items.isEmpty() ^ true;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Holds no members. The DefaultConstructorMarker argument is ignored and only selects the public constructor, which
     * is called with null above.
     */
    public static final class Companion
    {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
