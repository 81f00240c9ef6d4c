/*
 * Passes only wrappers whose event is non-null, so later steps can unwrap it.
 */
package com.obralix.vpn.services

import com.obralix.vpn.data.models.UsageEventWrapper

val HasUsageEventFilter: (UsageEventWrapper) -> Boolean =
    { usageEventWrapper -> usageEventWrapper.event != null }
