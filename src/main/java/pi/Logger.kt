package pi

import timber.log.Timber

/**
 * Debug log of the speed-test part, written through Timber.
 */
class Logger private constructor() {

    fun log(message: String) {
        Timber.d(message)
    }

    companion object {
        @JvmField
        val instance = Logger()

        fun debug(message: String) {
            Timber.d(message)
        }

        fun error(e: Throwable) {
            Timber.e(e)
        }
    }
}
