package app.model

/**
 * Speed-test configuration: the server list and the day stamp it was loaded on. It is cached as
 * JSON, so a copy with today's stamp can be reused.
 */
class ConfigResult {
    var success: Boolean = false
    var servers: MutableList<Server2> = ArrayList()
    var date: String = ""

    companion object {
        /** An unsuccessful result with no servers. */
        @JvmStatic
        fun failed(): ConfigResult = ConfigResult()
    }
}
