/*
 * Flags remote config as fetching for two minutes; if the task still hasn't succeeded, it toasts,
 * blocks further fetching and emits disconnected.
 */
package com.obralix.vpn.ui.main

import com.blankj.utilcode.util.ToastUtils
import com.obralix.vpn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun MainActivity.checkRemoteConfigInitializing() {
    withContext(Dispatchers.IO) {
        // The task is captured before the wait, so a later reassignment of the field does not
        // change which task is checked.
        val task = remoteConfigTask
        remoteFetching.set(true)
        // Wait 2 minutes
        delay(1000L * 60 * 2)
        remoteFetching.set(false)
        if (!task.isSuccessful) {
            ToastUtils.showShort(R.string.initializing_fail)
            remoteConfigFetchAllowed.set(false)
            connectionStateSubject.onNext(false)
        }
    }
}
