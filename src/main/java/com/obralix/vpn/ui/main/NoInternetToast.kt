/*
 * Shows a short toast with the no-internet error string.
 */
package com.obralix.vpn.ui.main

import com.blankj.utilcode.util.ToastUtils
import com.obralix.vpn.R

internal class NoInternetToast {
    suspend fun run() {
        ToastUtils.showShort(R.string.err_no_internet)
    }
}
