package app.manager

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.obralix.vpn.manager.StopVPNServiceWork
import java.util.concurrent.TimeUnit

/**
 * Schedules and cancels the delayed VPN disconnect after the screen goes off (StopVPNServiceWork),
 * as one unique piece of work: a new schedule replaces the pending one.
 */
class WorkManagerHolder {

    fun schedule(context: Context, delayMs: Long) {
        val request = OneTimeWorkRequest.Builder(StopVPNServiceWork::class.java)
            .setInitialDelay(delayMs, TimeUnit.MILLISECONDS)
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
    }

    fun cancel(context: Context) {
        WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
    }

    companion object {
        private const val WORK_NAME = "stop_vpn_service_work"
    }
}
