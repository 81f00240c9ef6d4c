/*
 * When not purchased it attaches an ad; when purchased it dismisses loading and notifies VpnUtils;
 * both cases then refresh the premium UI.
 */
package com.obralix.vpn.ui.main

import app.util2.VpnUtils

fun MainActivity.onPremiumStateChanged(isPurchased: Boolean) {
    if (!isPurchased) attachAd(rootLayout)
    else {
        dismissLoadingDialog()
        VpnUtils.onPremiumUpgraded()
    }
    triggerUpdatePremiumUi()
}
