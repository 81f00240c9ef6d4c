package com.obralix.vpn.data.models

// Room table names of the billing entities (the tables AppDatabase_Impl creates)
const val DATABASE_SKU_TABLE = "BillingSkuDetails"
const val DATABASE_SMART_TABLE = "BillingPurchaseDetails"
