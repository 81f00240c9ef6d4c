/*
 * Shared legend callback that shows the legend pinned at fixed position 0, 0. invoke casts its
 * argument to LegendRenderer, so any other type throws ClassCastException.
 */
package app.graph;

import com.jjoe64.graphview.LegendRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class LeftPlacement extends Lambda implements Function1 {
    public static final LeftPlacement INSTANCE = new LeftPlacement();

    public final void apply(@NotNull LegendRenderer it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.setVisible(true);
        it.setFixedPosition(0, 0);
    }

    LeftPlacement() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        apply((LegendRenderer) o);
        return Unit.INSTANCE;
    }
}
