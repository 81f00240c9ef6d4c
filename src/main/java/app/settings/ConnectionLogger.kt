package app.settings

import timber.log.Timber

/**
 * Log of the VPN connection steps, kept per server host for the current session.
 */
object ConnectionLogger {
    private val entries = LinkedHashMap<String, MutableList<String>>()

    @Synchronized
    fun log(host: String, message: String) {
        Timber.tag("Connection").d("%s %s", host, message)
        entries.getOrPut(host) { ArrayList() }.add(message)
    }

    /** Forgets what was logged for this host. */
    @Synchronized
    fun remove(host: String) {
        entries.remove(host)
    }

    @Synchronized
    fun entries(host: String): List<String> = entries[host]?.toList() ?: emptyList()
}
