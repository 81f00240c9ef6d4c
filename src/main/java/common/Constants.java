package common;

/**
 * Shared data-usage constants.
 */
public final class Constants {

    /**
     * Position id given to the total-data card. No list row has it, so its usage is neither read
     * from nor written to the usage cache.
     */
    public static final Long POSITION_ITEM_TOTAL_DATA = -1L;

    private Constants() {
    }
}
