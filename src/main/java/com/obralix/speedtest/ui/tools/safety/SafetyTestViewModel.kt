/*
 * Runs a Wi-Fi safety scan and a download speed measurement at the same time and exposes their
 * progress and results as LiveData for the UI. startTest cancels any earlier run, then launches
 * both tasks as async children of one job on viewModelScope. Step callbacks from the scan fill the
 * per-step, message and result-code fields, and each task writes its own result field when it
 * finishes. After both finish, testResult and the LOADED state are set. A network callback
 * registered at construction stops a running test when connectivity changes, and onCleared
 * unregisters it.
 */
package com.obralix.speedtest.ui.tools.safety

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.Build
import android.util.Pair
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.AppStrings
import app.MainApplication
import app.util.DataSizeFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import logging.Logger
import app.speedtest.model.TestState as SafetyStep
import safety.SafetyHelper
import util.common.DebugLog
import java.io.IOException

class SafetyTestViewModel : ViewModel() {
    private val wifiManager: WifiManager =
        MainApplication.getInstance().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    private val connectivityManager: ConnectivityManager =
        MainApplication.getInstance().applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val repository: SafetyHelper =
        SafetyHelper(
            viewModelScope,
            mContext = MainApplication.getInstance().applicationContext
        )
    /**
     * Assigned in the init block, which runs after the property initializers above it, so
     * connectivityManager already exists when the callback is built and registered.
     */
    private val networkCallback:ConnectivityManager.NetworkCallback
    val ssid = MutableLiveData<String>()
    /**
     * Each step pair holds the step code and the isIndeterminate flag from the matching Progress
     * step.
     */
    val step0Status = MutableLiveData<Pair<Int, Boolean>>()
    val step1Status = MutableLiveData<Pair<Int, Boolean>>()
    val step2Status = MutableLiveData<Pair<Int, Boolean>>()
    val step3Status = MutableLiveData<Pair<Int, Boolean>>()
    val step4Status = MutableLiveData<Pair<Int, Boolean>>()
    val resultCode = MutableLiveData<Int>()
    val message = MutableLiveData<String>()
    val downloadedBytes = MutableLiveData<Long>()
    val foundCount = MutableLiveData<Int>()

    /**
     * The first value is true for the pair set on an Idle step and false for the pair set when
     * startTest completes.
     */
    val testResult = MutableLiveData<Pair<Boolean,Boolean>>()

    private var testJob: Job? = null
    private val requestCode = 22

    /**
     * Writes LiveData through value, which must happen on the main thread, so the scan must invoke
     * this listener there.
     */
    private val stepListener: (SafetyStep) -> Unit = { step ->
        Logger.tree.log("Step : ${step.code} , status : ${step.javaClass.simpleName}")
        if (step is SafetyStep.Idle) {
            testResult.value = Pair(true, true)
        } else if (step is SafetyStep.Progress) {
            when (step.code) {
                0 -> {
                    // For step 0, elapsed carries a status number, and only the listed values map
                    // to a string. For example, an elapsed of -90.0 truncates to -90 and selects
                    // SAFETY_STATUS_90, while any other value clears the message to an empty
                    // string.
                    val msg = when (step.elapsed.toInt()) {
                        -91 -> MainApplication.getInstance()
                            .getString2(AppStrings.SAFETY_STATUS_91)

                        -90 -> MainApplication.getInstance()
                            .getString2(AppStrings.SAFETY_STATUS_90)

                        -70 -> MainApplication.getInstance()
                            .getString2(AppStrings.SAFETY_STATUS_70)

                        -67 -> MainApplication.getInstance()
                            .getString2(AppStrings.SAFETY_STATUS_67)

                        -29 -> MainApplication.getInstance()
                            .getString2(AppStrings.SAFETY_STATUS_29)

                        else -> ""
                    }
                    message.value = msg
                    step0Status.value = Pair(step.code, step.isIndeterminate)
                }

                1 -> step1Status.value = Pair(step.code, step.isIndeterminate)
                2 -> step2Status.value = Pair(step.code, step.isIndeterminate)
                3 -> step3Status.value = Pair(step.code, step.isIndeterminate)
                4 -> {
                    step4Status.value = Pair(step.code, step.isIndeterminate)
                    // The last step reuses its percent field as the result code.
                    resultCode.value = step.percent
                }
            }
        }
    }

