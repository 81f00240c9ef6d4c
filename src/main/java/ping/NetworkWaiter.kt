package ping

import com.blankj.utilcode.util.NetworkUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object NetworkWaiter {
    private const val POLL_MS = 100L

    /**
     * Polls the connectivity until a network is up or timeoutMs pass, then hands the result to
     * block, in scope.
     */
    fun waitForNetwork(timeoutMs: Int, scope: CoroutineScope, block: suspend (Boolean) -> Unit) {
        scope.launch {
            var waited = 0L
            var available = NetworkUtils.isConnected()
            while (!available && waited < timeoutMs) {
                delay(POLL_MS)
                waited += POLL_MS
                available = NetworkUtils.isConnected()
            }
            block(available)
        }
    }
}
