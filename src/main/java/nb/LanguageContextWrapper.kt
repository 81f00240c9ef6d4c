package nb

import android.content.Context

/**
 * The speed-test screens' handle on the app language; same rule as language.LanguageContextWrapper.
 */
class LanguageContextWrapper private constructor() {

    fun wrap(context: Context): Context = language.LanguageContextWrapper.wrap(context)

    companion object {
        @JvmField
        val instance = LanguageContextWrapper()
    }
}
