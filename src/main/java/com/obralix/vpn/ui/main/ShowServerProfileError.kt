/*
 * Toasts a profile-loading error, refreshes the connection UI, then publishes false on the
 * connection-state stream.
 */
package com.obralix.vpn.ui.main

import com.blankj.utilcode.util.ToastUtils
import com.obralix.vpn.R

fun MainActivity.showServerProfileError() {
    ToastUtils.showShort(R.string.server_error_loading_profile)
    triggerRefreshConnectionUi()
    connectionStateSubject.onNext(false)
}
