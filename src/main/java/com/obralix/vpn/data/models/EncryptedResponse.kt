package com.obralix.vpn.data.models

import c5.SerializedName

// Encrypted response structure
data class EncryptedResponse(
  @SerializedName("encryptedData")
  val encryptedData: String? = null,

  @SerializedName("iv")
  val iv: String? = null,

  @SerializedName("tag")
  val tag: String? = null
)
