/*
 * Measures upload throughput by repeatedly POSTing a zero-filled testSize (16 MiB) body over one
 * keep-alive socket in chunkSize (16 KiB) writes, until timeoutPeriod ms pass or a stop is
 * requested. upload runs on the IO dispatcher and updates a single shared UploadResult in place.
 * publishProgress, run alongside it, posts that same object to a LiveData at fixed intervals. The
 * loop ends when ready turns false, a stop is requested, or its own 10 s limit passes. requestStop
 * sets a flag that both loops poll, and setting flush restarts the byte count used for speed.
 */
package app.speedtest

import android.os.Build
import java.io.InputStreamReader
import java.io.PrintStream
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL
import java.util.Locale
import javax.net.SocketFactory
import logging.Logger
import model.UploadResult
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull

class UploadTask(
    private val scope: CoroutineScope, private val host: String, private val path: String) {
    private val userAgent = "Speedtest-Android/1.2 (" + "SDK " + Build.VERSION.SDK_INT + "; " +Build.PRODUCT + "; " +"Android " + Build.VERSION.RELEASE + ")";
    private var stopASAP = false
    /**
     * When set, the next chunk clears it and zeroes totalLoaded. startTime is not reset, so later
     * speeds count only bytes since the flush, divided by the whole elapsed time.
     */
    var flush = false
    /**
     * Total test length in ms. It is checked only when an update is posted and after each full
     * POST.
     */
    val timeoutPeriod = 10000
    /**
     * Minimum ms between speed updates written into result.
     */
    private val postPeriod = 100
    private val chunkSize = 0x004000
    private val testSize = 0x1000000

    /**
     * Shared with publishProgress and returned by upload; the same instance is mutated on every
     * call.
     */
    private val result = UploadResult()


    suspend fun upload() : UploadResult {
        return scope.async(Dispatchers.IO) {
            // Clears the flag so a stop requested in an earlier run does not end this one at once.
            stopASAP = false
            Logger.tree.log("host : " + host)
            var socket : Socket? = null
            try {
                var url = URL(host)
                var hostname = url.host
                var port = url.port
                Logger.tree.log("root : " + hostname + " port : " + port)

                val socketFactory = SocketFactory.getDefault()
                socket = socketFactory.createSocket()

                socket.connect(
                    InetSocketAddress(
                        hostname,
                        if (port == -1) 80 else port
                    )
                )
                val outs = socket.getOutputStream()
                val ins = socket.getInputStream()
                val out = PrintStream(outs, false, "utf-8")
                var inChars = InputStreamReader(ins,"utf-8")

                val data = ByteArray(testSize)
                val startTime = System.currentTimeMillis()

                var lastPostTime = startTime
                var totalLoaded : Long = 0
                while (true) {
                    if (stopASAP) {
                        Logger.tree.log("stop ASAP")
                        // Cancels the async coroutine, so isActive is false in the check that
                        // follows.
                        this.cancel()
                    }
                    if (stopASAP || !isActive) {
                        break;
                    }

                    out.print("POST " + path + " HTTP/1.1\r\n")
                    out.print("Host: " + hostname + "\r\n")
                    out.print("User-Agent: " + userAgent + "\r\n")
                    out.print("Connection: keep-alive\r\n")
                    out.print("Accept-Encoding: identity\r\n")
                    out.print("Accept-Language: " + Locale.getDefault().toLanguageTag() + "\r\n")
                    out.print("Content-Type: application/octet-stream" + "\r\n")

                    out.print("Content-Encoding: " + "identity" + "\r\n")


                    // Every request declares the full testSize body, whether or not the chunk loop
                    // below finishes it.
                    out.print("Content-Length: " + testSize + "\r\n")
                    out.print("\r\n")
                    out.flush();

                    // Sends the body in chunks and publishes the speed every postPeriod ms
                    for (index in 0..testSize step chunkSize) {
                        if (stopASAP)
                            Logger.tree.log("stop ASAP")
                        if (stopASAP)
                            break
                        var newIndex = index + chunkSize
                        var thisChunkSize = chunkSize
                        if (newIndex >= testSize) {
                            thisChunkSize = testSize - index
                        }
                        // Writes straight to the raw stream. The headers were already flushed
                        // through the PrintStream, so they go out first.
                        outs.write(data, index, thisChunkSize);

                        if (flush) {
                            flush = false
                            totalLoaded = 0
                        }
                        totalLoaded += thisChunkSize

                        if (System.currentTimeMillis() - lastPostTime > postPeriod) {
                            lastPostTime = System.currentTimeMillis()

                            // Bytes per second since startTime, e.g. 4,000,000 bytes after 2000 ms
                            // gives 2,000,000. The first update happens only after more than
                            // postPeriod ms, so the divisor is never zero.
                            result.speed =
                                (1000 * totalLoaded / (System.currentTimeMillis() - startTime))
                            result.averageSpeed =
                                (1000 * totalLoaded / (System.currentTimeMillis() - startTime))
                            result.ready = true
                            if (stopASAP)
                                break
                            if (System.currentTimeMillis() - startTime >= timeoutPeriod)
                                break
                        }
                    }
                    // Once a full body is sent without a stop or timeout, another POST begins on
                    // the same connection.
                    if (stopASAP || System.currentTimeMillis() - startTime >= timeoutPeriod)
                        break
                }
            }catch (ex : Exception) {
                // Marks the result not ready so publishProgress stops after its next post.
                result.ready = false
            }
            finally {
                Logger.tree.log("finish")
                // The socket is closed whether the run ended normally, by stop, or by an
                // exception.
                socket?.apply {
                    try {
                        close()
                    }catch (ex : Exception) {}
                }
            }
            result
        }.await()
    }
    /**
     * Only sets the flag; upload notices it between chunks, so one chunk may still be written.
     */
    fun requestStop() {
        stopASAP = true;
    }
    suspend fun publishProgress(liveData: MutableLiveData<UploadResult>) {
        // Caps the whole progress loop at 10000 ms; on timeout withTimeoutOrNull returns null
        // instead of throwing.
        withTimeoutOrNull(10000L) {
            if (stopASAP) {
                Logger.tree.log("stop ASAP")
                result.speed = 0
                // Cancels the block's scope, so the delay that follows ends it with a
                // cancellation.
                this.cancel()
            }
            // API 24 uses a 130 ms interval; other versions use 200 ms.
            if(Build.VERSION.SDK_INT == 24)
                delay(130L)
            else
                delay(200L)
            while(true) {
                Logger.tree.log("post data : " + result.speed)
                // Posts the same shared instance every time, so observers read whatever upload has
                // written by then.
                liveData.postValue(result)
                // The check comes after the post, so the final state, including ready false after
                // a failure, is posted before the loop exits.
                if(!result.ready || stopASAP || !isActive) break
                if (stopASAP) {
                    Logger.tree.log("stop ASAP")
                    result.speed = 0
                    this.cancel()
                }
                if(Build.VERSION.SDK_INT == 24)
                    delay(130L)
                else
                    delay(200L)
            }
        }
    }

}
