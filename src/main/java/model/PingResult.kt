package model

/**
 * Latency measurement: the best round trip (ping) and the smoothed jitter, both in milliseconds.
 * ok is false when the measurement failed; message then tells why.
 */
class PingResult {
    var ping: Double = 0.0
    var jitter: Double = 0.0
    var ok: Boolean = false
    var message: String? = null

    companion object {
        @JvmStatic
        fun fail(): PingResult = PingResult().apply {
            ok = false
            message = "Ping failed"
        }
    }
}
