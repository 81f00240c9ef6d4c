package constants;

/**
 * Positions whose detail screen shows a fixed title instead of the row's own name: the total-data
 * card and today's row.
 */
public final class Constants {

    public static final Long firstFixedTitlePosition = common.Constants.POSITION_ITEM_TOTAL_DATA;

    public static final Long secondFixedTitlePosition = 0L;

    private Constants() {
    }
}
