/*
 * Runs a network speed test: it loads client info and a server list, picks the closest server as
 * host, then runs ping, download and upload against it in sequence and saves the results as a
 * History record. Nothing loads or starts until a network callback arrives; before that,
 * loadConfig and startSpeedTest only set pendingLoad, and onNetworkAvailable replays the pending
 * call as loadConfig. Each stage reports through its own LiveData signals, and a failing stage
 * throws, which ends the run inside startSpeedTest. The shared history object is created by
 * loadConfig and filled in stage by stage, so loadConfig must run before startSpeedTest.
 */
package app.speedtest.home

import android.content.Context
import android.location.Location
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.MainApplication
import app.speedtest.ConfigTaskKt
import app.speedtest.DownloadTaskKt
import app.speedtest.PingTask
import app.speedtest.UploadTask
import app.speedtest.model.Client
import app.speedtest.model.History
import app.util.DataSizeFormatter
import app.util.StorageFormat
import app.model.ConfigResult
import app.model.DownloadResult
import model.UploadResult
import com.blankj.utilcode.util.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import speedtest.ClientInfoFetcher
import java.util.Date

/**
 * ViewModel for speed test manipulation.
 */
class SpeedTestViewModel(private val repository: SpeedTestRepository) : ViewModel() {
    private var client: Client? = null
    private var config: ConfigResult? = null
    /**
     * Created fresh by each loadConfig call; startSpeedTest and every stage write into it, so
     * accessing it before loadConfig has run throws because it is lateinit.
     */
    private lateinit var history: History
    private var host: String? = null
    private var speedTestJob: Job? = null
    private var downloadTask: DownloadTaskKt? = null
    private var uploadTask: UploadTask? = null
    private var networkName: String? = null
    /**
     * Stays -1 until updateNetworkInfo sets 1 for Wi-Fi or 2 otherwise; loadConfig copies it into
     * history.type.
     */
    private var networkType: Int = -1
    private var online: Boolean = false
    private var wifiConnected: Boolean = false
    private var mobileConnected: Boolean = false
    /**
     * Records a loadConfig or startSpeedTest call made while awaitingNetwork was true;
     * onNetworkAvailable replays it as loadConfig, and onNetworkLost drops it.
     */
    private var pendingLoad: Boolean = false
    /**
     * Cleared by the first network callback of either kind and never set back to true.
     */
    private var awaitingNetwork: Boolean = true

    val connected = MutableLiveData<Boolean>()
    val wifi = MutableLiveData<Boolean>()
    val networkNameLive = MutableLiveData<String>()
    val loadingStarted = MutableLiveData<Unit>()
    val configLoaded = MutableLiveData<Unit>()
    val configFailed = MutableLiveData<Unit>()
    val pingStarted = MutableLiveData<Unit>()
    val pingSucceeded = MutableLiveData<Unit>()
    val pingFailed = MutableLiveData<Unit>()
    val pingResult = MutableLiveData<Long>()
    val downloadStarted = MutableLiveData<Unit>()
    val downloadSucceeded = MutableLiveData<Unit>()
    val downloadFailed = MutableLiveData<Unit>()
    val downloadResult = MutableLiveData<DownloadResult>()
    val uploadStarted = MutableLiveData<Unit>()
    val uploadSucceeded = MutableLiveData<Unit>()
    val uploadFailed = MutableLiveData<Unit>()
    val uploadResult = MutableLiveData<UploadResult>()
    val historyUpdated = MutableLiveData<History>()
    val canceled = MutableLiveData<Unit?>()

    companion object;

    /**
     * The timestamp in the query makes each latency URL unique. On failure it posts pingFailed and
     * then throws, so startSpeedTest skips download and upload; on success the rounded ping, not
     * the raw value, is what gets published.
     */
    private suspend fun ping() {
        Logger.tree.debug("start")
        pingStarted.value = Unit
        val pingTask = PingTask(viewModelScope, "http://$host", "/speedtest/latency.txt?x=${Date().time}")
        val pingResults = pingTask.start2()
        if (!pingResults.ok) {
            Logger.tree.debug("error: ${pingResults.message}")
            pingFailed.value = Unit
            throw Exception("PING_FAIL")
        }
        Logger.tree.debug("success")
        pingSucceeded.value = Unit
        history.ping = StorageFormat.INSTANCE.roundValueToLong(pingResults.ping)
        history.jitter = StorageFormat.INSTANCE.roundToLong(pingResults.jitter)
        pingResult.value = history.ping
    }

