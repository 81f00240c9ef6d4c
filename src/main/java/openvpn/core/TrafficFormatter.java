/*
 * Shrinks a count by repeated division until it is below one step or reaches the last unit. Speeds
 * are first turned into bits and step by 1000; amounts stay bytes and step by 1024.
 */
package openvpn.core;

import android.content.res.Resources;

import java.util.Locale;

/**
 * Human-readable traffic: byte amounts in binary units (KB = 1024 B), speeds in bits per second
 * with decimal units (kbit/s = 1000 bit/s).
 */
public final class TrafficFormatter {
    private static final String[] BYTE_UNITS = {"B", "KB", "MB", "GB", "TB"};
    private static final String[] BIT_UNITS = {"bit/s", "kbit/s", "Mbit/s", "Gbit/s", "Tbit/s"};

    private TrafficFormatter() {
    }

    /**
     * Example: 1536 as an amount gives "1.5 KB"; as a speed it is 12288 bits, shown as "12.3
     * kbit/s". Values under one step print without decimals, as in "512 B", and the decimal mark
     * follows the device locale.
     */
    public static String format(long bytes, boolean speed, Resources resources) {
        double value = speed ? bytes * 8.0 : bytes;
        int unit = speed ? 1000 : 1024;
        String[] units = speed ? BIT_UNITS : BYTE_UNITS;
        int exp = 0;
        while (value >= unit && exp < units.length - 1) {
            value /= unit;
            exp++;
        }
        if (exp == 0) {
            return String.format(Locale.getDefault(), "%.0f %s", value, units[0]);
        }
        return String.format(Locale.getDefault(), "%.1f %s", value, units[exp]);
    }
}
