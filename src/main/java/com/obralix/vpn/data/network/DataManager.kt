/*
 * Fetches VPN server configurations from a remote API and reports VIP connections to it, with a
 * local database serving as both config cache and purchase store. Each request is built as a
 * VPNBodyParam, serialized with Gson, encrypted under a freshly generated key from CryptoUtils and
 * sent as a Base64 EncryptedPayload. The reply is decrypted with the Base64 copy of that same key
 * and parsed into a VPNResponse. A stored config is returned before any network call, and a
 * fetched one is written back onto the server row so later lookups find it. Results reach callers
 * as an Int code plus config string, either returned as a Pair or passed to a callback, while
 * connection reports go to the registered listeners.
 */
package com.obralix.vpn.data.network

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obralix.vpn.BaseApplication
import com.obralix.vpn.R
import app.billing.BillingManager
import com.obralix.vpn.data.local.db.AppDatabase
import com.obralix.vpn.data.models.MoreApps
import com.obralix.vpn.data.models.Server
import com.obralix.vpn.data.models.VPNConfig
import com.obralix.vpn.data.models.api.EncryptedPayload
import com.obralix.vpn.data.models.api.VPNBodyParam
import com.obralix.vpn.data.models.api.VPNResponse
import crypto.CryptoUtils
import javax.crypto.SecretKey
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.LogTag
import remote.MoreAppsApiService
import remote.RetrofitManager
import tracking.ServerErrorReporter
import utils.Base64Utils
import utils.DebugLog
import utils.ServerSelector

