package ping

import android.os.Build
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object PingConnection {
    private val addressOnes = byteArrayOf(1, 1, 1, 1)
    private val addressEights = byteArrayOf(8, 8, 8, 8)

    /**
     * Checks whether the given IPv4 address is reachable.
     *
     * On API level 26 and above [InetAddress.isReachable] is used. Below that the system ping command is run with the
     * timeout converted to seconds, falling back to a socket connection if the command fails.
     *
     * @param host a byte array representation of the address to be pinged
     * @param timeout the timeout, in milliseconds
     * @return true if the address is reachable, false if it is not or if an [Exception] is thrown in the process
     */
    fun isReachable(host: ByteArray, timeout: Int): Boolean {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> try {
                InetAddress.getByAddress(host).isReachable(timeout)
            } catch (e: Exception) {
                false
            }

            else -> {
                val addressString: String = host.joinToString(separator = ".")
                // Milliseconds become whole seconds for the ping command, so 1500 gives 1.5, which
                // rounds to 2.
                val timeoutSeconds: Float = timeout.toFloat() / 1000
                try {
                    // A false result from pingHost is returned unchanged; only an exception from
                    // it leads to the socket fallback.
                    pingHost(addressString, timeoutSeconds.roundToInt())
                } catch (e: Exception) {
                    try {
                        Socket().use { soc ->
                            soc.connect(InetSocketAddress.createUnresolved(addressString, 0))
                        }
                        true
                    } catch (e: Exception) {
                        false
                    }
                }
            }
        }
    }

    /**
     * Pings two public addresses at once and reports the first result through [callback];
     * the other ping job is cancelled afterwards.
     */
    fun pingAsync(
        timeout: Int,
        scope: CoroutineScope,
        callback: suspend (Boolean) -> Unit
    ) {
        // Both jobs share this flag and counter. The first success sets the flag, and each failure
        // counts toward the two needed to report false.
        val atomicFlag = AtomicBoolean(false)
        val atomicCount = AtomicInteger(0)

        var job1: Job? = null
        var job2: Job? = null

        job1 = pingAsyncInternal(addressOnes, timeout, scope, 2, atomicFlag, atomicCount) {
            callback(it)

            job2?.cancel()
            job1 = null
        }

        job2 = pingAsyncInternal(addressEights, timeout, scope, 2, atomicFlag, atomicCount) {
            callback(it)

            job1?.cancel()
            job2 = null
        }
    }

    /**
     * Pings a specific host to determine if it is reachable.
     *
     * This function runs the "ping" command in a separate process. An [IOException] saying the program cannot be run
     * and a [SecurityException] are rethrown; other [IOException]s and an [InterruptedException] yield false.
     *
     * @param host the hostname or IP address of the host to be pinged
     * @param timeout the timeout for the ping command, in seconds
     * @return true if the host is reachable, false otherwise
     */
    fun pingHost(host: String, timeout: Int): Boolean {
        return try {
            // Sends one packet and waits up to timeout seconds for the reply; exit code 0 means a
            // reply arrived.
            val pingProcess = Runtime.getRuntime().exec(arrayOf("ping", "-c", "1", "-W", "$timeout", host))
            pingProcess.waitFor() == 0
        } catch (e: IOException) {
            // Rethrown so that isReachable can try a socket connection when the ping program
            // cannot be run.
            if (e.message?.contains("Cannot run program") == true) {
                throw e
            }
            false
        } catch (e: InterruptedException) {
            false
        } catch (e: SecurityException) {
            throw e
        }
    }

    private fun pingAsyncInternal(
        address: ByteArray,
        timeout: Int,
        scope: CoroutineScope,
        attemptCount: Int,
        found: AtomicBoolean,
        failCount: AtomicInteger,
        callback: suspend (Boolean) -> Unit
    ): Job {
        return scope.launch(Dispatchers.Default) {
            val result = isReachable(address, timeout)
            // Once a job has reported success, any later result is dropped without a callback.
            if (found.get()) return@launch
            if (result) {
                found.set(true)
                callback(true)
            } else {
                // Only the failure that brings the count to attemptCount reports false, which
                // happens after every job has failed.
                if (failCount.incrementAndGet() == attemptCount) {
                    callback(false)
                }
            }
        }
    }
}
