/*
 * Holds one history entry: a numeric id, a UUID string, an editable title and a creation
 * timestamp.
 */
package com.obralix.vpn.data.models

data class History(
    val id: Int, val uuid: String, var title: String, val created: Long
)
