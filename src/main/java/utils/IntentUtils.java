package utils;

import android.content.Intent;
import android.os.Parcelable;

import androidx.core.content.IntentCompat;

/**
 * Typed reads of intent extras.
 */
public final class IntentUtils {
    private IntentUtils() {
    }

    // Null when the intent or the extra is missing.
    public static <T extends Parcelable> T getExtra(Intent intent, String name, Class<T> clazz) {
        if (intent == null) {
            return null;
        }
        return IntentCompat.getParcelableExtra(intent, name, clazz);
    }
}
