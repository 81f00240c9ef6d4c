/*
 * Turns color strings of one prefix character plus hex digits into numeric ids and supplies a
 * fixed fallback pair.
 */
package app.graph;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

import org.jetbrains.annotations.NotNull;

public final class ColorsKt {

    @NotNull
    private static final ColorPair DEFAULT_COLOR = new ColorPair(0x9e9e9eL, 0x9e9e9eL);

    public static final long parseColorId(@NotNull String id) {
        return parseHexId(id);
    }

    @NotNull
    public static final ColorPair getDefaultColor() {
        return DEFAULT_COLOR;
    }

    /**
     * Drops the first character and reads the rest as base 16; for example "#1a2b3c" gives
     * 0x1a2b3c = 1715004. An empty string throws StringIndexOutOfBoundsException, and non-hex
     * digits throw NumberFormatException.
     */
    private static final long parseHexId(String value) {
        String hex = value.substring(1);
        Intrinsics.checkNotNullExpressionValue(hex, "this as java.lang.String).substring(startIndex)");
        return Long.parseLong(hex, CharsKt.checkRadix(16));
    }
}
