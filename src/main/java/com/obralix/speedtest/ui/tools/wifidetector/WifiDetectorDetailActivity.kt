/*
 * Shows the details of one detected network device passed in by the launching intent. onCreate
 * inflates the layout and then calls setupViews, which wires the back button, reads a device
 * object and a network name from the extras, and hands the device to showDetails to fill the text
 * fields.
 */
package com.obralix.speedtest.ui.tools.wifidetector

import android.os.Bundle
import android.os.Parcelable
import app.network2.NetworkAwareActivity
import databinding.ActivityWifiDetectorDetailBinding
import app.speedtest.model.WifiDetector

class WifiDetectorDetailActivity : NetworkAwareActivity() {

    private lateinit var binding: ActivityWifiDetectorDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWifiDetectorDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {
        binding.backButton.setOnClickListener { finish() }
        val intent = this.intent
        val extras = intent.extras

        // With no extras, the screen keeps its layout defaults and only the back button does
        // anything.
        if (extras != null) {
            // Both keys must hold values when extras exist, because casting to the non-null types
            // throws on a missing or differently typed value.
            val wifiDetector = extras.getParcelable<Parcelable>("WifiDetectorKey") as WifiDetector
            val wifiName = extras.getString("WifiNameKey") as String
            binding.wifiName.text = wifiName
            showDetails(wifiDetector)
        }
    }

    private fun showDetails(detail: WifiDetector) {
        with(binding) {
            deviceName.text = detail.deviceName
            deviceLabel.text = detail.deviceLabel
            deviceIpAddress.text = detail.deviceIpAddress
            deviceMacAddress.text = detail.deviceMacAddress
            devicePort.text = detail.devicePort
        }
    }
}
