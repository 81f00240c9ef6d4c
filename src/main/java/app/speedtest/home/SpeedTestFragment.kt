/*
 * Drives one speed-test screen. It binds the layout and observes the view model's LiveData events
 * for network state, config loading and the ping, download and upload phases, turning each event
 * into visibility changes, chart points and speedometer moves. Speed samples come in as
 * DownloadResult and UploadResult values; each is appended to its phase's line dataset and
 * formatted by StorageFormat in the unit stored in settings. The observers and the delayed handler
 * callbacks share the last drawn speed, the latest totals and the binding, which exists only
 * between onViewCreated and onDestroyView, so UI writes use null-safe calls. The host must be a
 * SpeedTestActivity, because attach, navigation and tab toggling all cast to it.
 */
package app.speedtest.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.MainApplication
import app.R
import app.model.DownloadResult
import model.UploadResult
import app.databinding.SpeedTestScreenBinding
import app.init.AppManager
import app.network2.BaseFragment
import app.speedtest.model.History
import app.util.ClickThrottle
import app.util.DataSizeFormatter
import app.util.MemoryRanges
import app.util.StorageFormat
import com.github.anastr.speedviewlib.components.indicators.ImageIndicator
import com.blankj.utilcode.util.FragmentUtils
import com.obralix.speedtest.ui.custom.cloud.BaselineDataSet
import com.obralix.speedtest.ui.custom.cloud.LineChart
import com.obralix.speedtest.ui.custom.cloud.LineDataSet
import com.obralix.speedtest.ui.custom.cloud.LineEntry
import com.obralix.speedtest.ui.main.SpeedTestActivity
import java.util.Locale
import logging.Logger
import network.ConnectionObserver
import network.NetworkStateListener
import ui.info.NetworkInfoFragment
import util.common.DeviceUtil

/**
 * Listens for settings changes from onCreate to onDestroy and for network changes on the host
 * activity from onAttach to onDetach; each add is matched by a remove in the paired callback.
 */