    var state: TestState = TestState.INIT
        private set

    fun checkAndRequestLocationPermission(activity: AppCompatActivity?) {
        // Below API 23, permissions are granted at install time, so no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasLocationPermission()) requestLocationPermission(
            activity
        )
    }

    /**
     * activity must be non-null, because the !! throws before any request is sent.
     */
    fun requestLocationPermission(activity: AppCompatActivity?) {
        ActivityCompat.requestPermissions(
            activity!!,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            requestCode
        )
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
        activity: AppCompatActivity?
    ) {
    }

    fun startTest() {
        setState(TestState.SCANNING)
        val wifiInfo = wifiManager.connectionInfo
        ssid.postValue(DataSizeFormatter.cleanSsid(wifiInfo.ssid))
        // Cancels the earlier run so that two runs never write the same LiveData at once.
        if (testJob?.isActive == true) testJob?.cancel()
        // viewModelScope dispatches on the main thread, so the value writes inside both async
        // blocks are allowed. The two blocks run concurrently, and the awaits below wait for both.
        testJob = viewModelScope.launch {
            val job1 = async {
                repository.startScanSafety(stepListener).apply {
                    if (!isCancelled) {
                        // The found count is published only when the scan result is not marked
                        // cancelled.
                        foundCount.value = code
                    }
                }
            }
            val job2 = async {
                repository.measureDownloadSpeed().apply {
                    if (isSuccess) {
                        downloadedBytes.value = duration
                    }
                }
            }
            val responseJob1 = job1.await()
            val responseJob2 = job2.await()

            // The second value is true only when the scan result reports isCancelled and the
            // download reports isSuccess.
            testResult.value = Pair(false,(responseJob1.isCancelled && responseJob2.isSuccess))
            setState(TestState.LOADED)
        }

    }

    fun setState(state: TestState) {
        this.state = state
    }


    /**
     * Collects the names of top-level asset entries whose name contains "effect". If listing
     * throws an IOException, the exception is logged and the names gathered so far are returned,
     * which is an empty list when the listing itself fails.
     */
    fun listEffectFiles(context: Context): List<String> {
        val assetManager = context.assets
        val effectFiles = mutableListOf<String>()

        try {
            val files = assetManager.list("")
            files?.forEach { fileName ->
                if (fileName.contains("effect")) {
                    effectFiles.add(fileName)
                }
            }
        } catch (e: IOException) {
            DebugLog.logException(e)
            e.printStackTrace()
        }

        return effectFiles
    }

    fun cancelTest() {
        stopTest()
    }
    fun pauseByOs() {
        setState(TestState.PAUSE_BY_OS)
    }

    /**
     * Sets DESTROY even when no job exists or the job has already finished.
     */
    fun stopTest() {
        testJob?.cancel()
        setState(TestState.DESTROY)
    }

    fun hasLocationPermission(): Boolean {
        // A permission counts as held whenever the check does not return PERMISSION_DENIED.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || (ContextCompat.checkSelfPermission(
            MainApplication.getInstance(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_DENIED)
    }

    enum class TestState {
        INIT, SCANNING,PAUSE_BY_OS, LOADED,DESTROY
    }

    override fun onCleared() {
        super.onCleared()
        Logger.tree.log("onCleared!!!")
        // Releases the callback registered in init, because the system would otherwise keep
        // calling into this cleared ViewModel.
        connectivityManager.unregisterNetworkCallback(networkCallback)
        setState(TestState.DESTROY)
    }
    init {
        Logger.tree.log("register listener for Network Change!")
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                Logger.tree.log("onAvailable: ")

                // A running test is stopped once a non-Wi-Fi network takes over
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                // If the capabilities come back null, nothing is checked and the test keeps
                // running.
                capabilities?.let {
                    if (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        if (testJob?.isActive == true) stopTest()
                    }
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                Logger.tree.log("onLost")
                // In both branches the state ends as DESTROY, and the job is cancelled only when
                // it is still active.
                if (testJob?.isActive == true) {
                    stopTest()
                } else {
                    setState(TestState.DESTROY)
                }
            }
        }

        // The request needs only the internet capability, so the callback fires for Wi-Fi, mobile
        // or any other network that offers internet access.
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)

    }
}
