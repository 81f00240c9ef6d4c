/*
 * Shows a short toast saying the free data allowance is used up.
 */
package com.obralix.vpn.ui.main

import com.blankj.utilcode.util.ToastUtils
import com.obralix.vpn.R

fun MainActivity.showUsedUpFreeDataToast() {
    ToastUtils.showShort(R.string.err_used_up_free_data)
}
