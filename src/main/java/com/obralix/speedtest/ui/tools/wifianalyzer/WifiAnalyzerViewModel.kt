/*
 * Runs Wi-Fi scans through a scanner listener and turns each result into channel graphs and a
 * filtered, sorted network list published through LiveData. Construction builds one graph per
 * channel pair of every band, restores the last saved scan from JSON and starts scanning if
 * permission and Wi-Fi allow. Each onWifiData result, or the cached one when a scan finds nothing,
 * flows through refreshList: graphs are rebound, the list is filtered with ghz2Filter and sorted,
 * and RSSI values are copied from the graph series onto the list items. Selecting a network with
 * toggleHighlight freezes that flow until highlighting is turned off. savePauseState saves the
 * cache that the next construction restores.
 */
package com.obralix.speedtest.ui.tools.wifianalyzer

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.MainApplication
import app.R
import wifiband.WifiBand
import app.wifi.graph.WifiGraphDataManager
import app.wifi.graph.WifiGraphFactory
import app.wifi.graph.WifiGraphPresenter
import app.graph.ChartDelegate
import com.google.gson.Gson
import com.jjoe64.graphview.GraphView
import app.init.AppManager
import filter.WifiFilters
import wifi.sort.SortMode
import wifi.sort.SortOrder
import wifi.sort.WifiData
import wifi.sort.WifiDetail
import model.WifiQuery
import scanner.WifiDataStore
import scanner.WifiScanListener
import scanner.WifiScanner
import scanner.WifiScanners
import graph.LineSeries
import source.WifiScanSource
import timber.log.Timber
import app.util.DataSizeFormatter

class WifiAnalyzerViewModel : ViewModel(), WifiScanListener {

    val permissionGrantedLive = MutableLiveData<Void>()
    val channelGraphLive = MutableLiveData<List<GraphView>>()
    private val wifiNameLive = MutableLiveData<String>()
    val wifiListLive = MutableLiveData<List<WifiDetail>>()
    val errorCountLive = MutableLiveData<Int>()
    val scanningLive = MutableLiveData<Boolean>()

    private val requestCode = 22
    private var updateSubscription: WifiScanner? = null
    /**
     * wifiData drives the graphs and the list; cachedWifiData holds the last non-empty scan and
     * stands in when a scan returns no networks.
     */
    private var wifiData: WifiData = WifiData(ArrayList(), WifiQuery())
    private var cachedWifiData: WifiData = WifiData(ArrayList(), WifiQuery())

    private val dataStore = WifiDataStore()
    private var channelList: List<ChartDelegate> = ArrayList()
    /**
     * Filled once by initGraphs; refreshList and highlightAll walk it in the same order as the
     * views published in channelGraphLive.
     */
    private val graphList: MutableList<ChartDelegate> = channelList.toMutableList() // graph view data
    var state: LoadState = LoadState.INIT
        private set

    private var wifiHighlightList: List<WifiDetail> = ArrayList()
    /**
     * While true, refreshList returns at once, so new scans no longer change the graphs or the
     * list.
     */
    private var highlighted = false
    private var selectedHighlight: WifiDetail? = null
    private var sortMode = 4
    private val context: Context = AppManager.getInstance().context
    private val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /**
     * Graphs are built before startScan so refreshList has charts to bind; the cache is restored
     * only when the saved string is non-empty.
     */
    init {
        initGraphs()
        val data = DataSizeFormatter.getCachedWifiData()
        if (data.isNotEmpty()) {
            cachedWifiData = Gson().fromJson(data, WifiData::class.java)
        }
        startScan()
    }

    enum class LoadState {
        INIT,
        SCANNING,
        PAUSE_BY_OS,
        LOADED,
        DESTROY
    }

    fun openAppSettings(activity: AppCompatActivity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivity(intent)
    }

    private fun highlightAll() {
        for (graph in graphList) {
            highlightGraph(graph)
        }
    }

    /**
     * Produces one presenter for every channel pair of every band, each with its own data manager
     * and graph wrapper.
     */
    private fun buildChannelGraphs(): List<WifiGraphPresenter> {
        val list = ArrayList<WifiGraphPresenter>()
        for (wifiBand in WifiBand.values()) {
            list.addAll(wifiBand.wifiChannels.channelPairs.map {
                Timber.d("channel graph view in here")
                WifiGraphPresenter(wifiBand, it, WifiGraphDataManager(), WifiGraphFactory.createGraphWrapper(wifiBand, it))
            })
        }
        return list
    }

