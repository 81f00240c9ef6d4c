package app.graph;

/**
 * A graph colour pair: the primary (line) colour and the secondary (fill) colour, as ARGB values.
 */
public final class ColorPair {
    private final long primary;
    private final long secondary;

    public ColorPair(long primary, long secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public final long getPrimary() {
        return this.primary;
    }

    public final long getSecondary() {
        return this.secondary;
    }
}
