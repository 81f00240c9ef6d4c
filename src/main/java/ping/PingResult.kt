package ping

/**
 * Result of one HTTP ping: the URL, whether it answered 200 and the time taken in milliseconds.
 */
class PingResult {
    var url: String = ""
    var success: Boolean = false
    var time: Long = 0L

    companion object {
        /** A failed ping with no time. */
        @JvmStatic
        fun FAIL(): PingResult = PingResult()
    }
}