    /**
     * A linear scan with Location.distanceTo (meters). For servers at 500 km, 120 km and 300 km,
     * index 1 wins; because the test is strict "<", a tie keeps the earlier server. A null config
     * or an empty server list leaves host unchanged.
     */
    private fun updateNearestHost() {
        Logger.tree.debug("update NearestHost!")
        // Fallback coordinates, replaced by the client's own lat/lon whenever a client exists and
        // its ip is not the "error" sentinel.
        var myLocation = Location("Singapore")
        myLocation.latitude = 1.3357359
        myLocation.longitude = 103.8831163
        client?.let {
            if (it.ip != "error") {
                myLocation = Location("")
                myLocation.latitude = it.lat.toDouble()
                myLocation.longitude = it.lon.toDouble()
            }
        }
        config?.let {
            if (it.servers.isNotEmpty()) {
                Logger.tree.info("My location : ${myLocation.latitude} - ${myLocation.longitude}")
                // calculate nearest host suitable for this user
                var nearestServer = 0
                var distanceToNearestServer = Float.MAX_VALUE
                it.servers.forEachIndexed { index, server ->
                    run {
                        val serverLocation = Location("")
                        serverLocation.latitude = server.lat.toDouble()
                        serverLocation.longitude = server.lon.toDouble()
                        val distance = myLocation.distanceTo(serverLocation)
                        if (distance < distanceToNearestServer) {
                            nearestServer = index
                            distanceToNearestServer = distance
                        }
                    }
                }
                host = it.servers[nearestServer].host
                Logger.tree.debug("update host : $host")
            }
        }
    }

    private suspend fun upload() {
        Logger.tree.debug("start")
        uploadStarted.value = Unit
        uploadTask = UploadTask(viewModelScope, "http://$host", "/speedtest/upload.php")
        // Progress reporting and the transfer run as two concurrent coroutines; the first feeds
        // uploadResult while the second works, and both are awaited before the result is checked.
        val uploading = viewModelScope.async { uploadTask!!.publishProgress(uploadResult) }
        val uploadResults = viewModelScope.async { uploadTask!!.upload() }
        uploading.await()
        val results = uploadResults.await()
        if (!results.ready) {
            Logger.tree.debug("error")
            uploadFailed.value = Unit
            throw Exception("UPLOAD_FAIL")
        }
        uploadResult.postValue(results)
        setUploadSpeed(results.speed)
        Logger.tree.debug("success")
        // The timestamp is set only after a successful upload, just before the record is saved;
        // uploadSucceeded is posted by insertLaunch after the insert, not here.
        history.dateTime = StorageFormat.INSTANCE.currentTimeMillis()
        insertLaunch(history!!)
    }

    /**
     * Mirrors upload: one coroutine streams progress into downloadResult while another transfers
     * the file, and the avoidcache timestamp keeps every request URL distinct.
     */
    private suspend fun download() {
        Logger.tree.debug("start")
        downloadStarted.value = Unit
        downloadTask = DownloadTaskKt(
                viewModelScope,
                "http://$host",
                "/speedtest/random3000x3000.jpg?avoidcache=${Date().time}"
        )
        val downloading = viewModelScope.async { downloadTask!!.trackingData(downloadResult) }
        val downloadResults = viewModelScope.async { downloadTask!!.start() }
        downloading.await()
        val results = downloadResults.await()
        if (!results.success) {
            Logger.tree.debug("error")
            downloadFailed.value = Unit
            throw Exception("DOWNLOAD_FAIL")
        }
        downloadResult.postValue(results)
        setDownloadSpeed(results.speed)
        downloadSucceeded.value = Unit
        Logger.tree.debug("success")
    }

