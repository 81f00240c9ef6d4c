/*
 * Converts and formats traffic amounts, gives today's day/month text and offers a shortcut to the
 * local IPv4 address from NetworkInfo2. convertByCurrentType reads the unit code from the app
 * settings on every call, while convertByType takes it as an argument. Both round their result to
 * one decimal.
 */
package app.util;

import android.os.Build;

import app.init.AppManager;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.math.MathKt;

/**
 * Formato almacenamiento/consumo.
 * type=7 → Mbit/s, type=8 → MB, type=9 → KB.
 */
public final class StorageFormat {

    public static final StorageFormat INSTANCE = new StorageFormat();

    /** Fecha hoy en formato DD/MM. */
    public String getDayMonth() {
        // java.time is only available from API 26, so older devices fall back to SimpleDateFormat.
        // Both paths give the current local date as dd/MM.
        if (Build.VERSION.SDK_INT >= 26) {
            String localDate = DateTimeFormatter.ofPattern("dd/MM").format(LocalDate.now());
            Intrinsics.checkNotNullExpressionValue(localDate, "{\n            val dateFo…rmat(localDate)\n        }");
            return localDate;
        }
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("dd/MM", java.util.Locale.getDefault());
        String format = sdf.format(new java.util.Date());
        Intrinsics.checkNotNullExpressionValue(format, "{\n            val sdf = ….format(Date())\n        }");
        return format;
    }

    public String getLocalIpAddress() {
        return NetworkInfo2.INSTANCE.getLocalIpv4Address();
    }

    private StorageFormat() {
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Uses the same mapping as convertByType, with the code read from settings each time. Codes
     * other than 7, 8 and 9 give 0.0.
     */
    public double convertByCurrentType(long bytes) {
        int type = AppManager.getInstance().getSettings().getType();
        switch (type) {
            // 0.000008 is 8 bits per byte divided by 10^6, which gives decimal megabits: 1,250,000
            // bytes gives 10.0.
            case 7: return roundToTenth(bytes * 0.000008);
            case 8: return roundToTenth(toMegabytes(bytes));
            case 9: return roundToTenth(toKilobytes(bytes));
            default: return 0.0;
        }
    }

    public double convertByType(int type, long bytes) {
        switch (type) {
            case 7: return roundToTenth(bytes * 0.000008);
            case 8: return roundToTenth(toMegabytes(bytes));
            case 9: return roundToTenth(toKilobytes(bytes));
            default: return 0.0;
        }
    }

    /**
     * Integer division runs before the conversion, so the fraction is dropped: 1536 bytes gives
     * 1.0, not 1.5.
     */
    public double toKilobytes(long l) {
        return (double) (l / 1024L);
    }

    /**
     * Only the first division is integer, so whole kilobytes are kept: 1,572,864 bytes gives 1536
     * / 1024.0 = 1.5.
     */
    public double toMegabytes(long l) {
        return (double) (l / 1024L) / 1024.0;
    }

    public long roundToLong(double d) {
        return MathKt.roundToLong(d);
    }

    /**
     * Scales by ten, rounds to a whole long and scales back, so 1.26 becomes 12.6, then 13, then
     * 1.3.
     */
    private double roundToTenth(double d) {
        return MathKt.roundToLong(d * 10.0d) / 10.0d;
    }

    public long roundValueToLong(double d) {
        return MathKt.roundToLong(d);
    }

    /**
     * Uses the default locale, so the decimal separator may be a comma: 3.14159 gives "3.1" or
     * "3,1".
     */
    public String formatOneDecimal(double value) {
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String format = String.format(Locale.getDefault(), "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
        return format;
    }
}
