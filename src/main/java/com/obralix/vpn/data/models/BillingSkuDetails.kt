/*
 * Room row for a billing SKU keyed by its ID, holding type, price text and raw JSON.
 */
package com.obralix.vpn.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = DATABASE_SKU_TABLE)
data class BillingSkuDetails(@PrimaryKey var skuID: String, var skuType: String?,
    var skuPrice: String?, var originalJson: String?) {
    constructor() : this("", "", "", "")
}
