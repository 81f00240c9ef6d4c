/*
 * Shared legend callback used by LegendPosition.RIGHT. invoke casts its argument to LegendRenderer
 * and returns Unit, which fits the Function1 slot in LegendPlacements.
 */
package app.graph;

import com.jjoe64.graphview.LegendRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Shows the legend and aligns it with LegendAlign.TOP; no fixed position is set.
 */
final class RightPlacement extends Lambda implements Function1 {
    /**
     * The callback holds no state, so one shared instance serves every caller.
     */
    public static final RightPlacement INSTANCE = new RightPlacement();

    public final void apply(@NotNull LegendRenderer it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.setVisible(true);
        it.setAlign(LegendRenderer.LegendAlign.TOP);
    }

    RightPlacement() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        apply((LegendRenderer) o);
        return Unit.INSTANCE;
    }
}
