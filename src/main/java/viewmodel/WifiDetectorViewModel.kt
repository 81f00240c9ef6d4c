/*
 * Forwards network events to WifiDetectorKt and turns its listener callbacks into LiveData for the
 * connection, SSID, scan state, progress and the growing device list. Scans run in a child scope
 * whose SupervisorJob has viewModelScope's Job as parent. stop can therefore cancel a running scan
 * with cancelChildren without touching viewModelScope, and clearing the view model still cancels
 * the scan. The device list is only touched under its own lock, and each publish carries a copy,
 * so observers never hold the list that keeps growing.
 */
package viewmodel

import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.speedtest.model.WifiDetector
import app.speedtest.model.WifiDetectorTransfer
import app.wifi.WifiDetectorKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

/**
 * Scans the devices of the current Wi-Fi network and publishes each found device with the list so
 * far. A scan stopped with the screen is started again when the screen resumes.
 */
class WifiDetectorViewModel : ViewModel(), WifiDetectorKt.WifiDetectorListener {

    val connectionState = MutableLiveData<Boolean>()
    val wifiName = MutableLiveData<String>()
    val scanState = MutableLiveData<Boolean>()
    val maxProgress = MutableLiveData<Long>()
    val progress = MutableLiveData<Int>()
    val scanResult = MutableLiveData<WifiDetectorTransfer>()

    /**
     * The parent is viewModelScope's Job, so clearing the view model cancels scans, while a
     * failing scan child does not cancel its parent.
     */
    private val scanJob = SupervisorJob(viewModelScope.coroutineContext[kotlinx.coroutines.Job])
    /**
     * Adding scanJob replaces the Job element of the context and keeps viewModelScope's
     * dispatcher.
     */
    private val scanScope = CoroutineScope(viewModelScope.coroutineContext + scanJob)
    private val detector = WifiDetectorKt(scanScope, this)
    private val devices = ArrayList<WifiDetector>()
    private var scanning = false
    private var stoppedWhileScanning = false

    fun startScan() {
        // The list is emptied before the detector starts, so the snapshots of a new scan hold only
        // that scan's devices.
        synchronized(devices) { devices.clear() }
        detector.startTask()
    }

    fun resume() {
        // A scan is restarted only when stop cut one short, and it starts over from an empty list
        // rather than continuing.
        if (stoppedWhileScanning) {
            stoppedWhileScanning = false
            startScan()
        }
    }

    fun stop() {
        if (scanning) {
            stoppedWhileScanning = true
            // cancelChildren ends the running coroutines but leaves scanJob active, so startScan
            // can launch in scanScope again. Calling cancel on the job would block every later
            // scan.
            scanJob.cancelChildren()
            // Publishes the stopped state and clears scanning directly rather than waiting on the
            // detector.
            onScanStateChanged(false)
        }
    }

    fun onNetworkAvailable(connectivityManager: ConnectivityManager, network: Network) {
        detector.onNetworkAvailable(connectivityManager, network)
    }

    fun onNetworkLost() {
        detector.onNetworkLost()
    }

    override fun onWifiStateChanged(isConnected: Boolean) {
        connectionState.postValue(isConnected)
    }

    override fun onSsidChanged(ssid: String) {
        wifiName.postValue(ssid)
    }

    override fun onDeviceFound(node: WifiDetector) {
        // The copy is taken inside the lock, so the snapshot holds exactly the devices up to and
        // including this node.
        val snapshot = synchronized(devices) {
            devices.add(node)
            ArrayList(devices)
        }
        scanResult.postValue(WifiDetectorTransfer(node, snapshot))
    }

    override fun onDevicesFound(devices: List<WifiDetector>) {
        // When the scan finishes, progress jumps to 100 whatever it showed before.
        progress.postValue(MAX_PROGRESS.toInt())
        // The transfer carries the detector's full list, with WifiDetector.empty() in the
        // single-node slot.
        scanResult.postValue(WifiDetectorTransfer(WifiDetector.Companion.empty(), ArrayList(devices)))
    }

    override fun onScanError(message: String) {
        progress.postValue(0)
    }

    /** The scanner reports only start and end, so progress runs from 0 to MAX_PROGRESS. */
    override fun onScanStateChanged(isScanning: Boolean) {
        // Recorded so that stop knows whether a scan is running.
        scanning = isScanning
        if (isScanning) {
            maxProgress.postValue(MAX_PROGRESS)
            progress.postValue(0)
        }
        scanState.postValue(isScanning)
    }

    companion object {
        private const val MAX_PROGRESS = 100L
    }
}
