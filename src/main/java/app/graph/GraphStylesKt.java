/*
 * Static helpers that each set up one part of a GraphView or GraphAxis. Each returns the same
 * object, so the setup can be written as a chain of calls. The $this$ parameter receives the
 * object being styled. Only applyLayout calls refresh.
 */
package app.graph;

import android.graphics.Color;
import android.view.ViewGroup;

import com.obralix.speedtest.ui.custom.graphview.GraphAxis;
import com.obralix.speedtest.ui.custom.graphview.GraphLegend;
import com.jjoe64.graphview.GraphView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GraphStylesKt {
    @NotNull
    public static final GraphView applyBaseStyle(@NotNull GraphView $this$applyBaseStyle) {
        Intrinsics.checkNotNullParameter($this$applyBaseStyle, "<this>");
        $this$applyBaseStyle.setPrimaryColor(Color.parseColor("#004eb7"));
        $this$applyBaseStyle.setTitleColor(Color.WHITE);
        $this$applyBaseStyle.setAxisColor(Color.WHITE);
        $this$applyBaseStyle.setLegendTextColor(Color.WHITE);
        $this$applyBaseStyle.setGridColor(Color.WHITE);
        return $this$applyBaseStyle;
    }

    @NotNull
    public static final GraphView applyTitle(@NotNull GraphView $this$applyTitle, @NotNull String title) {
        Intrinsics.checkNotNullParameter($this$applyTitle, "<this>");
        Intrinsics.checkNotNullParameter(title, "title");
        // An empty title leaves the view untouched. Otherwise the title size becomes 90% of its
        // current value, so applying a title twice shrinks it to 81%.
        if (title.length() > 0) {
            $this$applyTitle.setTitle(title);
            $this$applyTitle.setTitleSize(0.9F * $this$applyTitle.getTitleSize());
        }

        return $this$applyTitle;
    }

    @NotNull
    public static final GraphAxis applyAxisStyle(@NotNull GraphAxis $this$applyAxisStyle, int labelColor) {
        Intrinsics.checkNotNullParameter($this$applyAxisStyle, "<this>");
        // Turns off animation, shows the axis with grid lines, fixes its minimum at -100 and
        // colors its labels with labelColor.
        $this$applyAxisStyle.setAnimated(false);
        $this$applyAxisStyle.setVisible(true);
        $this$applyAxisStyle.setMinValue(-100.0D);
        $this$applyAxisStyle.setLabelColor(labelColor);
        $this$applyAxisStyle.setShowGrid(true);
        return $this$applyAxisStyle;
    }

    @NotNull
    public static final GraphView applyLegend(@NotNull GraphView $this$applyLegend, @Nullable GraphLegend legend) {
        Intrinsics.checkNotNullParameter($this$applyLegend, "<this>");
        // A null legend keeps whatever legend the view already has.
        if (legend != null) {
            $this$applyLegend.setLegend(legend);
        }

        return $this$applyLegend;
    }

    @NotNull
    public static final GraphView applyLayout(@NotNull GraphView $this$applyLayout, int paddingLeftDp, int paddingTopDp, boolean interactive) {
        Intrinsics.checkNotNullParameter($this$applyLayout, "<this>");
        // Padding values are passed on unchanged. The chart height is set to 80% of the current
        // view height, so 500 gives 400. refresh runs last, after every setter above.
        $this$applyLayout.setDrawValues(false);
        $this$applyLayout.setDrawBorder(false);
        $this$applyLayout.setPaddingTop(paddingTopDp);
        $this$applyLayout.setPaddingLeft(paddingLeftDp);
        $this$applyLayout.setClipEnabled(true);
        $this$applyLayout.setInteractive(interactive);
        $this$applyLayout.setChartHeight($this$applyLayout.getViewHeight() * 0.8F);
        $this$applyLayout.refresh();
        return $this$applyLayout;
    }

    @NotNull
    public static final GraphView applyHiddenView(@NotNull GraphView $this$applyHiddenView, @NotNull ViewGroup.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter($this$applyHiddenView, "<this>");
        Intrinsics.checkNotNullParameter(layoutParams, "layoutParams");
        $this$applyHiddenView.setLayoutParams(layoutParams);
        // 8 is View.GONE, so the view takes no space in the layout.
        $this$applyHiddenView.setVisibility(8);
        return $this$applyHiddenView;
    }

    @NotNull
    public static final GraphView applySubtitle(@NotNull GraphView $this$applySubtitle, @NotNull String title) {
        Intrinsics.checkNotNullParameter($this$applySubtitle, "<this>");
        Intrinsics.checkNotNullParameter(title, "title");
        // Same rule as applyTitle: an empty string changes nothing, otherwise the subtitle size
        // drops to 90% of its current value.
        if (title.length() > 0) {
            $this$applySubtitle.setSubtitle(title);
            $this$applySubtitle.setSubtitleSize(0.9F * $this$applySubtitle.getSubtitleSize());
        }

        return $this$applySubtitle;
    }
}