    /**
     * For each listed network, takes the RSSI of any graph line with the same SSID, skipping lines
     * without an SSID or carrying the no-RSSI marker, and also updates matching children. Matched
     * values are gathered by SSID and saved to settings only if at least one matched and no
     * highlight is active.
     */
    private fun markConnectedNetworks(highlightSSIDs: List<WifiDetail>, graph: ChartDelegate) {
        val map = HashMap<String, Int>()
        for (item in highlightSSIDs) {

            for (series in graph.chartView.series) {
                if (series !is LineSeries) continue
                val ssid = series.ssid ?: continue
                if (series.rssi == DataSizeFormatter.getNoRssi()) continue
                if (item.network.ssid == ssid) {
                    item.rssi = series.rssi
                    map[item.network.ssid] = item.rssi
                }
                for (child in item.children) {
                    if (child.network.ssid == ssid && series.rssi != DataSizeFormatter.getNoRssi()) {
                        child.rssi = series.rssi
                        map[item.network.ssid] = item.rssi
                    }
                }
            }
        }

        if (map.isNotEmpty() && !highlighted) {
            AppManager.getInstance().settings.saveSignalMap(map)
        }
    }

    // 4 = SSID, 5 = strength, 6 = channel; anything else sorts by SSID
    private fun sortModeFor(id: Int): SortOrder {
        when (id) {
            4 -> return SortOrder.SSID
            5 -> return SortOrder.STRENGTH
            6 -> return SortOrder.CHANNEL
        }
        return SortOrder.SSID
    }

    /**
     * Sets the title size and a line thickness of 2 on every chart. channelGraphLive uses
     * setValue, so the view model must be constructed on the main thread.
     */
    private fun initGraphs() {
        for (wifiGraphPresenter in buildChannelGraphs()) {
            graphList.add(wifiGraphPresenter)
        }

        val graphViews = ArrayList<GraphView>()
        for (graph in graphList) {
            val chartView = graph.chartView
            chartView.setTitleTextSize(MainApplication.getInstance().applicationContext.getResources().getDimension(R.dimen.dimen_size_95dp))
            for (series in chartView.series) {
                if (series !is LineSeries) continue
                series.thickness = 2
            }
            graphViews.add(chartView)
        }
        channelGraphLive.value = graphViews
    }

    /**
     * Graphs are rebound before the list is built so markConnectedNetworks reads the new series
     * values.
     */
    private fun refreshList() {
        if (highlighted) return

        for (graph in graphList) {
            updateGraph(graph)
        }

        wifiHighlightList = wifiData.filterAndSort(
            WifiFilters.ghz2Filter(), sortModeFor(sortMode), SortMode.SSID)

        for (graph in graphList) {
            markConnectedNetworks(wifiHighlightList, graph)
        }

        wifiListLive.value = wifiHighlightList
    }

    /**
     * Returns quietly without permission or with Wi-Fi off, leaving state unchanged. The scanner
     * is created and this listener attached only on the first successful call; later calls just
     * set SCANNING and post scanningLive true.
     */
    fun startScan() {
        if (!hasPermission()) return
        if (!DataSizeFormatter.isWifiEnabled(context)) return
        state = LoadState.SCANNING
        scanningLive.postValue(true)
        if (updateSubscription == null) {
            updateSubscription = WifiScanners.create(WifiScanSource(wifiManager), Handler(Looper.getMainLooper()))
            subscribeScan()
        }
    }

    /**
     * In highlight mode the list is re-filtered from the current highlighted list instead of from
     * wifiData alone, and each item takes its stored RSSI when one exists; otherwise a normal
     * refresh runs.
     */
    fun refreshWifiList() {
        if (highlighted) {
            wifiHighlightList = wifiData.filterAndSortFrom(
                WifiFilters.ghz2Filter(), sortModeFor(sortMode), SortMode.SSID, wifiHighlightList)

            for (item in wifiHighlightList) {
                val rssi = DataSizeFormatter.getRssi(item.network.ssid)
                if (rssi != DataSizeFormatter.getNoRssi()) {
                    item.rssi = rssi
                }
            }
            wifiListLive.value = wifiHighlightList
        } else {
            refreshList()
        }
    }

