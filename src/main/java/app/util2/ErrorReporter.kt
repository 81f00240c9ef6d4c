package app.util2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Logs a caught exception and records it with Crashlytics, as the app's uncaught-error handler does.
 */
object ErrorReporter {

    /** Logs through the given Timber tree, then records the exception. */
    fun logException(tree: Timber.Tree, e: Throwable) {
        tree.e(e)
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    /** Logs under the given logger's name, then records the exception. */
    fun report(logger: Any, e: Throwable) {
        Timber.tag(logger.javaClass.simpleName).e(e)
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
