/*
 * Names where the legend goes. Each constant holds one placement callback, and apply runs it on
 * the given LegendRenderer.
 */
package app.graph;

import com.jjoe64.graphview.LegendRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public enum LegendPosition {
    LEFT(LegendPlacements.getLeftPlacement()),
    RIGHT(LegendPlacements.getRightPlacement()),
    HIDE(LegendPlacements.getHidePlacement());

    @NotNull
    private final Function1<LegendRenderer, Unit> placement;

    public final void apply(@NotNull LegendRenderer legendRenderer) {
        Intrinsics.checkNotNullParameter(legendRenderer, "legendRenderer");
        this.placement.invoke(legendRenderer);
    }

    /**
     * Unchecked cast from a raw Function1; the argument type is checked only when apply invokes
     * the callback.
     */
    private LegendPosition(Function1 placement) {
        this.placement = (Function1<LegendRenderer, Unit>) placement;
    }
}
