package retry

import com.blankj.utilcode.util.NetworkUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs a connect step once the network is up: checks up to three times, waiting delayMs between
 * checks, then hands the task true, or false when the network never came up.
 */
object RetryHelper {
    private const val ATTEMPTS = 3

    fun run(delayMs: Int, scope: CoroutineScope, task: suspend (Boolean) -> Unit) {
        scope.launch {
            for (attempt in 1..ATTEMPTS) {
                if (NetworkUtils.isConnected()) {
                    task(true)
                    return@launch
                }
                if (attempt < ATTEMPTS) delay(delayMs.toLong())
            }
            task(false)
        }
    }
}
