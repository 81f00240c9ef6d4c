package app.model

/**
 * Download progress and result. speed is the average rate since the start in bytes per second,
 * lastSpeed the rate at the last refresh; success turns false when the transfer fails.
 */
class DownloadResult {
    var speed: Long = 0L
    var lastSpeed: Long = 0L
    var success: Boolean = true
}
