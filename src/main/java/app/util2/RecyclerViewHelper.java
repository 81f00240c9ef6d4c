/*
 * Configures RecyclerViews. setupLinearLayout gives a list a non-reversed linear layout and
 * removes its item animator, and SpacingItemDecoration adds even gaps along the scroll axis.
 */
package app.util2;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewHelper {

    public static final RecyclerViewHelper instance = new RecyclerViewHelper();

    private RecyclerViewHelper() {
    }

    public final void setupLinearLayout(Context context, RecyclerView recyclerView, boolean horizontal) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // 0 and 1 are LinearLayoutManager's HORIZONTAL and VERTICAL; a null item animator makes
        // item changes appear without animation.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, horizontal ? 0 : 1, false));
        recyclerView.setItemAnimator(null);
    }

    public static final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;
        private final boolean vertical;

        public SpacingItemDecoration(int spacing, boolean vertical) {
            this.spacing = spacing;
            this.vertical = vertical;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outRect, "outRect");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
            // Only the first item gets leading spacing
            if (vertical) {
                outRect.bottom = spacing;
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = spacing;
                } else {
                    outRect.top = 0;
                }
            } else {
                outRect.right = spacing;
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = spacing;
                } else {
                    outRect.left = 0;
                }
            }
        }
    }
}
