/*
 * Fetches the server list through an encrypted API call and caches each returned server in the
 * local database. getServer turns a default BaseParam into JSON and encrypts it with a key derived
 * from a fixed salt. It sends the Base64 fields, then decrypts the reply with that same key and
 * parses it into Server objects. Each server is written through safeUpsert, matched by host name,
 * before the list is returned. Any failure along the way yields null instead of an exception.
 */
package com.obralix.vpn.data.network

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obralix.vpn.data.local.db.AppDatabase
import com.obralix.vpn.data.models.CacheServer
import com.obralix.vpn.data.models.EncryptedResponse
import com.obralix.vpn.data.models.Server
import com.obralix.vpn.data.models.api.BaseParam
import com.obralix.vpn.data.models.api.EncryptedPayload
import com.obralix.vpn.data.models.api.VPNResponseList
import crypto.CryptoUtils
import encoding.Base64Helper
import apiclient.RetrofitManager

class GetServerApiWrapper(
    private val retrofitManager: RetrofitManager, private val appDatabase: AppDatabase
) {
    // Inserts the server, or updates the stored row with the same host name.
    private suspend fun safeUpsert(cacheServer: CacheServer) {
        val existing = appDatabase.cacheServerDao().findByHostName(cacheServer.hostName)
        if (existing == null) {
            appDatabase.cacheServerDao().insert(cacheServer)
        } else {
            // Copying the existing row keeps its key and any unlisted fields, so only the
            // server-supplied columns change.
            appDatabase.cacheServerDao().update(existing.copy(
                country_code = cacheServer.country_code,
                city = cacheServer.city,
                ip = cacheServer.ip,
                quality = cacheServer.quality,
                vpnType = cacheServer.vpnType,
                lat = cacheServer.lat,
                lng = cacheServer.lng
            ))
        }
    }

    suspend fun getServer(): List<Server>? {
        try {
            val baseParam = BaseParam()
            // The request is encrypted with a derived key; the same key decrypts the response.
            val (payload, b64Secret) = try {
                val secretKey = CryptoUtils.deriveKey("API-SALT")
                val encryptedPayload = CryptoUtils.encrypt(Gson().toJson(baseParam, BaseParam::class.java).toString(), secretKey)
                val data = encryptedPayload.first
                val iv = encryptedPayload.second
                val tag = encryptedPayload.third
                val b64Iv = Base64Helper.encode(iv)
                // A null tag stays null in the payload instead of failing the request.
                val b64Tag = if (tag != null) Base64Helper.encode(tag) else null
                val encodedKey = secretKey.encoded
                // The payload is built only when the key exposes its raw bytes; otherwise payload
                // stays null and getServer returns null.
                val payloadOrNull = if (encodedKey != null && Base64Helper.encode(encodedKey) != null) {
                    val b64Data = Base64Helper.encode(data)
                    EncryptedPayload(data = b64Data, iv = b64Iv, tag = b64Tag)
                } else {
                    null
                }
                // The key is kept as Base64 text so the decryption step below can decode it back
                // to bytes.
                Pair(payloadOrNull, Base64Helper.encode(secretKey.encoded))
            } catch (e: Exception) { Pair(null, null) }
            if (payload == null) return null

            val api = retrofitManager.getApi() ?: return null
            val response: EncryptedResponse = api.getServers(payload) ?: return null

            val baseResponse: VPNResponseList<Server>? = try {
                // Missing encrypted data or IV in the response throws here, and the catch turns
                // that into a null result.
                val secretKey = Base64Helper.decode(b64Secret!!)
                val decrypted = CryptoUtils.decrypt(secretKey, Base64Helper.decode(response.encryptedData!!), Base64Helper.decode(response.iv!!), response.tag?.let { Base64Helper.decode(it) })
                Gson().fromJson(decrypted, object : TypeToken<VPNResponseList<Server>>() {}.type)
            } catch (e: Exception) { null }
            if (baseResponse == null) return null

            val list = baseResponse.data ?: return null
            // Servers are upserted one at a time, so a failure partway leaves earlier servers
            // cached while the call returns null.
            for (item in list) {
                val cacheServer = CacheServer(
                    item.hostName, item.country_code, item.city, item.ip, item.quality, item.vpnType, item.lat, item.lng
                )
                safeUpsert(cacheServer)
            }
            return list
        } catch (e: Exception) { return null }
    }
}
