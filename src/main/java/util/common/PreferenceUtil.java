/*
 * Reads and writes typed values in SharedPreferences, choosing on each call between the
 * package-named file and the default preferences according to a stored Mode. Every getter and
 * setter goes through getPreferences, which consults getMode and stores the chosen
 * SharedPreferences in a static field. Keys may be any object and are turned into strings with
 * String.valueOf. With a null Context, getters return the supplied default and setters do nothing;
 * other failures are printed or logged and handled the same way.
 */
package util.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceUtil {

/**
 * Reassigned on every getPreferences call, and only read there right after being assigned.
 */
private static SharedPreferences preferences;


    /**
     * Only MODE_PRIVATE selects the package-named file; any other stored mode selects the default
     * preferences.
     */
    public static enum Mode {
        MODE_PRIVATE("MODE_PRIVATE"),
        MODE_DEFAULT("MODE_DEFAULT");

        protected String value;

        private Mode(String value) {
            this.value = value;
        }
    }

    /**
     * This key lives in the package-named file, which putString also writes to in MODE_PRIVATE. So
     * putString(context, "PREFERENCE_MODE", "MODE_DEFAULT") switches all later calls to the
     * default preferences.
     */
    private static String modeKey = "PREFERENCE_MODE";
    private static Mode defaultMode = Mode.MODE_PRIVATE;

    public static Boolean getBoolean(Context context, Object key, Boolean defValue) {
        if (context != null) {
            try {
                // A key that holds another type makes getBoolean throw ClassCastException, which
                // is caught so defValue is returned. A null defValue fails on unboxing inside the
                // try, so null comes back.
                return getPreferences(context).getBoolean(String.valueOf(key), defValue);
            } catch (Exception e) {
                DebugLog.logException(e);
            }
        }

        return defValue;
    }

    // The mode itself is always read from the package-private preferences.
    public static Mode getMode(Context context) {
        if (context == null) {
            return defaultMode;
        }
        SharedPreferences sharedPreferences;
        try {
            // Mode 0 is Context.MODE_PRIVATE.
            sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
        } catch (Exception e) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        // Mode.valueOf throws IllegalArgumentException when the stored text names no constant.
        // getMode does not catch that exception, but getPreferences does.
        return Mode.valueOf(sharedPreferences.getString(modeKey, defaultMode.toString()));
    }

    public static Integer getInt(Context context, Object key, Integer defValue) {
        if (context != null) {
            try {
                return getPreferences(context).getInt(String.valueOf(key), defValue);
            } catch (Exception e) {
                DebugLog.logException(e);
            }
        }

        return defValue;
    }

    public static Long getLong(Context context, Object key, Long defValue) {
        if (context != null) {
            try {
                return getPreferences(context).getLong(String.valueOf(key), defValue);
            } catch (Exception e) {
                DebugLog.logException(e);
            }
        }

        return defValue;
    }

    private static SharedPreferences getPreferences(Context context) {
        if (context == null) {
            return null;
        }
        try {
            if (getMode(context) == Mode.MODE_PRIVATE) {
                preferences = context.getSharedPreferences(context.getPackageName(), 0);
            } else {
                preferences = PreferenceManager.getDefaultSharedPreferences(context);
            }
        } catch (Exception e) {
            // Any failure while choosing, including an unknown stored mode name, falls back to the
            // default preferences.
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return preferences;
    }

    public static String getString(Context context, Object key, String defValue) {
        if (context != null) {
            try {
                return getPreferences(context).getString(String.valueOf(key), defValue);
            } catch (Exception e) {
                DebugLog.logException(e);
            }
        }

        return defValue;
    }

    public static void putBoolean(Context context, Object key, Boolean value) {
        if (context != null) {
            try {
                SharedPreferences.Editor editor = getPreferences(context).edit();
                editor.putBoolean(String.valueOf(key), value);
                // apply writes to disk asynchronously, but a read right after this call already
                // sees the new value in memory.
                editor.apply();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void putInt(Context context, Object key, Integer value) {
        if (context != null) {
            try {
                SharedPreferences.Editor editor = getPreferences(context).edit();
                // A null value fails on unboxing and is logged, leaving the stored value
                // unchanged; the same holds in putBoolean and putLong.
                editor.putInt(String.valueOf(key), value);
                editor.apply();
            } catch (Exception e) {
                DebugLog.logException(e);
            }
        }
    }

    public static void putLong(Context context, Object key, Long value) {
        if (context != null) {
            try {
                SharedPreferences.Editor editor = getPreferences(context).edit();
                editor.putLong(String.valueOf(key), value);
                editor.apply();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void putString(Context context, Object key, String value) {
        if (context != null) {
            try {
                SharedPreferences.Editor editor = getPreferences(context).edit();
                // Under the SharedPreferences editor contract, a null value removes the key
                // instead of storing it.
                editor.putString(String.valueOf(key), value);
                editor.apply();
            } catch (Exception e) {
                DebugLog.logException(e);
            }
        }
    }
}
