package language

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Gives a context the language the user chose in the app (a language tag saved under
 * "app_language"); with none saved the context is returned as it is.
 */
object LanguageContextWrapper {
    private const val PREFS_NAME = "language"
    private const val KEY_LANGUAGE = "app_language"

    fun wrap(context: Context): Context {
        val tag = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, null)
        if (tag.isNullOrEmpty()) return context
        val locale = Locale.forLanguageTag(tag)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }
}
