/*
 * Only code 410 shows the other-device-login dialog; other codes are ignored.
 */
package com.obralix.vpn.ui.main

import com.obralix.vpn.R

fun MainActivity.loginInOtherDeviceNotice(code: Int) {
    if(code == 410) {
        showLoadingDialog(getString(R.string.lbl_login_in_other_device))
    }
}
