package text;

import kotlin.jvm.internal.StringCompanionObject;

/**
 * String helpers in the form Kotlin extensions of String.Companion take from Java.
 */
public final class StringExtensions {

    private StringExtensions() {
    }

    /** The empty string, used as a default value. */
    public static String getEmpty(StringCompanionObject companion) {
        return "";
    }
}
