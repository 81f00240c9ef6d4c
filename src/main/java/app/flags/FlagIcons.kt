package app.flags

import android.content.Context
import java.util.Locale

/**
 * Maps a flag name to the matching drawable resource identifier.
 * The name "do" is looked up as "do_".
 */
object FlagIcons {

    /**
     * Lowercases with a fixed locale so that results do not depend on the device language.
     */
    private fun normalizeFlagName(flagName: String): String =
        if (flagName.lowercase(Locale.ENGLISH) == "do") "do_" else flagName.lowercase(Locale.ENGLISH)

    /**
     * Returns 0 when no drawable of that name exists in this package, as getIdentifier does.
     */
    fun getFlagResId(context: Context, flagName: String): Int {
        return context.resources.getIdentifier(
            normalizeFlagName(flagName),
            "drawable",
            context.packageName
        )
    }
}
