/*
 * Selects a fetched auto-start server and connects if asked; when offline it only shows a
 * no-internet toast.
 */
package com.obralix.vpn.ui.main

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.obralix.vpn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.autoStartServerIfAvailable(autoConnect: Boolean) {
    if(!NetworkUtils.isConnected()) {
        withContext(Dispatchers.Main) {
            ToastUtils.showShort(R.string.err_no_internet)
        }
    }
    else {
        // Selection and the optional connect run only in the callback, once the fetch delivers a
        // server.
        dataManager.fetchAutoStartServer {
            selectedServer = it
            if (autoConnect) prepareAndConnect()
        }
    }
}
