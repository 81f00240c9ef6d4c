package app.util2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens web pages (privacy policy, terms) in the user's browser.
 */
class BrowserLauncher private constructor() {

    /** Does nothing when no app can open the link. */
    fun openUrl(context: Context?, url: String) {
        if (context == null) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmField
        val instance = BrowserLauncher()

        @JvmStatic
        fun open(context: Context?, url: String) = instance.openUrl(context, url)
    }
}
