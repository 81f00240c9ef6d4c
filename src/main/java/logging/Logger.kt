package logging

import timber.log.Timber

/**
 * App logging facade over Timber. Java code reaches it through Logger.INSTANCE or Logger.Companion,
 * Kotlin code through Logger.tree or the companion directly.
 */
class Logger {

    open class Tree {
        fun log(message: String, vararg args: Any?) {
            Timber.d(message, *args)
        }

        fun debug(message: String, vararg args: Any?) {
            Timber.d(message, *args)
        }

        fun info(message: String, vararg args: Any?) {
            Timber.i(message, *args)
        }

        fun warn(message: String, vararg args: Any?) {
            Timber.w(message, *args)
        }

        fun error(message: String, vararg args: Any?) {
            Timber.e(message, *args)
        }

        fun error(throwable: Throwable) {
            Timber.e(throwable)
        }

        fun logException(throwable: Throwable) {
            Timber.e(throwable)
        }
    }

    companion object : Tree() {
        @JvmField
        val tree: Tree = this

        @JvmField
        val INSTANCE: Tree = this

        @JvmField
        val instance: Tree = this
    }
}
