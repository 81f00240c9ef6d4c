/*
 * Measures download throughput over a raw socket to host, using port 80 when the URL gives none.
 * It writes HTTP/1.1 GET requests for path on one keep-alive connection and reads the replies into
 * a 16 KiB buffer for up to 10 s. start() keeps mutating one DownloadResult, and trackingData()
 * posts that same object to LiveData on a fixed interval, so both must run at the same time for
 * live updates. stop() sets a flag that both loops check.
 */
package app.speedtest

import android.os.Build
import logging.Logger
import app.model.DownloadResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull
import java.io.PrintStream
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL
import java.util.Locale
import javax.net.SocketFactory
import androidx.lifecycle.MutableLiveData

class DownloadTaskKt(private val coroutineScope: CoroutineScope, private val host: String, private val path: String) {

    private var stop = false
    private val bufferSize = 16384
    private val timeout = 10000

    private val user_agent =
        "Speedtest-Android/1.2 (SDK " + Build.VERSION.SDK_INT + "; " + Build.PRODUCT + "; Android " + Build.VERSION.RELEASE + ")"

    /**
     * This one instance is mutated by start() and posted by trackingData(), and it is never
     * replaced.
     */
    private val result: DownloadResult = DownloadResult()

    suspend fun start() : DownloadResult {
        return coroutineScope.async(Dispatchers.IO) {
            stop = false
            Logger.tree.log("current thread : " + Thread.currentThread().name)
            var sock: Socket? = null
            try {
                val uurl = URL(host)
                val port = uurl.port
                val factory = SocketFactory.getDefault()
                sock = factory.createSocket()

                // URL.port is -1 when the URL names no port, which selects port 80 here.
                sock.connect(InetSocketAddress(uurl.host, if (port == -1) 80 else port))
                val `is` = sock.getInputStream()
                val os = PrintStream(sock.getOutputStream(), false, "utf-8")
                // chunk is 15,728,640 bytes and begin is 3,932,160. The first pass sends a GET and
                // raises bsent to 15,728,640. Once more than 11,796,480 bytes have been read,
                // bsent drops to the threshold and another GET is written on the same connection.
                val chunk = (15 * 1024 * 1024).toLong()
                var begin = chunk / 4
                val rbuffer = ByteArray(bufferSize)
                var diff_time = System.currentTimeMillis()
                val start_time = diff_time
                var total_read = 0L
                var bsent: Long = 0
                var bytes:Int
                do {
                    if (stop) {
                        Logger.tree.log("stop ASAP")
                        // Cancelling the async coroutine makes isActive false, so the check below
                        // ends the loop.
                        this.cancel()
                    }
                    if (stop || !isActive) {
                        break
                    }

                    // Request another chunk once less than a quarter of the requested bytes is still pending
                    if (bsent <= begin) {
                        os.print("GET $path HTTP/1.1\r\n")
                        os.print("Host: ${uurl.host}\r\n")
                        os.print("User-Agent: $user_agent\r\n")
                        os.print("Connection: keep-alive\r\n")
                        os.print("Accept-Encoding: identity\r\n")
                        os.print("Accept-Language: " + Locale.getDefault().toLanguageTag() + "\r\n")
                        os.print("\r\n")
                        os.flush()
                        bsent += chunk
                    }
                    bytes = `is`.read(rbuffer)
                    if (stop) Logger.tree.log("stop ASAP")
                    if (stop) break
                    // Every byte read, response headers included, counts toward both bsent and
                    // total_read.
                    bsent -= bytes.toLong()
                    total_read += bytes

                    if (System.currentTimeMillis() - diff_time > 200) {
                        // Speed is in bytes per second, averaged since the start. For example,
                        // 5,000,000 bytes after 2,000 ms gives 2,500,000. It is refreshed at most
                        // every 200 ms.
                        result.speed = (total_read.toLong()) * 1000L / (System.currentTimeMillis() - start_time)
                        diff_time = System.currentTimeMillis()
                        result.lastSpeed = result.speed;
                    }
                } while (System.currentTimeMillis() - start_time <= timeout && !stop)
            } catch (e: Exception) {
                // The rate already computed is kept, and only result.success marks the failure.
                result.success = false
            } finally {
                Logger.tree.log("finish")
                try {
                    if (sock != null) sock.close()
                } catch (ignore: Exception) {

                }
            }
            // The shared instance is returned rather than a copy, so callers and trackingData()
            // hold the same object.
            return@async this@DownloadTaskKt.result
        }.await()
    }

    /**
     * This only sets the flag. start() notices it before the next request or after the current
     * read returns, so a blocked read delays the stop.
     */
    fun stop() {
        this.stop = true
    }

    /**
     * Posts the shared result to h every 200 ms, or every 130 ms on SDK 24. It stops once result.success
     * is false, after stop(), or after timeout ms, and the timeout ends it silently with null.
     */
    suspend fun trackingData(h: MutableLiveData<DownloadResult>) {
        withTimeoutOrNull(timeout.toLong()) {
            if (stop) {
                Logger.tree.log("stop ASAP"); result.speed = 0; this@withTimeoutOrNull.cancel()
            }
            // The first post comes after one interval rather than immediately.
            delay((if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) 130 else 200).toLong()
            )
            do {
                Logger.tree.log("post data : " + result.speed)
                // The same mutable object is posted each time, so observers receive the live
                // instance, not a snapshot.
                h.postValue(result)
                if (result.success && !stop && isActive) {
                    if (stop) {
                        Logger.tree.log(
                            "stop ASAP")
                        result.speed = 0;
                        this@withTimeoutOrNull.cancel()
                    }
                    delay((if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) 130 else 200).toLong()
                    )
                } else {
                    break
                }
            } while (true)
        }
    }

}
