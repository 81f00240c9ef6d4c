package model

/**
 * Upload progress and result: the current and average rate in bytes per second. ready turns true
 * once a rate has been measured and false when the upload fails.
 */
class UploadResult {
    var speed: Long = 0L
    var averageSpeed: Long = 0L
    var ready: Boolean = false
}
