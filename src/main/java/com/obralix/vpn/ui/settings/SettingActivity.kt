/*
 * Builds the settings screen for signed-in free and premium users, wiring every row to one click
 * handler and filling subtitles from database counts. onCreate inflates the binding, attaches
 * listeners, asks for remaining traffic and loads the user-specific state. loadUserConfigs runs
 * again on resume and whenever premium status changes, so rows switch between the upgrade prompt
 * and the counts. onTrafficUpdated writes the formatted remaining bytes into the data view.
 * onActivityResult forwards one result to a Wi-Fi fragment when it is the topmost fragment.
 */
package com.obralix.vpn.ui.settings

import actions.AppActions
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import background.BackgroundHelper
import battery.BatteryHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.StringUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.obralix.vpn.R
import com.obralix.vpn.base.BaseVPNActivity
import com.obralix.vpn.ui.reward.GetMoreDataActivity
import com.obralix.vpn.ui.subscription.success.PremiumSuccessFragment
import com.obralix.vpn.ui.subscription.upgrade.UpgradePremiumActivity
import app.di.FeatureFlags
import app.databinding2.SettingBinding
import app.faq.FaqFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import settings.ConnectionCenterFragment
import zennerio.ZenneRioFragment
import app.util2.BrowserLauncher
import util.DataFormatter
import util.ViewUtils
import app.util2.VpnUtils

class SettingActivity : SettingActivityBase(), BaseVPNActivity.TrafficRemainingListener, View.OnClickListener {

    /**
     * Assigned in onCreate before any other use; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: SettingBinding

    /**
     * Every row gets this activity as its listener, so onClick must tell them apart by view id; a
     * row added to the layout does nothing until it is listed here and given a branch there.
     */
    private fun bindClickListeners() {
        with(binding) {
            toolbarSetting.arrow.setOnClickListener(this@SettingActivity)
            stIgnoreBatteryOptimization.setOnClickListener(this@SettingActivity)
            toolbarSetting.actions.setOnClickListener(this@SettingActivity)
            stAppUsingVpn.setOnClickListener(this@SettingActivity)
            stConnectionCenter.setOnClickListener(this@SettingActivity)
            stSmartVpn.setOnClickListener(this@SettingActivity)
            stPrivacyPolicy.setOnClickListener(this@SettingActivity)
            stTermsOfServices.setOnClickListener(this@SettingActivity)
            stReport.setOnClickListener(this@SettingActivity)
            stRate.setOnClickListener(this@SettingActivity)
            stShare.setOnClickListener(this@SettingActivity)
            stMoreApp.setOnClickListener(this@SettingActivity)
            stFaq.setOnClickListener(this@SettingActivity)
            stEnableBackGroundApp.setOnClickListener(this@SettingActivity)
            tvAppVersion.text =
                StringUtils.getString(R.string.app_name)+ " v1.21"
            viewPremiumUser.setOnClickListener(this@SettingActivity)

            // The get-more button starts hidden, and the free-user branch of loadUserConfigs hides
            // it again, so it stays invisible unless some other code shows it.
            ViewUtils.hide(viewDataRemaining.dataGetMore)
            viewDataRemaining.dataGetMore.setOnClickListener(this@SettingActivity)

            // The test-config row is shown and wired only when FeatureFlags.DISABLED is true;
            // otherwise it keeps its layout visibility and has no listener.
            if (FeatureFlags.DISABLED) {
                ViewUtils.show(stTestConfig)

                stTestConfig.setOnClickListener { view ->
                    showTestFragment(view)
                }
            }
        }
    }

    private fun showTestFragment(view: View) {
        // Overlays the debug fragment on the window content container rather than on a container
        // from this layout.
        FragmentUtils.add(
            supportFragmentManager,
            DebugSettingsFragment(),
            android.R.id.content,
            false,
            true
        )
    }

