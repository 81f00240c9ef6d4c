/*
 * Shows a short no-network toast, then pushes false into the activity's connection-state subject.
 */
package com.obralix.vpn.ui.main

import com.blankj.utilcode.util.ToastUtils
import com.obralix.vpn.R

internal class NoNetworkToast(private val activity: MainActivity) {
    suspend fun run() {
        ToastUtils.showShort(R.string.txt_no_network)
        activity.connectionStateSubject.onNext(false)
    }
}
