/*
 * Holds encrypted request fields plus device SDK level and app version.
 */
package com.obralix.vpn.data.models.api

import android.os.Build

data class EncryptedPayload(
    val data: String? = null,
    val iv: String? = null,
    val tag: String? = null,
    val sdk_v: Int = Build.VERSION.SDK_INT,
    val app_v: Int = 32
)
