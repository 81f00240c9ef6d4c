/*
 * Rejects any package name that contains the fixed substring, not only exact matches.
 */
package com.obralix.vpn.services

val OwnPackageExcludeFilter: (String) -> Boolean =
    { packageName -> !packageName.contains("com.obralix.vpn") }