class SpeedTestFragment : BaseFragment(R.layout.speed_test_screen), SharedPreferences.OnSharedPreferenceChangeListener,
     NetworkStateListener {

    /**
     * The factory passes the application's history store into the view model, which is scoped to
     * this fragment.
     */
    private val viewModel by viewModels<SpeedTestViewModel> {
        SpeedTestViewModelFactory(MainApplication.getInstance().historyStore)
    }

    /**
     * Keeps the host as a ConnectionObserver so onDetach removes this listener from the same
     * object it was added to.
     */
    private var activityListener: ConnectionObserver? = null

    /**
     * isRestarting is written only by scheduleTestRestart; when skipRestart is true, the next
     * scheduleTestRestart clears it and returns early.
     */
    private var isRestarting: Boolean = false
    /**
     * Holds the latest download sample, not a sum, so refreshDataTotals can reformat it after a
     * unit change.
     */
    private var downloadTotal: Long = 0
    private var uploadTotal: Long = 0
    private var skipRestart: Boolean = false


    /**
     * Main-looper handler used for every delayed UI step; the posted lambdas reach views only
     * through the nullable binding.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var binding: SpeedTestScreenBinding? = null


    /**
     * The charts are assigned in setupCharts and the datasets in setupLines, which reads the
     * charts, so setupCharts must run before the first resetViews.
     */
    private lateinit var downloadLine: BaselineDataSet
    private lateinit var uploadLine: BaselineDataSet
    private lateinit var downloadChart: LineChart
    private lateinit var uploadChart: LineChart

    /**
     * Set by broadcastNewItem and cleared when a new test starts.
     */
    private var lastTestItem: History? = null

    /**
     * The last raw speed sent to the dial; speedTextListener reads it to draw the centre text in
     * speedUnit.
     */
    private var speedValue: Long = 0
    /**
     * Stays 7 until updateUnitsAndSpeedometer copies settings.type into it.
     */
    private var speedUnit: Int = 7
    /**
     * Selects the start button label in resetViews; it becomes false once the first delayed start
     * runs.
     */
    private var isFirstTest: Boolean = true


    companion object {
        /**
         * Returns a fragment with an empty argument bundle.
         */
        fun newInstance(): SpeedTestFragment {
            val args = Bundle()

            val fragment = SpeedTestFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // Stops the running speed test when a new activity event is broadcast
    private val activityReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Registered in onAttach for the "new_activity_event" action; it passes false to the tab
        // toggle before cancelling the running test.
        override fun onReceive(context: Context, intent: Intent) {
            Logger.debug("Stop SpeedTest!")
            setActivityProgress(false)
            viewModel.cancelSpeedTest()
        }
    }

    /**
     * Puts the ping, download and upload cards back into placeholder state, rebuilds both line
     * datasets so the next run starts with empty charts, and zeroes the dial 500 ms later.
     */
    private fun resetViews() {
        binding?.apply {
            pingPlaceholder.visibility = View.VISIBLE
            pingValue.visibility = View.GONE
            pingUnit.visibility = View.GONE
            pingLoader.visibility = View.GONE
            downloadPlaceholder.visibility = View.VISIBLE
            downloadValue.visibility = View.GONE
            downloadUnit.visibility = View.GONE
            downloadLoader.visibility = View.GONE
            uploadPlaceholder.visibility = View.VISIBLE
            uploadValue.visibility = View.GONE
            uploadUnit.visibility = View.GONE
            uploadLoader.visibility = View.GONE
            startButton.visibility = View.VISIBLE
            startButton.text = getString(if (isFirstTest) R.string.txt_start_testing else R.string.txt_start_testing_again)
                .uppercase(Locale.getDefault())
        }
        // Reads downloadChart and uploadChart, so it throws if setupCharts has not run yet.
        setupLines()

        // Reset the speedometer after a short delay
        handler.postDelayed({ resetSpeedoDelayed() }, 500)

    }

    /**
     * This and the other two delayed callbacks each set the dial back to zero.
     */
    private fun resetSpeedoDelayed() {
        setSpeedometerValue(0)
    }

    /**
     * The null check only covers a detached fragment; any other host type makes the cast throw.
     */
    private fun showHomeScreen() {
        if (activity != null) {
            (activity as SpeedTestActivity).showHome()
        }
    }

    /**
     * Runs when the unit or range preference changes. It reloads units and ranges first so that
     * convertByCurrentType formats the stored samples in the new unit.
     */
    private fun refreshDataTotals() {
        updateUnitsAndSpeedometer()
        binding?.downloadValue?.text =
            StorageFormat.INSTANCE.formatOneDecimal(StorageFormat.INSTANCE.convertByCurrentType(downloadTotal))
        binding?.uploadValue?.text =
            StorageFormat.INSTANCE.formatOneDecimal(StorageFormat.INSTANCE.convertByCurrentType(uploadTotal))
    }

    private fun notifyActivityStart() {
        if (activity != null) {
            (activity as SpeedTestActivity).startSpeedTrackingService()
        }
    }

    /**
     * Only successful samples are used. Each one adds a chart point, sets the dataset on the chart
     * again, replaces downloadTotal with this sample and moves the needle.
     */
    private fun fillDataDownload(value: DownloadResult) {
        Logger.debug("Debug data ticket 152")
        if (value.success) {
            // add data to chart
            val entry = LineEntry(value.speed.toFloat())
            downloadLine.addEntry(entry)
            downloadChart.setData(downloadLine)


            // add data to text
            downloadTotal = value.speed
            val text = StorageFormat.INSTANCE.formatOneDecimal(StorageFormat.INSTANCE.convertByCurrentType(downloadTotal))
            binding?.downloadValue?.text = text

            // set speed value to speedometer
            setSpeedometerValue(value.speed)
        }
    }

    /**
     * speedValue is stored before animating so the centre text matches the needle. Zero animates
     * back over 500 ms, and any other value is mapped onto the dial scale by
     * MemoryRanges.computeProgress.
     */
    private fun setSpeedometerValue(value: Long) {
        speedValue = value
        if (value == 0L) {
            binding?.speedometer?.speedTo(0f, 500)
        } else {
            binding?.speedometer?.speedTo(MemoryRanges.INSTANCE.computeProgress(value))
        }
    }


    /**
     * Same flow as the download handler, gated on ready instead of success.
     */
    private fun fillDataUpload(value: UploadResult) {
        Logger.debug("Debug data ticket 152")
        if (value.ready) {
            val entry = LineEntry(value.speed.toFloat())
            uploadLine.addEntry(entry)
            uploadChart.setData(uploadLine)

            uploadTotal = value.speed
            val text = StorageFormat.INSTANCE.formatOneDecimal(StorageFormat.INSTANCE.convertByCurrentType(uploadTotal))
            binding?.uploadValue?.text = text

            // set speed value to speedometer
            setSpeedometerValue(value.speed)
        }
    }

    /**
     * Runs when any phase fails: returns to the home screen, restores the placeholder cards and
     * passes false to the tab toggle.
     */
    private fun restartTest() {
        showHomeScreen()
        resetViews()
        setActivityProgress(false)
    }

    /**
     * If skipRestart is set, the flag is consumed and isRestarting stays true. Otherwise a 100 ms
     * callback is posted and isRestarting goes back to false.
     */
    private fun scheduleTestRestart() {
        isRestarting = true
        if (skipRestart) {
            skipRestart = false
            return
        }
        handler.postDelayed({ ignoreDelayedTick() }, 100)
        isRestarting = false
    }

    private fun ignoreDelayedTick() {
        val item = lastTestItem
    }

    /**
     * The view model starts first, and lastTestItem is cleared so that historyUpdated for this run
     * sets it afresh.
     */
    private fun startSpeedTest() {
        viewModel.startSpeedTest()
        lastTestItem = null
    }

    /**
     * true (connected) shows the panel and start button, hides the settings button and starts the
     * tracking service; false does the reverse. The inverse of newState is passed to the tab
     * toggle, and any running test is cancelled on every connectivity change, including the first
     * call from bindViewsAndObservers.
     */
    private fun setTestingState(newState: Boolean) {
        binding?.testPanel?.visibility = if (newState) View.VISIBLE else View.INVISIBLE
        binding?.startButton?.visibility = if (newState) View.VISIBLE else View.INVISIBLE
        binding?.connectionSettingsButton?.visibility = if (newState) View.INVISIBLE else View.VISIBLE
        if (newState) {
            notifyActivityStart()
        }

        setActivityProgress(!newState)

        viewModel.cancelSpeedTest()
    }

    /**
     * Drives only the download card: true swaps the placeholder for the spinner, false shows the
     * value and zeroes the dial after 500 ms. The unit label is shown in both cases.
     */
    private fun setResultState(newState: Boolean) {
        if (newState) {
            binding?.apply {
                downloadPlaceholder.visibility = View.GONE
                downloadValue.visibility = View.GONE
                downloadLoader.visibility = View.VISIBLE

            }
        } else {
            binding?.apply {
                downloadValue.visibility = View.VISIBLE
                downloadLoader.visibility = View.GONE
            }

            handler.postDelayed({ resetLabelDelayed() }, 500)
        }

        binding?.downloadUnit?.visibility = View.VISIBLE
    }

    private fun resetLabelDelayed() {
        setSpeedometerValue(0)
    }

    /**
     * The wifi flag picks both the icon and the on/off label.
     */
    private fun setStatusIcon(state: Boolean) {
        if (state) {
            binding?.networkTypeIcon?.setImageResource(R.drawable.ic_signal_white)
        } else {
            binding?.networkTypeIcon?.setImageResource(R.drawable.ic_signal_black)
        }

        binding?.networkTypeText?.text = getString(if (state) R.string.lbl_network_state_on else R.string.lbl_network_state_off)
    }

    /**
     * Despite its name, this changes only the ping card: true shows the spinner, false shows the
     * value and unit.
     */
    private fun toggleCardsVisibility(showGraph: Boolean) {
        if (showGraph) {
            binding?.apply {
                pingValue.visibility = View.GONE
                pingPlaceholder.visibility = View.GONE

                pingUnit.visibility = View.GONE
                pingLoader.visibility = View.VISIBLE
            }
        } else {
            binding?.apply {
                pingValue.visibility = View.VISIBLE
                pingUnit.visibility = View.VISIBLE
                pingLoader.visibility = View.GONE
            }
        }
    }

    /**
     * Changes only the upload card, with the same behaviour as setResultState for download.
     */
    private fun setGraphVisibility(showGraph: Boolean) {
        if (showGraph) {
            binding?.apply {
                uploadPlaceholder.visibility = View.GONE

                uploadValue.visibility = View.GONE
                uploadLoader.visibility = View.VISIBLE
            }
        } else {
            binding?.apply {
                uploadValue.visibility = View.VISIBLE
                uploadLoader.visibility = View.GONE
            }

            handler.postDelayed({ hideGraphDelayed() }, 500)
        }
        binding?.uploadUnit?.visibility = View.VISIBLE
    }

    private fun hideGraphDelayed() {
        setSpeedometerValue(0)
    }

    /**
     * Passes the flag unchanged to setTabsEnabled. The fragment must be attached, because a null
     * activity cannot be cast to the non-null type.
     */
    private fun setActivityProgress(progress: Boolean) {
        (activity as SpeedTestActivity).setTabsEnabled(progress)
    }

    private fun openPermissionSettings() {
        DataSizeFormatter.openAppSettings(requireContext())
    }

    private fun reloadConfig() {
        viewModel.loadConfig()

    }

    /**
     * Order matters: the first connectivity state and the click listeners come first, and
     * setupCharts runs before any observer that touches the charts.
     */
    private fun bindViewsAndObservers() {
        setTestingState(DeviceUtil.isNetworkConnected(requireContext()))
        binding?.startButton?.setOnClickListener { onStartClick(it) }

        binding?.connectionSettingsButton?.setOnClickListener { onSettingsClick(it) }

        binding?.retryButton?.setOnClickListener { onRetryClick(it) }

        setupCharts()

        with(viewModel) {

            // Observers for UI state changes on network status
            connected.observe(viewLifecycleOwner) { state -> setTestingState(state) }
            wifi.observe(viewLifecycleOwner) { state -> setStatusIcon(state) }
            networkNameLive.observe(viewLifecycleOwner) { name -> setStatusText(name) }
            // While the config loads, both buttons are hidden and the loading view is shown.
            loadingStarted.observe(viewLifecycleOwner) {
                binding?.loadingView?.visibility = View.VISIBLE
                binding?.startButton?.visibility = View.INVISIBLE
                binding?.retryButton?.visibility = View.INVISIBLE
                setActivityProgress(true)
            }
            // Once the config is loaded, only the start button remains visible.
            configLoaded.observe(viewLifecycleOwner) {
                binding?.loadingView?.visibility = View.GONE
                binding?.startButton?.visibility = View.VISIBLE
                setActivityProgress(false)
                binding?.retryButton?.visibility = View.INVISIBLE
            }

            // A failed load leaves only the retry button and shows a long toast.
            configFailed.observe(viewLifecycleOwner) {
                binding?.loadingView?.visibility = View.GONE
                binding?.startButton?.visibility = View.INVISIBLE
                setActivityProgress(true)
                binding?.retryButton?.visibility = View.VISIBLE
                Toast.makeText(requireContext(), getString(R.string.msg_load_failed),
                    Toast.LENGTH_LONG).show()
            }

            // Observers for UI state changes on test status
            pingStarted.observe(viewLifecycleOwner) {
                // Clears the previous run's values before the ping spinner appears.
                resetViews()
                toggleCardsVisibility(true)
                binding?.startButton?.visibility = View.INVISIBLE
                setActivityProgress(true)
            }
            pingSucceeded.observe(viewLifecycleOwner) { toggleCardsVisibility(false) }
            pingFailed.observe(viewLifecycleOwner) { restartTest() }
            // Each phase start shows its chart panel, raises the chart's visible-entry limit to
            // 10000 and switches the card to its spinner.
            downloadStarted.observe(viewLifecycleOwner) {
                binding?.downloadChartPanel?.visibility = View.VISIBLE
                downloadChart.setMaxVisibleCount(10000)
                setResultState(true)
            }
            downloadSucceeded.observe(viewLifecycleOwner) {
                setResultState(false)
                binding?.downloadChartPanel?.visibility = View.INVISIBLE
            }
            downloadFailed.observe(viewLifecycleOwner) { restartTest() }
            uploadStarted.observe(viewLifecycleOwner) {
                binding?.uploadChartPanel?.visibility = View.VISIBLE
                uploadChart.setMaxVisibleCount(10000)
                setGraphVisibility(true)
            }
            // Upload is the last phase. false goes to the tab toggle at once, while the start
            // button comes back only after the 1 s delayed callback.
            uploadSucceeded.observe(viewLifecycleOwner) {
                binding?.uploadChartPanel?.visibility = View.INVISIBLE
                setGraphVisibility(false)
                handler.postDelayed({
                    scheduleTestRestart()
                    binding?.startButton?.visibility = View.VISIBLE
                }, 1000)
                setActivityProgress(false)
            }
            uploadFailed.observe(viewLifecycleOwner) { restartTest() }

            // Observers for speed test data
            pingResult.observe(viewLifecycleOwner) { value -> fillDataPing(value) }
            downloadResult.observe(viewLifecycleOwner) { value -> fillDataDownload(value) }
            uploadResult.observe(viewLifecycleOwner) { value -> fillDataUpload(value) }

            // After successful test
            historyUpdated.observe(viewLifecycleOwner) { value -> broadcastNewItem(value) }

            // A cancel, from the broadcast receiver or from setTestingState, returns the cards to
            // placeholders.
            canceled.observe(viewLifecycleOwner) { resetViews() }
        }
    }

    /**
     * Taps rejected by the shared ClickThrottle are dropped; accepted ones start the test 200 ms
     * later.
     */
    private fun onStartClick(view: View?) {
        if (!ClickThrottle.getInstance().isClickAllowed) {
            return
        }

        handler.postDelayed({
            startTestDelayed()
        }, 200)

    }

    /**
     * Clearing isFirstTest here makes the next resetViews show the "again" label.
     */
    private fun startTestDelayed() {
        isFirstTest = false
        startSpeedTest()

    }

    private fun onSettingsClick(view: View) {
        openPermissionSettings()
    }

    /**
     * Reloading the config leads to loadingStarted and then to configLoaded or configFailed.
     */
    private fun onRetryClick(view: View) {
        reloadConfig()
    }

    /**
     * Both charts get the same setup: all four axes disabled, every axis label hidden, one
     * highlight colour and no horizontal scaling. The non-null assertions require the binding to
     * be set.
     */
    private fun setupCharts() {
        uploadChart = binding?.uploadChart!!
        uploadChart.apply {
            axisTop.isEnabled = false
            axisBottom.isEnabled = false
            axisRight.isEnabled = false
            axisLeft.isEnabled = false

            //text color
            axisBottom.textColor = Color.TRANSPARENT
            axisTop.textColor = Color.TRANSPARENT
            axisRight.textColor = Color.TRANSPARENT

            // label visibility
            axisLeft.setDrawLabels(false)
            axisRight.setDrawLabels(false)
            axisTop.setDrawLabels(false)
            axisBottom.setDrawLabels(false)

            setHighlightColor(Color.parseColor("#15c995"))

            setScaleXEnable(false)


        }
        downloadChart = binding?.downloadChart!!
        downloadChart.apply {
            axisTop.isEnabled = false
            axisBottom.isEnabled = false
            axisRight.isEnabled = false
            axisLeft.isEnabled = false

            //text color
            axisBottom.textColor = Color.TRANSPARENT
            axisTop.textColor = Color.TRANSPARENT
            axisRight.textColor = Color.TRANSPARENT

            // label visibility
            axisLeft.setDrawLabels(false)
            axisRight.setDrawLabels(false)
            axisTop.setDrawLabels(false)
            axisBottom.setDrawLabels(false)

            setHighlightColor(Color.parseColor("#15c995"))
            setScaleXEnable(false)

        }
    }

    /**
     * Reads the unit type and range type from settings, labels the dial and both cards, and
     * rebuilds the dial ticks from the range table for that range type.
     */
    private fun updateUnitsAndSpeedometer() {
        val settings = AppManager.getInstance().settings

        val speedometer = binding?.speedometer

        speedUnit = settings.type
        // Types 8 and 9 have their own labels; 7 and any unknown value use the lbl_mbps label.
        val speedUnitText = when (speedUnit) {
            7 -> getString(R.string.lbl_mbps)
            8 -> getString(R.string.lbl_kbps)
            9 -> getString(R.string.lbl_mbyte_per_second)
            else -> getString(R.string.lbl_mbps)
        }
        speedometer?.unit = speedUnitText

        Logger.debug("Current range in unit : ${settings.rangeType}")
        // Load ranges in units
        MemoryRanges.INSTANCE.updateRanges(settings.type, settings.rangeType)
        val rangeTable = MemoryRanges.INSTANCE.getRangeTable()

        // Throws if the range table has no entry for the stored range type.
        val ranges = rangeTable[settings.rangeType]!!
        if (speedometer != null) {
            speedometer.apply {
                // Spreads the ticks evenly over the dial: a table of five values gives positions
                // 0, 0.25, 0.5, 0.75 and 1.
                ticks = ranges.indices.map { i -> 1f * i / (ranges.size - 1) }
                // Tick values of 1000 or more are divided by 1000 and suffixed with k; smaller
                // values print as they are.
                onPrintTickLabel = { tickPosition, _ ->
                    if (ranges[tickPosition] >= 1000) {
                        "${ranges[tickPosition] / 1000}k"
                    } else ranges[tickPosition].toString()
                }

                // The centre text is speedValue converted into speedUnit and shown with one
                // decimal place.
                speedTextListener = { _ -> String.format(
                    "%.1f", StorageFormat.INSTANCE.convertByType(speedUnit, speedValue)
                )
                }

            }
        }

        // A new needle indicator is built and set each time units are refreshed.
        val indicator = ImageIndicator(requireContext(),
            ContextCompat.getDrawable(requireContext(), R.drawable.needle_red)!!
        )
        binding?.speedometer?.setIndicator(indicator)


        binding?.apply {
            downloadUnit.text = speedUnitText
            uploadUnit.text = speedUnitText
        }
    }

    /**
     * Hides both chart panels and creates fresh datasets that share one flat gradient with the
     * same colour at both ends. Download keeps 40 visible points and upload keeps 45.
     */
    private fun setupLines() {
        binding?.downloadChartPanel?.visibility = View.INVISIBLE
        binding?.uploadChartPanel?.visibility = View.INVISIBLE

        // shader used to fill both lines
        val shader = LinearGradient(
            0f, 0f, 0f, 0f,
            Color.parseColor("#15c995"),
            Color.parseColor("#15c995"),
            Shader.TileMode.REPEAT
        )

        downloadLine = BaselineDataSet(null).apply {
            setMaxVisibleCount(40)
            fillShader = shader
            setDrawValues(false)
            setDrawPoints(false)
        }
        // The chart gets an empty LineDataSet here; downloadLine reaches the chart only when
        // fillDataDownload calls setData.
        downloadChart.setLine(LineDataSet(null))

        uploadLine = BaselineDataSet(null).apply {
            setMaxVisibleCount(45)
            fillShader = shader
            setDrawValues(false)
            setDrawPoints(false)
        }
        uploadChart.setLine(LineDataSet(null))

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Casting here fixes the host type for the fragment's whole lifetime.
        activityListener = (activity as SpeedTestActivity)
        activityListener?.addListener(this)

        // Paired with unregisterReceiver in onDetach using the same receiver object.
        context.registerReceiver(activityReceiver, IntentFilter("new_activity_event"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.debug("create with instance : ${this.hashCode()}")
        super.onCreate(savedInstanceState)
        // This listener lives longer than the view, so refreshDataTotals may run while binding is
        // null.
        AppManager.getInstance().settings.addListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        val settings = AppManager.getInstance().settings
        settings.removeListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding here turns all later UI writes, including pending handler
        // callbacks, into no-ops.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        activityListener?.removeListener(this)
        activityListener = null
        // Must run with the same receiver object that was registered in onAttach.
        context?.unregisterReceiver(activityReceiver)

    }

    override fun onResume() {
        super.onResume()
        // Refreshes network name and type each time the screen returns to the foreground.
        viewModel.updateNetworkInfo()
    }

    /**
     * The binding must exist before observers and units are set up, and the config load comes last
     * so that its events reach registered observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SpeedTestScreenBinding.bind(view)
        bindViewsAndObservers()
        updateUnitsAndSpeedometer()
        viewModel.loadConfig()

        // set listener and text of subviews
        binding?.closeButton?.setOnClickListener { onCloseClick(it) }
        binding?.titleText?.text = getString(R.string.title_speed_test)

        binding?.infoButton?.setOnClickListener { onInfoClick(it) }
    }

    /**
     * Only the unit and range keys trigger a redraw; every other key is ignored.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when (key) {
            "pref_settings_unit_speed_test",
            "pref_settings_range_speed_test" -> refreshDataTotals()
        }
    }

    /**
     * Network callbacks are forwarded to the view model, which updates the connected and wifi
     * LiveData that drive setTestingState and setStatusIcon.
     */
    override fun onNetworkLost(connectivityManager: ConnectivityManager, network: Network) {
        viewModel.onNetworkLost()
    }

    override fun onNetworkAvailable(connectivityManager: ConnectivityManager, network: Network) {
        viewModel.onNetworkAvailable(connectivityManager, network)
    }

    private fun setStatusText(text: String) {
        binding?.networkNameText?.text = text
    }

    /**
     * The ping value is shown as a plain integer with no conversion.
     */
    private fun fillDataPing(value: Long) {
        binding?.pingValue?.text = value.toString()
    }

    /**
     * Remembers the saved item and sends it as a local broadcast under the action
     * "SpeedTestNewItemAction" with the extra key "SpeedTestNewItem".
     */
    private fun broadcastNewItem(item: History) {
        lastTestItem = item

        Intent("SpeedTestNewItemAction").apply {
            putExtra("SpeedTestNewItem", item)
        }.also {
            LocalBroadcastManager
                .getInstance(requireContext())
                .sendBroadcast(it)
        }
    }

    /**
     * Closing finishes the whole host activity, not just this fragment.
     */
    private fun onCloseClick(it: View) {
        requireActivity().finish()
    }

    /**
     * Adds the network info screen into fragment_container on the activity's fragment manager.
     */
    private fun onInfoClick(v: View) {
        FragmentUtils.add(
            requireActivity().supportFragmentManager,
            NetworkInfoFragment.FACTORY.newInstance(),
            R.id.fragment_container,
            false,
            true
        )
    }
}