    /**
     * Prefixes the count to a plural or singular label. For example, 3 gives "3 " plus
     * app_using_subtitle1, and 1 gives "1 " plus app_using_subtitle2. Callers handle 0 themselves,
     * and any value of 1 or less picks the second string.
     */
    private fun formatCountSubtitle(count:Int):String{
        return buildString {
            append(count)
            append(' ')
            append(
                getString(
                    if (count > 1) {
                        R.string.app_using_subtitle1
                    } else {
                        R.string.app_using_subtitle2
                    }
                )
            )
        }
    }

    fun loadUserConfigs() {
        // Skips the work once the activity is destroyed, since the coroutines below would
        // otherwise touch views of a finished screen.
        if (isDestroyed) {
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            with(binding) {
                // Free users see the data-remaining block and the upgrade action, and the smart
                // VPN row shows an upgrade prompt instead of a count.
                if (!this@SettingActivity.isPremiumUser) {
                    stSmartVpn.subTitle=getString(R.string.upgrade_to_premium)
                    ViewUtils.show(viewDataRemaining.dataContainer)
                    ViewUtils.hide(viewDataRemaining.dataGetMore)
                    ViewUtils.hide(viewPremiumUser)
                    ViewUtils.show(toolbarSetting.actions)
                    stSmartVpn.subTitle=getString(R.string.upgrade_to_premium)
                    // The count is read in the inherited scope, and the view write is moved back
                    // to the main thread with withContext, so the subtitle can only change on the
                    // UI thread.
                    getCoroutineScope().launch {
                        val countAppUsing = appDatabase.getAppDao().countAll()
                        withContext(Dispatchers.Main) {
                            if (countAppUsing == 0) {
                                stAppUsingVpn.subTitle = getString(R.string.nothing_added)
                            } else {
                                stAppUsingVpn.subTitle = formatCountSubtitle(countAppUsing)
                            }
                        }
                    }
                } else {
                    // Premium users lose the data block and upgrade action and see the premium
                    // view, and both rows get counts from the app table.
                    ViewUtils.hide(viewDataRemaining.dataContainer)
                    ViewUtils.hide(toolbarSetting.actions)
                    ViewUtils.show(viewPremiumUser)
                    getCoroutineScope().launch {
                        val countAppUsing = appDatabase.getAppDao().countAll()
                        val countVpnWifi = appDatabase.getAppDao().countSelected()
                        val countWifiScanned = appDatabase.getWifiDao().countUnscanned()
                        withContext(Dispatchers.Main) {
                            if (countAppUsing == 0) {
                                stAppUsingVpn.subTitle = getString(R.string.nothing_added)
                            } else {
                                stAppUsingVpn.subTitle = formatCountSubtitle(countAppUsing)
                            }
                            // The smart VPN subtitle comes from countSelected; zero shows the
                            // nothing-added text, as for the app row.
                            if (countVpnWifi == 0) {
                                stSmartVpn.subTitle =getString(R.string.nothing_added)
                            } else {
                                stSmartVpn.subTitle = formatCountSubtitle(countVpnWifi)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onTrafficUpdated(bytesUpload: Long, bytesDownload: Long, bytesRemaining: Long) {
        // Only the remaining byte count is shown; upload and download totals are ignored here.
        binding.viewDataRemaining.dataRemaining.text = DataFormatter.format(bytesRemaining)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped before any request code is checked.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            2020 -> {
                val fm = supportFragmentManager
                // Takes the last fragment in the manager's list; an empty list gives null, and
                // then nothing is refreshed.
                val lastFragment = fm.fragments.lastOrNull()
                if (lastFragment != null && lastFragment is ZenneRioFragment) {
                    lastFragment.refreshWifiScan()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Clicks are ignored while VpnUtils reports the throttle as not expired, which stops
        // repeated taps from opening several screens.
        if (!VpnUtils.isThrottleExpired()) {
            return
        }
        with(binding) {
            when (v?.id) {
                viewPremiumUser.id -> {
                    addFragment(PremiumSuccessFragment(), true)
                }
                viewDataRemaining.dataGetMore.id -> {
                    startActivity(Intent(this@SettingActivity, GetMoreDataActivity::class.java))
                }
                toolbarSetting.arrow.id -> {
                    finish()
                }
                toolbarSetting.actions.id -> {
                    FirebaseAnalytics.getInstance(this@SettingActivity).logEvent("Click_Update_Vip", null)
                    startActivity(Intent(this@SettingActivity, UpgradePremiumActivity::class.java))
                }
                stAppUsingVpn.id -> {
                    // The same apps activity serves two rows; the boolean under its extra key is
                    // false here and true for the smart VPN row.
                    val i = Intent(this@SettingActivity, com.obralix.vpn.ui.settings.app.AppsActivity::class.java)
                    i.putExtra(com.obralix.vpn.ui.settings.app.AppsActivity.getExtraKey(), false)
                    ActivityUtils.startActivity(i)
                }
                stSmartVpn.id -> {
                    // Checked at click time, so a user who became premium after the last reload
                    // still reaches the apps list.
                    if (!isPremiumUser) {
                        val smartVpn =
                            Intent(this@SettingActivity, UpgradePremiumActivity::class.java)
                        startActivity(smartVpn)
                    } else {
                        val i = Intent(this@SettingActivity,
                            com.obralix.vpn.ui.settings.app.AppsActivity::class.java)
                        i.putExtra(com.obralix.vpn.ui.settings.app.AppsActivity.getExtraKey(), true)
                        ActivityUtils.startActivity(i)
                    }
                }
                stConnectionCenter.id -> {
                    addFragment(ConnectionCenterFragment(), true)
                }
                stPrivacyPolicy.id -> {
                    BrowserLauncher.open(this@SettingActivity, "https://apps.example/vpn/privacy-policy")
                }
                stTermsOfServices.id -> {
                    BrowserLauncher.open(this@SettingActivity, "https://apps.example/vpn/term-of-service")
                }
                stFaq.id -> {
                    val faqFragment = FaqFragment()
                    addFragment(faqFragment, true)
                }
                stReport.id -> AppActions.report(this@SettingActivity)
                stRate.id -> AppActions.rate(this@SettingActivity)
                stShare.id -> AppActions.share(this@SettingActivity)
                stMoreApp.id -> AppActions.moreApp(this@SettingActivity)
                stIgnoreBatteryOptimization.id -> {
                    // Passes false to the inherited dialog helper; the flag's meaning is defined
                    // there.
                    showPinPermissionDialog(false)
                }
                stEnableBackGroundApp.id -> {
                    BackgroundHelper.openSettings(this@SettingActivity)
                }
                else -> {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before bindClickListeners, getTrafficRemaining and
        // loadUserConfigs, since each of them reads it.
        binding = SettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindClickListeners()
        // Requests traffic data without a callback; the value reaches the screen through
        // onTrafficUpdated.
        getTrafficRemaining(null)
        loadUserConfigs()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return so subtitle counts reflect changes made in the apps screens
        // opened from here.
        loadUserConfigs()
        lifecycleScope.launch(Dispatchers.Main) {
            with(binding) {
                // The background row is visible only while BackgroundHelper reports background
                // running as enabled.
                if (BackgroundHelper.isBackgroundEnabled(this@SettingActivity)) {
                    ViewUtils.show(stEnableBackGroundApp)
                } else {
                    ViewUtils.hide(stEnableBackGroundApp)
                }

                // The battery-optimization row is offered only on API 23 and later, and only while
                // the app is not yet exempt; on older releases it is always hidden.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val isIgnore = BatteryHelper.isIgnoringOptimizations(
                        this@SettingActivity, "com.obralix.vpn"
                    )
                    if (isIgnore) {
                        ViewUtils.hide(stIgnoreBatteryOptimization)
                    } else {
                        ViewUtils.show(stIgnoreBatteryOptimization)
                    }
                } else {
                    ViewUtils.hide(stIgnoreBatteryOptimization)
                }
            }
        }
    }

    override val rootLayout: ViewGroup
        get() {
            with(binding) {
                // Gives the base class the banner container from this layout; the getter needs the
                // binding, so it works only after onCreate.
                return bannerAds.container
            }
        }

    override fun onPremiumChanged(isPremium: Boolean) {
        // Ignores the new flag and reloads, because loadUserConfigs reads isPremiumUser itself.
        loadUserConfigs()
    }
}
