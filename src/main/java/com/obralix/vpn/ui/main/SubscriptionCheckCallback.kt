/*
 * Acts on the billing subscription result. A subscribed user goes on to prepare and connect.
 * Otherwise the loading dialog shows the possibly-fake-subscription message.
 */
package com.obralix.vpn.ui.main

import billing.SubscriptionListener
import com.obralix.vpn.R

class SubscriptionCheckCallback(private val activity: MainActivity) :
    SubscriptionListener {
    override fun onResult(isSubscribed: Boolean) {
        if (isSubscribed) {
            activity.triggerPrepareAndConnect()
        } else {
            activity.showLoadingDialog(activity.getString(R.string.error_subcription_maybe_fake))
        }
    }
}