    /**
     * Below Android 6.0 nothing is published, even though hasPermission reports true there.
     */
    fun requestPermission(activity: AppCompatActivity?) {
        // since Android 6.0, we need to ask permission explicitly
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasPermission()) {
                permissionGrantedLive.value = null
            } else {
                requestLocationPermission(activity)
            }
        }
    }

    fun unsubscribeScan() {
        if (updateSubscription != null) {
            updateSubscription?.removeListener(this)
        }
    }

    private fun highlightGraph(graph: ChartDelegate) {
        selectedHighlight?.let {
            graph.updateSelection(wifiHighlightList, it)
        }
    }

    private fun updateGraph(graph: ChartDelegate) {
        graph.bindSeries(wifiData)
    }

    /**
     * Scans arriving while Wi-Fi is off are dropped. An empty scan shows the cached networks
     * instead of an empty list, and state becomes LOADED even when highlighting skips the refresh.
     */
    override fun onWifiData(wiFiData: WifiData) {
        Timber.d("data: %s", Gson().toJson(wiFiData))
        if (!DataSizeFormatter.isWifiEnabled(context)) return
        if (wiFiData.networks.isNotEmpty()) {
            this.wifiData = wiFiData
            this.cachedWifiData = wiFiData
        } else {
            this.wifiData = cachedWifiData
        }
        refreshList()
        scanningLive.postValue(false)
        state = LoadState.LOADED
    }

    override fun onCleared() {
        super.onCleared()
        destroyScan()
    }

    /**
     * Stops the scanner and removes this listener but keeps the reference, so a later startScan
     * will not build a new scanner.
     */
    fun destroyScan() {
        state = LoadState.DESTROY
        updateSubscription?.stop()
        unsubscribeScan()
    }

    /**
     * Trace: with A highlighted, tapping A again turns highlighting off and refreshes; tapping B
     * keeps it on and selects B; with it off, any tap turns it on. The tapped network is always
     * stored as the selection.
     */
    fun toggleHighlight(wiFiDetailHighlight: WifiDetail) {
        highlighted = !highlighted

        selectedHighlight?.let {
            highlighted = !(it.network.ssid == wiFiDetailHighlight.network.ssid && !highlighted)
        }
        selectedHighlight = wiFiDetailHighlight

        if (highlighted) {
            highlightAll()
        } else {
            refreshList()
        }
    }

    fun hasPermission(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(context,
            Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_DENIED
    }

    /**
     * Only the first result is checked; an empty array, as when the request is cancelled, does
     * nothing. A denial with no rationale to show sets errorCountLive to 1, while a denial with
     * one is only logged; activity must be non-null on denial.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                   grantResults: IntArray, activity: AppCompatActivity?) {
        if (requestCode == this.requestCode) {
            if (grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionGrantedLive.value = null
            } else if (grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity!!,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    Timber.d("permissions denied")
                } else {
                    errorCountLive.value = 1
                }
            }
        }
    }

    /**
     * Leaves the scanner running; only state changes, and the cache JSON plus the current time are
     * saved so the next construction can restore them.
     */
    fun savePauseState() {
        state = LoadState.PAUSE_BY_OS
        DataSizeFormatter.saveCache(Gson().toJson(cachedWifiData))
        AppManager.getInstance().settings.saveLastUpdateTime(System.currentTimeMillis())
    }

    fun subscribeScan() {
        if (updateSubscription != null) {
            updateSubscription?.addListener(this)
        }
    }

    private fun requestLocationPermission(activity: AppCompatActivity?) {
        ActivityCompat.requestPermissions(activity!!,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), requestCode)
    }

    /**
     * Restarts only after savePauseState; any other state is left alone.
     */
    fun resumeIfPaused() {
        if (state == LoadState.PAUSE_BY_OS) {
            startScan()
        }
    }

    fun setSortMode(sortMode: Int) {
        this.sortMode = sortMode
    }

    fun dispose() {
        destroyScan()
    }
}