    /**
     * Each call replaces history, so results from a previous run are not carried over.
     */
    fun loadConfig() {
        Logger.tree.debug("load Config")
        if (awaitingNetwork) {
            pendingLoad = true
            return
        }
        history = History.EMPTY.createEmpty()
        history.type = networkType
        StorageFormat.INSTANCE.getLocalIpAddress()?.let {
            history.internalIp = it
        }
        // Network fetches run on the IO dispatcher, which is why every LiveData in this block is
        // updated with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            Logger.tree.debug("start")
            loadingStarted.postValue(Unit)
            try {
                client = ClientInfoFetcher().fetchClientInfo()
                history.ips = client!!.isp
                history.externalIp = client!!.ip
                val configLoader = ConfigTaskKt(viewModelScope, System.getProperty("obralix.speedtest.servers.url", "https://c.speedtest.net/speedtest-servers-static.php"))
                config = configLoader.loadConfig()
                // Fails if there is no config, the config reports failure, or the client ip is the
                // "error" sentinel; otherwise host is recomputed and the config is stamped with
                // the day and month.
                if (config == null || !config!!.success || client!!.ip == "error") {
                    Logger.tree.debug("error")
                    configFailed.postValue(Unit)
                } else {
                    updateNearestHost()
                    config!!.date = StorageFormat.INSTANCE.getDayMonth()
                    configLoaded.postValue(Unit)
                }
            } catch (e: Exception) {
                Logger.tree.error(e)
                configFailed.postValue(Unit)
            }
        }
    }

    /**
     * If the capabilities come back null, the Wi-Fi and mobile flags keep their previous values.
     * updateNetworkInfo runs before awaitingNetwork is cleared, so a replayed loadConfig already
     * sees the new networkType.
     */
    fun onNetworkAvailable(connectivityManager: ConnectivityManager, network: Network) {
        connectivityManager.getNetworkCapabilities(network)?.let {
            wifiConnected = it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            mobileConnected = it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            wifi.postValue(wifiConnected)
        }
        updateNetworkInfo()
        awaitingNetwork = false
        online = wifiConnected || mobileConnected
        if (pendingLoad) {
            Logger.tree.warn("load data is pending while check wifi! Resume check now!")
            pendingLoad = false
            loadConfig()
        }
        connected.postValue(NetworkUtils.isConnected())
    }

    /**
     * Only a Wi-Fi-only state marks the device offline, and a mobile-only state rechecks through
     * DataSizeFormatter.isOnline; with both or neither flag set, online is left unchanged. A
     * pending request is dropped rather than replayed.
     */
    fun onNetworkLost() {
        Logger.tree.debug("onLost: ")
        Logger.tree.debug("On lost mIsConnectWifi $wifiConnected")
        Logger.tree.debug("On lost mIsConnectMobile $mobileConnected")
        awaitingNetwork = false
        if (wifiConnected && !mobileConnected) {
            online = false
        }
        if (mobileConnected && !wifiConnected) {
            online = DataSizeFormatter.isOnline(MainApplication.getInstance().applicationContext)
        }
        if (pendingLoad) {
            pendingLoad = false
        }
        connected.postValue(NetworkUtils.isConnected())
    }

    /**
     * history.id and connectName are reset before the active-job check, so a repeated call during
     * a run still touches them. Any exception from a stage ends the job quietly, since each stage
     * has already posted its own failure signal.
     */
    fun startSpeedTest() {
        Logger.tree.debug("begin")
        if (awaitingNetwork) {
            pendingLoad = true
            return
        }
        history.id = 0L
        networkName?.let { history.connectName = it }
        if (speedTestJob?.isActive == true)
            return
        speedTestJob = viewModelScope.launch {
            try {
                Logger.tree.debug("domain : $host")
                ping()
                download()
                // A fixed 1500 ms pause separates download from upload.
                delay(1500)
                upload()
                Logger.tree.debug("end")
            } catch (e: Exception) {
                return@launch
            }
        }
    }

    /**
     * The transfer coroutines are started with viewModelScope.async rather than as children of
     * speedTestJob, so cancelling the job alone would not stop them; the tasks are also told to
     * stop directly.
     */
    fun cancelSpeedTest() {
        if (speedTestJob?.isActive == true) {
            Logger.tree.debug("canceled!")
            canceled.value = Unit
            speedTestJob?.cancel()
            downloadTask?.stop()
            uploadTask?.requestStop()
        }
    }

    override fun onCleared() {
        super.onCleared()
        cancelSpeedTest()
    }

    /**
     * On Wi-Fi the name is the cleaned SSID; otherwise it is the telephony operator name, whatever
     * the actual transport. The host is then recomputed from whatever client and config are
     * already held.
     */
    fun updateNetworkInfo() {
        val mainApplication = MainApplication.getInstance()
        if (wifiConnected) {
            networkType = 1
            val wifiManager = mainApplication.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            networkName = DataSizeFormatter.cleanSsid(wifiInfo.ssid)
        } else {
            networkType = 2
            val telephonyManager = mainApplication.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            networkName = telephonyManager.networkOperatorName
        }
        networkName?.let { networkNameLive.postValue(networkName) }
        updateNearestHost()
    }

    /**
     * Saves the given record and stores the returned row id in the field history; when called from
     * upload this is the same object, so historyUpdated carries the saved id.
     */
    private fun insertLaunch(history: History): Job = viewModelScope.launch {
        this@SpeedTestViewModel.history.id = repository.insertHistory(history)
        historyUpdated.value = this@SpeedTestViewModel.history
        uploadSucceeded.postValue(Unit)
    }

    /**
     * Called only after a successful download; the value reaches storage with the record saved at
     * the end of upload.
     */
    private fun setDownloadSpeed(speed: Long) {
        history.download = speed
    }

    private fun setUploadSpeed(speed: Long) {
        history.upload = speed
    }
}