class DataManager(
    val database: AppDatabase,
    private val retrofitManager: RetrofitManager,
    private val moreAppsApiService: MoreAppsApiService,
    private val billingManager: BillingManager
) {
    /**
     * Registered through addListener; each one receives the code decoded from connectSuccess's
     * report, or -1 when none was decoded.
     */
    private val listeners: ArrayList<(Int) -> Unit> = arrayListOf()

    private fun notifyListeners(responseCode: Int) {
        listeners.forEach { it(responseCode) }
    }

    /**
     * Runs the auto-start selection with no callback, so the chosen server's config is fetched and
     * cached but no one is told the result; the given names are passed on as selection tags.
     */
    suspend fun refreshAutoStartServer(serverAboutToBreak: Set<String>? = null) {
        fetchAutoStartServer(callback = null, tags = serverAboutToBreak)
    }

    suspend fun getMoreApps(): MoreApps {
        val body = HashMap<String, String>().apply {
            // The app id is the only key sent in the request body.
            put("app_id", "com.obralix.vpn")
        }
        return moreAppsApiService.getMoreApps(body)
    }

    /**
     * Loads the server list, lets ServerSelector pick one from the preselected name, tags and
     * autoStart flag, then fetches its config. The callback gets the chosen server whatever code
     * getServerConfig reports, and gets null when the list could not be loaded.
     */
    @SuppressWarnings("LongParameterList")
    suspend fun fetchAutoStartServer(
        preselectServerName: String? = null,
        autoStart: Boolean = false,
        tags: Set<String>? = null,
        callback: ((Server?) -> Unit)?
    ) {
        val servers = GetServerApiWrapper(retrofitManager, database).getServer()
        if (servers == null) {
            callback?.invoke(null)
            return
        }
        ServerSelector.findAutoStartServer(servers, preselectServerName, tags, autoStart)?.let { server ->
            getServerConfig(server) { _, _ ->
                callback?.invoke(server)
            }
        }
    }

    /**
     * Suspending counterpart of getServerConfig that returns (code, config): (0, cached) on a
     * cache hit, (408, "") with no stored purchase or a 408 reply, (410, "") when encryption
     * fails, (409, "") on a 409 reply, and otherwise (0, config) or (0, ""). It shows no toast.
     */
    @SuppressWarnings("CognitiveComplexMethod")
    suspend fun getServerConfig2(server: Server): Pair<Int, String?> {
        // The stored row is preferred so the config written back below lands on the database copy;
        // the passed server is used when no row exists.
        val current = database.getServerDao().getServerById(server.id) ?: server
        val cache = database.getServerDao().getVpnConfig(current.id)
        // A non-empty cached config ends the call with no network use; null and empty both count
        // as a miss.
        if (!cache.isNullOrEmpty()) {
            return Pair(0, cache)
        }
        var request: VPNBodyParam? = null
        // The VIP flag is read from the passed server, not from the stored row.
        if (server.isServerVip) {
            val ids = database.billingPurchaseDao().getAll()
            if (ids.isEmpty()) {
                return Pair(408, "")
            }
            // Only the first stored purchase is sent; concatenating with an empty string turns
            // orderID into text.
            val first = ids[0]
            request = VPNBodyParam(
                server_id = current.id,
                order_id = "" + first.orderID,
                product_id = first.skuID,
                purchase_token = first.purchaseToken
            )
        } else {
            request = VPNBodyParam(server_id = current.id)
        }

        @Suppress("CAST_NEVER_SUCCEEDS")
        val (encryptedPayload, aesKeyBase64) = try {
            // A new key is made for every request, and its Base64 form is kept as aesKeyBase64 so
            // the reply can be decrypted with that same key.
            val secretKey: SecretKey = CryptoUtils.generateKey("API-SALT")
            val encryptedData = CryptoUtils.encrypt(
                Gson().toJson(request, VPNBodyParam::class.java),
                secretKey
            )
            // encrypt yields ciphertext, IV and an optional tag; a null tag is sent as null.
            val (ciphertext, iv, tag) = encryptedData

            val key = secretKey.encoded as ByteArray?
            val payload = if (key != null && Base64Utils.encode(key) != null) {
                EncryptedPayload(
                    encryptedData = Base64Utils.encode(ciphertext),
                    iv = Base64Utils.encode(iv),
                    tag = tag?.let { Base64Utils.encode(tag) }
                )
            } else {
                null
            }
            Pair(payload, Base64Utils.encode(secretKey.encoded))
        } catch (e: Exception) {
            Pair(null, null)
        }

        if (encryptedPayload == null) {
            return Pair(410, "")
        }

        // A missing API service or a null reply leaves response null.
        val output = retrofitManager.getApiService()?.fetchServerConfig(encryptedPayload)
        var response: VPNResponse<VPNConfig>? = null
        output?.apply {
            // Decryption or parsing errors are swallowed; response stays null and falls through to
            // the failure handling below.
            try {
                val jsonString = CryptoUtils.decrypt(
                    Base64Utils.decode(
                        aesKeyBase64!!
                    ),
                    Base64Utils.decode(this.encryptedData!!),
                    Base64Utils.decode(this.iv!!),
                    this.tag?.let { Base64Utils.decode(it) }
                )
                // The TypeToken keeps the generic arguments so Gson builds a VPNConfig inside the
                // response rather than a map.
                val type = object : TypeToken<VPNResponse<VPNConfig>>() {}.type
                response = Gson().fromJson<VPNResponse<VPNConfig>>(jsonString, type)
            } catch (e: Exception) {
            }
        }
        // On 408 the purchase whose order id was sent is deleted and BillingManager is told, so
        // the next VIP request uses the next stored purchase, if any.
        if (response?.code == 408) {
            request?.order_id?.let {
                database.billingPurchaseDao().deleteByOrderId(it)
            }
            billingManager.onPurchaseInvalid()
            return Pair(408, "")
        } else if (response?.code == 409) {
            return Pair(409, "")
        }

        // A missing or empty config is reported to the application and the error reporter, yet the
        // result code below stays 0.
        val responseConfig = response?.data?.config_data
        if (responseConfig.isNullOrEmpty()) {
            BaseApplication.onGetServerConfigFailed()
            ServerErrorReporter.reportServerError(server.id)
        }
        // A null response returns (0, ""); a decoded one with data stores config_data on the row,
        // even when empty, and returns it.
        return if (response == null) {
            BaseApplication.onGetServerConfigFailed()
            ServerErrorReporter.reportServerError(server.id)
            Pair(0, "")
        } else {
            response?.data?.let {
                current.vpnConfig = it.config_data
                database.getServerDao().updateServer(current)
                Pair(0, it.config_data)
            } ?: Pair(0, "")
        }
    }

    /**
     * Callback form of getServerConfig2 with the same codes; in addition it copies a cached config
     * onto the passed server, reports encryption failures to ServerErrorReporter and shows a toast
     * when no config arrives.
     */
    @SuppressWarnings("CognitiveComplexMethod")
    suspend fun getServerConfig(server: Server, callback: (Int, String?) -> Unit) {
        val current = database.getServerDao().getServerById(server.id) ?: server
        val cache = database.getServerDao().getVpnConfig(current.id)
        if (!cache.isNullOrEmpty()) {
            // The caller's own Server instance gets the cached config, not only the stored row.
            server.vpnConfig = cache
            callback.invoke(0, cache)
            return
        }

        var request: VPNBodyParam? = null
        if (server.isServerVip) {
            val ids = database.billingPurchaseDao().getAll()
            if (ids.isEmpty()) {
                callback.invoke(408, "")
                return
            }
            val first = ids[0]
            request = VPNBodyParam(
                server_id = current.id,
                order_id = "" + first.orderID,
                product_id = first.skuID,
                purchase_token = first.purchaseToken
            )
        } else {
            request = VPNBodyParam(server_id = current.id)
        }

        @Suppress("CAST_NEVER_SUCCEEDS")
        val (encryptedPayload, aesKeyBase64) = try {
            val secretKey: SecretKey = CryptoUtils.generateKey("API-SALT")
            val encryptedData = CryptoUtils.encrypt(
                Gson().toJson(request, VPNBodyParam::class.java),
                secretKey
            )
            val (ciphertext, iv, tag) = encryptedData

            val key = secretKey.encoded as ByteArray?
            val payload = if (key != null && Base64Utils.encode(key) != null) {
                EncryptedPayload(
                    encryptedData = Base64Utils.encode(ciphertext),
                    iv = Base64Utils.encode(iv),
                    tag = tag?.let { Base64Utils.encode(tag) }
                )
            } else {
                null
            }
            Pair(payload, Base64Utils.encode(secretKey.encoded))
        } catch (e: Exception) {
            Pair(null, null)
        }

        // Unlike the success path, the config passed here is null rather than empty.
        if (encryptedPayload == null) {
            callback.invoke(410, null)
            ServerErrorReporter.reportServerError(server.id)
            return
        }

        val output = retrofitManager.getApiService()?.fetchServerConfig(encryptedPayload)
        var response: VPNResponse<VPNConfig>? = null
        output?.apply {
            try {
                val jsonString = CryptoUtils.decrypt(
                    Base64Utils.decode(
                        aesKeyBase64!!
                    ),
                    Base64Utils.decode(this.encryptedData!!),
                    Base64Utils.decode(this.iv!!),
                    this.tag?.let { Base64Utils.decode(it) }
                )
                val type = object : TypeToken<VPNResponse<VPNConfig>>() {}.type
                response = Gson().fromJson<VPNResponse<VPNConfig>>(jsonString, type)
            } catch (e: Exception) {
            }
        }

        // A null response has no code and takes the else branch.
        when (response?.code) {
            408 -> {
                request.order_id?.let {
                    database.billingPurchaseDao().deleteByOrderId(it)
                }
                billingManager.onPurchaseInvalid()
                callback.invoke(408, "")
                return
            }

            409 -> {
                callback.invoke(409, "")
                return
            }

            else -> {
                val responseConfig = response?.data?.config_data
                // With no usable config the failure is reported, the callback gets 410 with null
                // and a short error toast is shown.
                if (responseConfig.isNullOrEmpty()) {
                    BaseApplication.onGetServerConfigFailed()
                    ServerErrorReporter.reportServerError(server.id)
                    callback.invoke(410, null)
                    ToastUtils.showShort(R.string.err_get_server_config_fail)
                }
                // When data was decoded its config is saved on the stored row and handed to the
                // callback with code 0.
                response?.data?.let {
                    current.vpnConfig = it.config_data
                    database.getServerDao().updateServer(current)
                    callback.invoke(0, it.config_data)
                    return
                }
            }
        }

        if (response == null) {
            BaseApplication.onGetServerConfigFailed()
            ServerErrorReporter.reportServerError(server.id)
        }
    }

    // For VIP servers, reports the connection to the API and passes the response code to the listeners.
    @SuppressWarnings("TooGenericExceptionCaught")
    fun connectSuccess(server: Server?, callback: (Int) -> Unit) {
        // A null server throws on the non-null assertion, which is caught and logged; a non-VIP
        // server does nothing.
        try {
            if (server!!.isServerVip) {
                // The report runs in GlobalScope on the application's coroutine context, so this
                // returns at once and the outcome reaches only the listeners.
                GlobalScope.launch(BaseApplication.appCoroutineContext()) {
                    val ids = database.billingPurchaseDao().getAll()
                    // Without a stored purchase there is no report and the listeners are not
                    // notified.
                    if (ids.isEmpty()) {
                        return@launch
                    }
                    val first = ids[0]
                    val request = VPNBodyParam(
                        server_id = server.id,
                        order_id = "" + first.orderID,
                        product_id = first.skuID,
                        purchase_token = first.purchaseToken
                    )
                    @Suppress("CAST_NEVER_SUCCEEDS")
                    val (encryptedPayload, aesKeyBase64) = try {
                        val secretKey: SecretKey = CryptoUtils.generateKey("API-SALT")
                        val encryptedData = CryptoUtils.encrypt(
                            Gson().toJson(request, VPNBodyParam::class.java),
                            secretKey
                        )
                        val (ciphertext, iv, tag) = encryptedData

                        val key = secretKey.encoded as ByteArray?
                        val payload = if (key != null && Base64Utils.encode(key) != null) {
                            EncryptedPayload(
                                encryptedData = Base64Utils.encode(ciphertext),
                                iv = Base64Utils.encode(iv),
                                tag = tag?.let { Base64Utils.encode(tag) }
                            )
                        } else {
                            null
                        }
                        Pair(payload, Base64Utils.encode(secretKey.encoded))
                    } catch (e: Exception) {
                        Pair(null, null)
                    }

                    // An encryption failure also ends the report without notifying listeners.
                    if (encryptedPayload == null) {
                        return@launch
                    }

                    // The report reply carries a nullable string as its data.
                    var response: VPNResponse<String?>? = null
                    retrofitManager.getApiService()?.reportConnectSuccess(encryptedPayload)?.apply {
                        try {
                            val jsonString = CryptoUtils.decrypt(
                                Base64Utils.decode(
                                    aesKeyBase64!!
                                ),
                                Base64Utils.decode(this.encryptedData!!),
                                Base64Utils.decode(this.iv!!),
                                this.tag?.let { Base64Utils.decode(it) }
                            )
                            val type = object : TypeToken<VPNResponse<String?>>() {}.type
                            response = Gson().fromJson<VPNResponse<String?>>(jsonString, type)
                        } catch (e: Exception) {
                        }
                    }
                    // -1 tells listeners that no response was decoded, whether the API was
                    // unavailable or decryption and parsing failed.
                    notifyListeners(response?.code ?: -1)
                }
            }
        } catch (e: Exception) {
            DebugLog.logError(LogTag, e)
        }
    }

    /**
     * Removal matches by equality, so the same lambda instance that was added must be passed.
     */
    fun removeListener(listener: (Int) -> Unit) {
        listeners.remove(listener)
    }

    /**
     * Duplicates are kept, and each copy is called on every notification.
     */
    fun addListener(listener: (Int) -> Unit) {
        listeners.add(listener)
    }
}
