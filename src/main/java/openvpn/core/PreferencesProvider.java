/*
 * Opens private SharedPreferences files with MODE_MULTI_PROCESS added to MODE_PRIVATE, for
 * settings shared by several processes of the app. The single shared instance gives either the
 * default file or a file named by the caller.
 */
package openvpn.core;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class PreferencesProvider {
    public static final PreferencesProvider instance = new PreferencesProvider();

    private PreferencesProvider() {
    }

    /**
     * The file name follows the platform's default-preferences pattern, package name plus
     * "_preferences", so package "a.b" opens "a.b_preferences". A null context throws
     * NullPointerException from the Kotlin check.
     */
    public final SharedPreferences getDefaultPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "c");
        SharedPreferences preferences = context.getSharedPreferences(
                context.getPackageName() + "_preferences",
                Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS
        );
        Intrinsics.checkNotNullExpressionValue(preferences, "c.getSharedPreferences(\n\u2026xt.MODE_PRIVATE\n        )");
        return preferences;
    }

    /**
     * Only the context is null-checked; name goes to getSharedPreferences unchanged.
     */
    public final SharedPreferences getPreferences(String name, Context context) {
        Intrinsics.checkNotNullParameter(context, "c");
        SharedPreferences preferences = context.getSharedPreferences(
                name,
                Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS
        );
        Intrinsics.checkNotNullExpressionValue(preferences, "c.getSharedPreferences(n\u2026 or Context.MODE_PRIVATE)");
        return preferences;
    }
}
