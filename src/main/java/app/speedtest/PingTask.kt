/*
 * Measures latency by sending repeated HTTP GET requests over one keep-alive socket and timing how
 * long each response's headers take to arrive. start2 runs on the IO dispatcher, connects once,
 * and then loops: it writes a request, reads lines up to the blank line that ends the headers, and
 * passes half the elapsed time to post2. post2 keeps the running minimum and a smoothed jitter in
 * instance fields. It also counts down the remaining samples, which tells start2 when to stop.
 * Only count is reset per run, so minPing, lastPing and meanPing carry over between calls on the
 * same instance.
 */
package app.speedtest

import android.os.Build
import java.io.InputStreamReader
import java.io.PrintStream
import java.net.InetSocketAddress
import java.net.URL
import java.util.Locale
import javax.net.SocketFactory
import kotlin.math.abs
import logging.Logger
import model.PingResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.yield

class PingTask(
    private val scope: CoroutineScope, private val host: String, private val path: String) {
    private val userAgent = "Speedtest-Android/1.2 (" + "SDK " + Build.VERSION.SDK_INT + "; " +Build.PRODUCT + "; " +"Android " + Build.VERSION.RELEASE + ")";

    /**
     * Starts at Double.MAX_VALUE so the first sample always becomes the minimum.
     */
    private var minPing = Double.MAX_VALUE
    private val pingCount = 10
    /**
     * Countdown of samples still wanted; start2 reloads it from pingCount before each run.
     */
    private var count = 10
    private var meanPing = -1.0
    /**
     * -1.0 means no previous sample yet, so post2 sets the first jitter to 0.
     */
    private var lastPing = -1.0
    private var ping = -1.0

    // Records one round trip: keeps the minimum ping and a smoothed jitter,
    // and reports whether more pings are still wanted.
    private fun post2(nanoDuration : Long) : Pair<PingResult, Boolean>
    {
        // Converts nanoseconds to milliseconds, e.g. 25_000_000 ns gives 25.0.
        var millis = nanoDuration / 1000000.0
        if (millis < minPing) minPing = millis
        var double = minPing
        // The reported ping is the lowest sample so far, not the latest one.
        ping = double
        meanPing = when (lastPing) {
            -1.0 -> 0.0
            else -> {
                var tmpj = abs(millis - lastPing)
                // Asymmetric smoothing: a jump above the current jitter weighs 0.7, so jitter
                // rises fast, while a smaller difference weighs only 0.2, so it decays slowly.
                // Example: meanPing 2.0 with samples 20 then 30 gives a difference of 10 > 2, so
                // 0.7*10 + 0.3*2 = 7.6.
                if(tmpj > meanPing) {
                    0.7 * tmpj + 0.3 * meanPing
                }
                else {
                    0.2 * tmpj + 0.8 * meanPing
                }
            }
        }
        lastPing = millis;
        var result = PingResult()
        result.ping = ping
        result.jitter = meanPing
        result.ok = true

        // With count reset to 10, the tenth call leaves it at 0 and returns false, which ends
        // start2's loop.
        count--
        return  when (count > 0) {
            true -> Pair (result, true)
            else -> Pair (result, false)
        }
    }

    // Reads up to and including the next '\n'; null if reading fails.
    private fun readLine(reader: InputStreamReader): String? {
        try {
            val builder = StringBuilder()
            var char: Char?
            while (true) {
                // read() returns -1 at end of stream. The text gathered so far is then returned,
                // or an empty string if nothing was read, and start2 treats that as the end of the
                // headers.
                var t = reader.read()
                if(t == -1) break;
                char = t.toChar()
                builder.append(char)
                if (char == '\n')
                    break
            }
            return builder.toString()
        } catch (ex : Throwable) {
        }
        return null
    }

    suspend fun start2()  : PingResult{
        return scope.async(Dispatchers.IO) {
            var result : PingResult? = null
            try {
                Logger.tree.log("start ping-er!")
                // Resets the countdown so every call takes pingCount samples.
                count = pingCount
                var url = URL(host)
                var hostname = url.host
                var port: Int = url.port
                val socketFactory = SocketFactory.getDefault()
                val socket = socketFactory.createSocket()

                // URL.port is -1 when the URL names no explicit port, so 80 is used then.
                socket.connect(InetSocketAddress(hostname,if(port == -1) 80 else port))
                var inChars = InputStreamReader(socket.getInputStream(),"utf-8")

                while (true) {
                    yield();
                    // Wraps the same socket stream each time without autoflush, so nothing is sent
                    // until the flush below.
                    var out = PrintStream(socket.getOutputStream(), false, "utf-8")
                    out.print("GET " + path + " HTTP/1.1\r\n")
                    out.print("Host: " + hostname + "\r\n")
                    out.print("User-Agent: " + userAgent + "\r\n")
                    // keep-alive lets every sample reuse this one connection, so only request and
                    // response time are measured, not connection setup.
                    out.print("Connection: keep-alive\r\n")
                    out.print("Accept-Encoding: identity\r\n")
                    out.print("Accept-Language: " + Locale.getDefault().toLanguageTag() + "\r\n")

                    out.print("\r\n")
                    out.flush()

                    yield();
                    // Timing starts after the request is flushed, so it covers the server's reply
                    // up to the end of the headers.
                    var start = System.nanoTime()
                    var chunked = false
                    var ok = false//200

                    while (true) {
                        val line = readLine(inChars)
                        if (line == null) {
                            break
                        }

                        val cleanLine = line.trim().lowercase(Locale.getDefault())
                        if (cleanLine == "transfer-encoding: chunked") {
                            chunked = true
                        }
                        // Any lowercased line containing "200 ok" counts, which matches a status
                        // line such as "HTTP/1.1 200 OK".
                        if (cleanLine.contains("200 ok")) {
                            ok = true
                        }
                        // A blank line ends the headers. For chunked replies, the chunk-size line
                        // and the line after it are consumed as well before the next request is
                        // sent.
                        if (cleanLine.trim().isEmpty()) {
                            if(chunked)
                            {
                                // chunk size and other chunk info
                                readLine(inChars)
                                readLine(inChars)
                            }
                            break
                        }
                        yield()
                    }
                    if (!ok)
                        throw Exception("Did not get a 200")
                    //post take ping data call
                    var tmp = post2((System.nanoTime() - start) / 2)
                    result = tmp.first
                    if(!tmp.second) break
                }
                // result is null only if no sample completed, in which case PingResult.fail() is
                // returned.
                return@async result ?: PingResult.fail()
            }catch (ex : Exception) {}
            // Any exception ends the run; the last successful sample is kept if there was one.
            return@async result ?: PingResult.fail()
        }.await()
    }
}
