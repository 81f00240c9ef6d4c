/*
 * Shared legend callback that hides the legend. invoke casts its argument to LegendRenderer and
 * returns Unit, which lets LegendPosition call it as a Function1.
 */
package app.graph;

import com.jjoe64.graphview.LegendRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class HidePlacement extends Lambda implements Function1 {
    public static final HidePlacement INSTANCE = new HidePlacement();

    public final void apply(@NotNull LegendRenderer it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.setVisible(false);
    }

    HidePlacement() {
        // Arity 1 marks this lambda as taking one argument.
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        apply((LegendRenderer) o);
        return Unit.INSTANCE;
    }
}
