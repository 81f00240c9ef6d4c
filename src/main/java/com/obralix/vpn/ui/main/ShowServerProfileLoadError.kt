/*
 * Reports a profile-load failure with a toast and a connection UI refresh, then emits a false
 * connection state.
 */
package com.obralix.vpn.ui.main

import com.blankj.utilcode.util.ToastUtils
import com.obralix.vpn.R

fun MainActivity.showServerProfileLoadError() {
    ToastUtils.showShort(R.string.server_error_loading_profile)
    triggerRefreshConnectionUi()
    connectionStateSubject.onNext(false)
}
