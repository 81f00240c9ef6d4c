/*
 * Exposes the three legend callbacks as Function1 values. The static block fills the fields from
 * each class's INSTANCE when this class is first used, which happens when LegendPosition builds
 * its constants.
 */
package app.graph;

import com.jjoe64.graphview.LegendRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class LegendPlacements {

    @NotNull
    private static final Function1<LegendRenderer, Unit> LEFT_PLACEMENT;

    @NotNull
    private static final Function1<LegendRenderer, Unit> RIGHT_PLACEMENT;

    @NotNull
    private static final Function1<LegendRenderer, Unit> HIDE_PLACEMENT;

    @NotNull
    public static final Function1<LegendRenderer, Unit> getLeftPlacement() {
        return LEFT_PLACEMENT;
    }

    @NotNull
    public static final Function1<LegendRenderer, Unit> getHidePlacement() {
        return HIDE_PLACEMENT;
    }

    @NotNull
    public static final Function1<LegendRenderer, Unit> getRightPlacement() {
        return RIGHT_PLACEMENT;
    }

    static {
        // The callback classes are package-private, so outside code reaches them only through
        // these getters.
        LEFT_PLACEMENT = LeftPlacement.INSTANCE;
        RIGHT_PLACEMENT = RightPlacement.INSTANCE;
        HIDE_PLACEMENT = HidePlacement.INSTANCE;
    }
}
