/*
 * Shows a short toast built from the no-network string resource.
 */
package com.obralix.vpn.services

import com.blankj.utilcode.util.ToastUtils
import com.obralix.vpn.R

internal fun NoNetworkToastCoroutine() {
    ToastUtils.showShort(R.string.txt_no_network)
}
