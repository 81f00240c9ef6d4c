package com.obralix.vpn.data.models

import com.google.gson.annotations.SerializedName

// Encrypted response structure
data class EncryptedResponse(
  @SerializedName("encryptedData")
  val encryptedData: String? = null,

  @SerializedName("iv")
  val iv: String? = null,

  @SerializedName("tag")
  val tag: String? = null
)
