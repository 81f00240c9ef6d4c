/*
 * Times one HTTP GET to a ping URL as a Callable. It returns a successful PingResult with the
 * elapsed milliseconds, or PingResult.FAIL() otherwise.
 */
package speedtest

import ping.PingResult
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Callable

/**
 * Одна задача пинга серверу.
 */
class PingTask(private val pingUrl: String) : Callable<PingResult> {

    private val timeoutMillis = 30000

    @Throws(IOException::class)
    override fun call(): PingResult {
        // The clock starts before the URL is parsed, so the time covers lookup, connecting and
        // waiting for the status line.
        val startTime = System.currentTimeMillis()
        val url = URL(pingUrl)
        val urlConnection = url.openConnection() as HttpURLConnection
        urlConnection.setRequestProperty("User-Agent", "Android Application:1.0")
        urlConnection.setRequestProperty("Connection", "close")
        urlConnection.connectTimeout = timeoutMillis
        urlConnection.connect()

        // Only 200 counts and any other code fails, while network errors propagate as IOException.
        if (urlConnection.responseCode == 200) {
            val endTime = System.currentTimeMillis()
            return PingResult().apply {
                this.url = pingUrl
                this.success = true
                this.time = endTime - startTime
            }
        }
        return PingResult.FAIL()
    }
}
