/*
 * Room row for a billing purchase, keyed by its purchase token, with a flag recording whether it
 * was synced.
 */
package com.obralix.vpn.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = DATABASE_SMART_TABLE)
data class BillingPurchaseDetails(@PrimaryKey var purchaseToken: String,
    var orderID: String, var skuID: String, var purchaseTime: Long = 0L,
    var originalJson: String, var syncToServer: Boolean = false) {
    /**
     * No-argument form with empty strings, zero time and an unsynced flag.
     */
    constructor() : this("", "", "", 0L, "", false)
}
