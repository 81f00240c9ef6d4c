/*
 * Maps a wrapped usage event to its package name; the event must be non-null.
 */
package com.obralix.vpn.services

import com.obralix.vpn.data.models.UsageEventWrapper

val EventPackageMapper: (UsageEventWrapper) -> String =
    { usageEventWrapper -> usageEventWrapper.event!!.packageName }
