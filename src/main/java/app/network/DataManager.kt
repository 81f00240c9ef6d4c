/*
 * Fetches, caches and reports VPN server configs, and tells the server which paid server a user
 * connected to. A config is looked up first in the local server table; only when none is stored is
 * one requested from the API, with the first stored purchase attached for VIP servers. A 408 reply
 * deletes that purchase and rechecks subscriptions, and 409 is passed on as it is. Results reach
 * callers either through a callback or as a code and string pair, while connect reports fan out to
 * the registered code listeners.
 */
package app.network

import app.analytics.Analytics
import app.billing.BillingManager
import app.util2.ErrorReporter
import app.util2.VpnUtils
import com.obralix.vpn.BaseApplication
import com.obralix.vpn.data.local.db.AppDatabase
import com.obralix.vpn.data.models.Server
import com.obralix.vpn.data.models.api.InstanceBaseParam
import com.obralix.vpn.data.models.api.VPNBodyParam
import util.common.DebugLog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class DataManager(
    val appDatabase: AppDatabase,
    val retrofitManager: ApiClient,
    private val billingManager: BillingManager
) {
    /**
     * Listeners are called in the order they were added; removal matches by equality, so the same
     * lambda instance must be passed to removeListener.
     */
    private val listeners = ArrayList<(Int) -> Unit>()

    // Hands the chosen server to the listener once its config request has finished
    private class ServerCallback(
        private val listener: ((Server) -> Unit)?,
        private val server: Server
    ) : (Int, String) -> Unit {
        // Overriding invoke lets an instance be passed wherever an (Int, String) -> Unit callback
        // is expected.
        override fun invoke(p1: Int, p2: String) = onResult(p1, p2)

        private fun onResult(code: Int, value: String) {
            listener?.invoke(server)
        }
    }

    private fun notifyListeners(code: Int) = listeners.forEach { it.invoke(code) }

    fun removeListener(listener: (Int) -> Unit) {
        listeners.remove(listener)
    }

    fun addListener(listener: (Int) -> Unit) {
        listeners.add(listener)
    }

    fun connectSuccess(server: Server?, callback: (Int) -> Unit) {
        try {
            // Only VIP servers are reported; for other servers nothing is sent and no listener
            // hears anything.
            if (server!!.isServerVip) {
                GlobalScope.launch(BaseApplication.instance.ioContext) {
                    val list = appDatabase.getSmartAppDao().getAllPurchases()
                    // With no stored purchase there is nothing to send, so listeners are not
                    // notified.
                    if (list.isEmpty()) return@launch
                    // Only the first stored purchase is sent.
                    val details = list[0]
                    val api = retrofitManager.getApi()!!
                    val param = VPNBodyParam(
                        server.id,
                        "${details.orderID}",
                        details.skuID,
                        details.purchaseToken
                    )
                    val response = api.connectSuccess(param)
                    if (response == null) return@launch
                    notifyListeners(response.code)
                }
            }
        } catch (e: Exception) {
            ErrorReporter.logException(Timber, e)
        }
    }

    suspend fun fetchAutoStartServer(listener: ((Server) -> Unit)?) {
        try {
            // A missing API client or missing server list ends the call quietly without invoking
            // the listener.
            val api = retrofitManager.getApi() ?: return
            val response = api.server(InstanceBaseParam.INSTANCE)
            val servers = response?.data ?: return
            val server = VpnUtils.getNearestServer(servers)
            if (server != null) {
                // The listener is called only after getServerConfig returns a result through the
                // callback.
                getServerConfig(server, ServerCallback(listener, server))
            }
        } catch (e: Exception) {
            ErrorReporter.logException(Timber, e)
        }
    }

    suspend fun refreshAutoStartServer() = fetchAutoStartServer(null)

    // The nearest of the servers the API lists; null when the API or its data is missing.
    suspend fun getBestServer(): Server? {
        val servers = retrofitManager.getApi()?.server(InstanceBaseParam.INSTANCE)?.data ?: return null
        return VpnUtils.getNearestServer(servers)
    }

    suspend fun getServerConfig(server: Server, callback: (Int, String) -> Unit) {
        DebugLog.logError("getServerConfig")
        val serverDao = appDatabase.getServerDao()
        // The stored row is preferred because it may already hold a cached config; the passed
        // server is used when the table has no row for that id.
        val currentServer = serverDao.getServerById(server.id) ?: server
        val configData = currentServer.vpnConfig
        if (!configData.isNullOrEmpty()) {
            callback.invoke(0, configData)
            return
        }
        // VIP status is read from the passed server, while the id sent comes from the stored row.
        val vpnBodyParam = if (server.isServerVip) {
            val list = appDatabase.getSmartAppDao().getAllPurchases()
            if (list.isEmpty()) {
                callback.invoke(408, "")
                return
            }
            val details = list[0]
            VPNBodyParam(
                currentServer.id,
                "${details.orderID}",
                details.skuID,
                details.purchaseToken
            )
        } else VPNBodyParam(currentServer.id)
        val response = retrofitManager.getApi()?.buildConfig(vpnBodyParam)
        // On 408 the stored purchase is removed and subscriptions are rechecked
        if (response?.code == 408) {
            // Deleting the purchase means that, if it was the only one, the next VIP request stops
            // early with 408 before any network call.
            vpnBodyParam.order_id?.let { appDatabase.getSmartAppDao().deletePurchaseByOrderId(it) }
            billingManager.checkSubscriptionsEnd()
            callback(408, "")
            return
        }
        // On 409 nothing is cached and no analytics event is logged.
        if (response?.code == 409) {
            callback.invoke(409, "")
        } else {
            val configData1 = response?.data?.config_data
            // An empty or missing config is logged here even when the response has data.
            if (configData1.isNullOrEmpty() && BaseApplication.instance != null)
                Analytics.logServerNotFound(server.id)
            val data = response?.data
            if (data != null) {
                // Caching an empty config does not stick as a result, since the isNullOrEmpty
                // check above sends the next call to the API again.
                currentServer.vpnConfig = configData1
                serverDao.updateServer(currentServer)
                callback.invoke(0, data.config_data)
                return
            }
        }
        if (response == null && BaseApplication.instance != null)
            Analytics.logServerNotFound(server.id)
    }

    /**
     * Follows the same steps as getServerConfig but returns the code and config as a pair, so a
     * suspend caller can branch on the result directly.
     */
    suspend fun getServerConfig2(server: Server): Pair<Int, String> {
        DebugLog.logError("getServerConfig")
        val serverDao = appDatabase.getServerDao()
        val currentServer = serverDao.getServerById(server.id) ?: server
        val configData = currentServer.vpnConfig
        return if (!configData.isNullOrEmpty()) 0 to configData
        else {
            val vpnBodyParam = if (server.isServerVip) {
                val list = appDatabase.getSmartAppDao().getAllPurchases()
                // Returns 408 without calling the API or touching billing, as getServerConfig
                // does.
                if (list.isEmpty()) return 408 to ""
                val details = list[0]
                VPNBodyParam(
                    currentServer.id,
                    "${details.orderID}",
                    details.skuID,
                    details.purchaseToken
                )
            } else VPNBodyParam(currentServer.id)
            val response = retrofitManager.getApi()?.buildConfig(vpnBodyParam)
            // On 408 the stored purchase is removed and subscriptions are rechecked
            if (response?.code == 408) {
                vpnBodyParam.order_id?.let { appDatabase.getSmartAppDao().deletePurchaseByOrderId(it) }
                billingManager.checkSubscriptionsEnd()
                408 to ""
            } else if (response?.code == 409) {
                409 to ""
            } else {
                val configData1 = response?.data?.config_data
                if (configData1.isNullOrEmpty() && BaseApplication.instance != null)
                    Analytics.logServerNotFound(server.id)
                val data = response?.data
                if (data != null) {
                    currentServer.vpnConfig = configData1
                    serverDao.updateServer(currentServer)
                    0 to data.config_data
                } else {
                    if (response == null && BaseApplication.instance != null)
                        Analytics.logServerNotFound(server.id)
                    // A missing response or missing data yields 0 with an empty string, so callers
                    // must check the string as well as the code.
                    0 to ""
                }
            }
        }
    }
}
