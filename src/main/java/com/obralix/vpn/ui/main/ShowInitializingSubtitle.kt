/*
 * Sets the connection subtitle text to the initializing string resource.
 */
package com.obralix.vpn.ui.main

import com.obralix.vpn.R

fun MainActivity.showInitializingSubtitle() {
    binding.tvConnectedSubTitle.text = getString(R.string.initializing)
}
