package app;

public final class LayoutIds {
    /**
     * Assigned in a static block, so not inlined into callers.
     */
    public static final int layoutId;

    static {
        layoutId = 2130903041;
    }
}
