package util;

import java.util.Locale;

/**
 * Formats a byte count for display with one decimal and a binary unit (B, KB, MB, GB, TB).
 */
public final class DataFormatter {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private DataFormatter() {
    }

    public static String format(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.getDefault(), "%.1f %s", value, UNITS[unit]);
    }
}
