/*
 * Polls the connected Wi-Fi signal strength every 500 ms on the main thread and publishes each
 * reading through LiveData. startScan begins a polling stream, pauseByOs and stopScan dispose it,
 * and resumeIfPaused restarts it only after a pause. state records which of these happened last.
 * Each reading is kept in lastRssi, which computeQuality buckets into a coarse level and
 * incrementScanCount reports next to a counter. Permission is handled apart from polling:
 * checkPermission either signals permissionGrantedLive at once or asks the activity to request
 * fine location.
 */
package com.obralix.speedtest.ui.tools.signal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.util.Pair
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.init.AppManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import app.util.DataSizeFormatter

class SignalViewModel : ViewModel() {

    val context: Context = AppManager.getInstance().context

    val permissionGrantedLive = MutableLiveData<Void>()
    val wifiNameLive = MutableLiveData<String>()
    val delayedStartLive = MutableLiveData<Void>()
    val signalPairLive = MutableLiveData<Pair<Int, Int>>() // rssi - signalQuality
    val scanPairLive = MutableLiveData<Pair<Int, Int>>() // scanCount - lastRssi
    val qualityLive = MutableLiveData<Int>() // rssi
    val errorLive = MutableLiveData<Int>() // errorType

    private val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private var scanDisposable: Disposable? = null
    private lateinit var currentWifiName: String

    private var scanCount = 0
    /**
     * Int.MIN_VALUE means no reading yet; computeQuality passes it through unchanged.
     */
    private var lastRssi = Int.MIN_VALUE

    var state = ScanState.INIT
        private set

    companion object {
        const val ERROR_TYPE_GENERAL = 1
    }

    private val requestCode = 22

    enum class ScanState {
        INIT,
        SCANNING,
        PAUSE_BY_OS,
        DESTROY
    }

    /**
     * activity is used only when permission is missing, and must then be non-null or the !!
     * throws.
     */
    fun checkPermission(activity: AppCompatActivity?) {
        if (hasLocationPermission()) {
            permissionGrantedLive.value = null
        } else {
            requestLocationPermission(activity)
        }
    }

    private fun requestLocationPermission(activity: AppCompatActivity?) {
        ActivityCompat.requestPermissions(activity!!,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), requestCode)
    }

    private fun hasLocationPermission(): Boolean {
        val permission = ContextCompat.checkSelfPermission(context,
            Manifest.permission.ACCESS_FINE_LOCATION)
        return permission != PackageManager.PERMISSION_DENIED
    }

    /**
     * Ignored unless scanning, so the counter freezes while paused or stopped; each accepted call
     * publishes the new count with the latest RSSI.
     */
    fun incrementScanCount() {
        if (state == ScanState.SCANNING) {
            scanCount++
            scanPairLive.value = Pair(scanCount, lastRssi)
        }
    }

    fun resumeIfPaused() {
        if (state == ScanState.PAUSE_BY_OS) {
            startScan()
        }
    }

    /**
     * Any live stream is disposed first so repeated calls never leave two pollers running.
     * delayedStartLive fires 500 ms after each call, the same delay as the interval's first tick.
     */
    fun startScan() {
        if (scanDisposable != null && !scanDisposable!!.isDisposed) {
            scanDisposable?.dispose()
        }
        state = ScanState.SCANNING
        Handler(Looper.getMainLooper()).postDelayed({
            delayedStartLive.value = null
        }, 500)

        loadCurrentWifiName()

        // Ticks with location or Wi-Fi off are skipped without publishing; an error ends the
        // stream and reports ERROR_TYPE_GENERAL.
        scanDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (DataSizeFormatter.isLocationEnabled(context)) {
                    if (DataSizeFormatter.isWifiEnabled(context)) {
                        val rssi = wifiManager.connectionInfo.rssi
                        lastRssi = rssi
                        val quality = computeQuality()
                        signalPairLive.value = Pair(lastRssi, quality)
                    }
                }
            }, { t -> errorLive.value = ERROR_TYPE_GENERAL })
    }

    /**
     * Stops polling, then publishes the level of the last reading still held in lastRssi.
     */
    fun resetSignalQuality() {
        stopScan()
        qualityLive.value = computeQuality()
    }

    private fun loadCurrentWifiName() {
        currentWifiName = DataSizeFormatter.formatSsid(wifiManager.connectionInfo.ssid)
        wifiNameLive.postValue(currentWifiName)
    }

    override fun onCleared() {
        super.onCleared()
        stopScan()
    }

    /**
     * DESTROY is set only if a stream is held; pauseByOs keeps its disposed stream, so stopping
     * after a pause still moves state to DESTROY.
     */
    fun stopScan() {
        if (scanDisposable != null) {
            scanDisposable!!.dispose()
            scanDisposable = null
            state = ScanState.DESTROY
        }
    }

    /**
     * Maps RSSI in dBm to the lower edge of its band: -69 gives -70, -50 gives -67, anything above
     * -30 gives -29 and anything below -90 gives -91.
     */
    private fun computeQuality(): Int {
        return when {
            lastRssi > -30 -> -29
            lastRssi in -67..-30 -> -67
            lastRssi in -70..-68 -> -70
            lastRssi in -90..-71 -> -90
            lastRssi == Integer.MIN_VALUE -> Integer.MIN_VALUE
            else -> -91
        }
    }

    /**
     * Disposes the stream but keeps PAUSE_BY_OS so resumeIfPaused can restart it; outside SCANNING
     * this does nothing.
     */
    fun pauseByOs() {
        if (state == ScanState.SCANNING) {
            state = ScanState.PAUSE_BY_OS
            if (scanDisposable != null && !scanDisposable!!.isDisposed) {
                scanDisposable?.dispose()
            }
        }
    }
}
