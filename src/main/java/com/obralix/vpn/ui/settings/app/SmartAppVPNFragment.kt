/*
 * Drives a settings screen where the user switches the smart-app VPN mode on or off and picks apps
 * for it, using paged app lists from AppViewModel and app records in AppDatabase. onCreateView
 * inflates the binding, then initControls wires the adapters, the switch and the premium listener
 * before observeViewModel routes LiveData lists into the two RecyclerViews. Checkbox changes reach
 * the database through onAppChecked. In onStop the package set captured at start is compared with
 * the current selection, and startSmartAppVpn is called when that set or the enabled flag differs.
 * Each resume re-checks premium status and usage-access permission.
 */
package com.obralix.vpn.ui.settings.app

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.obralix.vpn.BaseApplication
import com.obralix.vpn.R
import com.obralix.vpn.data.local.db.AppDatabase
import com.obralix.vpn.data.models.App
import com.obralix.vpn.widget.TohSetting
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.SmartAppBinding
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.manager.PremiumManager
import app.settings.AppPrefs
import app.util2.PermissionUtils2
import app.util2.RecyclerViewHelper
import app.util2.UsageAccessHelper
import util.ViewVisibilityUtils
import app.util2.VpnServiceLauncher

@AndroidEntryPoint
class SmartAppVPNFragment :
        HiltSettingsFragment(),
        OnAppCheckedListener,
        PremiumManager.PremiumListener {

    /**
     * Assigned in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: SmartAppBinding

    /**
     * Shown in rvUnslectedApps and nulled in onDestroyView, so every caller goes through ?. and
     * does nothing once the view is gone.
     */
    private var smartAppsAdapter: AppListAdapter? = null
    /**
     * Shown in rvSelectedApps; receives both the usingApps and the allAppsLive lists.
     */
    private var allAppsAdapter: AppListAdapter? = null
    private var appViewModel: AppViewModel? = null
    private var pendingTask: TimerTask? = null
    /**
     * Set just before opening usage-access settings; if permission is granted on the next
     * refreshOnResume, the switch is forced on, then the flag is reset.
     */
    private var returnedFromUsageSettings: Boolean = false
    /**
     * Second element of the keyword pair; while true, usingApps and smartApps updates are dropped
     * so they do not replace what the list is showing.
     */
    private var searchActive: Boolean = false
    private var filterViewModel: KeywordSearchViewModel? = null
    private var toggleState: Boolean = false

    @Inject
    lateinit var appDatabase: AppDatabase

    @Inject
    lateinit var premiumManager: PremiumManager

    /**
     * Read once when the fragment is created; onStop compares it with the current preference to
     * detect a toggle.
     */
    private var smartVpnEnabled = AppPrefs.instance.isSmartAppEnabled
    /**
     * Baseline of selected package names loaded in initControls; replaced by a copy of
     * currentPackages whenever onStop finds a difference.
     */
    private var savedPackages: HashSet<String> = HashSet()
    /**
     * Filled from the database in onStop and cleared after being copied into savedPackages.
     */
    private var currentPackages: HashSet<String> = HashSet()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        mBinding = SmartAppBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initControls()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        premiumManager.removeListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pendingTask?.cancel()
        // Releasing the adapters with the view turns later delayed or async list callbacks into
        // no-ops.
        allAppsAdapter = null
        smartAppsAdapter = null
    }

    private fun initControls() {
        appViewModel = getViewModel(AppViewModel::class.java)
        filterViewModel = getViewModel(KeywordSearchViewModel::class.java)
        smartAppsAdapter =
                AppListAdapter(AppListAdapter.AppType.SMART, this).apply {
                    setAppType(AppListAdapter.AppType.SMART)
                }

        allAppsAdapter =
                AppListAdapter(AppListAdapter.AppType.SMART, this).apply {
                    setAppType(AppListAdapter.AppType.SMART)
                }

        mBinding.rvUnslectedApps.run {
            adapter = smartAppsAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(RecyclerViewHelper.SpacingItemDecoration(2, true))
        }
        mBinding.rvSelectedApps.run {
            adapter = allAppsAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(RecyclerViewHelper.SpacingItemDecoration(2, true))
        }
        mBinding.layoutUsagePermission.btnGrantPermission.setOnClickListener {
            onUsagePermissionClick(it)
        }
        // The switch is set before its listener is attached, so this initial value does not fire
        // onToggled; rlMain is shown only while the mode is on.
        mBinding.tsEnable.checked = AppPrefs.instance.isSmartAppEnabled
        ViewVisibilityUtils.setVisible(mBinding.rlMain, mBinding.tsEnable.checked)
        mBinding.tsEnable.setCheckedChangeListener(object : TohSetting.CheckedChangeListener {
            override fun onToggled(v: View?, isChecked: Boolean, byUser: Boolean) {
                toggleState = byUser
                // Acts only when the new state differs from the stored preference, so programmatic
                // sets that match it do nothing. Example: stored false, user turns it on, so true
                // differs from false, startSmartAppVpn runs, the preference becomes true and
                // rlMain is shown.
                if (isChecked != AppPrefs.instance.isSmartAppEnabled) {
                    VpnServiceLauncher.instance.startSmartAppVpn(requireContext())
                    AppPrefs.instance.isSmartAppEnabled = isChecked
                    ViewVisibilityUtils.setVisible(mBinding.rlMain, isChecked)
                }
            }
        })

        // Builds the baseline off the click path; null rows and rows with no package name are
        // skipped.
        lifecycleScope.launch {
            appDatabase.getAppDao().getSelectedApps()?.forEach {
                if (it != null) {
                    it.package_name?.let { packageName -> savedPackages.add(packageName) }
                }
            }
        }

        // Paired with removeListener in onDestroy.
        premiumManager.addListener(this)
    }

    private fun observeViewModel() {
        appViewModel?.usingApps?.observe(viewLifecycleOwner, {
            submitAppListWithEmpty(it)
        })

        appViewModel?.smartApps?.observe(viewLifecycleOwner, {
            submitSmartAppList(it)
        })

        appViewModel?.smartAppsLive?.observe(viewLifecycleOwner, {
            submitSmartAppListNoCheck(it)
        })
        appViewModel?.allAppsLive?.observe(viewLifecycleOwner, {
            submitAllAppList(it)
        })
        // The flag is stored before search runs, so list updates that follow already see the new
        // search state; the keyword is trimmed first.
        filterViewModel?.keywordLiveData?.observe(viewLifecycleOwner, {
            searchActive = it.second
            appViewModel?.search(it.first.trim())
        })
    }

    private fun updateProgressVisibility(visible: Boolean) {
        // Skips the view change while the fragment is being removed, because these calls can
        // arrive from a delayed Handler post.
        if (!isRemoving) {
            ViewVisibilityUtils.setVisible(mBinding.pbMoreApp, visible)
        }
    }

    /**
     * Looks up the stored record by package name and does nothing if none is found. Checking an
     * app whose record is not selected first asks for confirmation on the main thread; confirming
     * updates the record flags and passes it to the DAO, while cancelling flips the in-memory app
     * back and redraws it in both adapters. Any other change writes is_smart_app at once. Writes
     * run in GlobalScope on IO, so they are not cancelled with the fragment.
     */
    override fun onAppChecked(app: App, position: Int, checked: Boolean) {
        lifecycleScope.launch {
            appDatabase.getAppDao().findByName(app.package_name)?.let {
                if (checked && !it.is_selected) {
                    withContext(Dispatchers.Main) {
                        showConfirmDialog(
                                getString(R.string.this_app_not_enable),
                                { dialog, which ->
                                    GlobalScope.launch(Dispatchers.IO + BaseApplication.exceptionHandler) {
                                        it.is_selected = true
                                        it.is_smart_app = checked
                                        appDatabase.getAppDao().deleteApp(it)
                                    }
                                },
                                { dialog, i ->
                                    // cancel
                                    app.is_smart_app = !checked
                                    allAppsAdapter?.updateApp(app)
                                    smartAppsAdapter?.updateApp(app)
                                }
                        )
                    }
                } else {
                    GlobalScope.launch(Dispatchers.IO + BaseApplication.exceptionHandler) {
                        it.is_smart_app = checked
                        appDatabase.getAppDao().deleteApp(it)
                    }
                }
            }
        }
    }

    /**
     * Public so the host activity can refresh this tab; returnedFromUsageSettings is reset last so
     * updateUsagePermissionView still sees it.
     */
    fun refreshOnResume() {
        if (!isAdded) return
        showPremiumUpgradeDialog()
        updateUsagePermissionView()
        returnedFromUsageSettings = false
    }

    override fun onResume() {
        super.onResume()
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // AppsActivity.
        if ((requireActivity() as AppsActivity).isSmartVpnTabSelected()) {
            refreshOnResume()
        }
    }

    override fun onStop() {
        super.onStop()
        // Size equality plus containsAll amounts to set equality. Example: saved {a,b}, current
        // {a,b,c}: sizes 2 and 3 differ, so saved becomes {a,b,c}, current is cleared and
        // startSmartAppVpn is called on the main thread.
        GlobalScope.launch(Dispatchers.IO + BaseApplication.exceptionHandler) {
            appDatabase.getAppDao().getSelectedApps()?.forEach {
                currentPackages.add(it.package_name)
            }

            if (smartVpnEnabled == AppPrefs.instance.isSmartAppEnabled &&
                    savedPackages.size == currentPackages.size &&
                    savedPackages.containsAll(currentPackages)
            ) {
                return@launch
            } else {
                savedPackages = currentPackages.clone() as HashSet<String>
                currentPackages.clear()
                withContext(Dispatchers.Main) {
                    VpnServiceLauncher.instance.startSmartAppVpn(requireContext())
                }
            }
        }
    }

    override fun onPremiumChanged(isPremium: Boolean) {
        // The callback is moved to the main thread before any view is touched.
        lifecycleScope.launch(Dispatchers.Main) {
            showPremiumUpgradeDialog()
        }
    }

    // Shows the stored smart-app flag on the switch; losing premium clears that flag.
    private fun refreshState() {
        mBinding.tsEnable.checked = AppPrefs.instance.isSmartAppEnabled
    }

    private fun showPremiumUpgradeDialog() {
        refreshState()
        // The activity is captured before the coroutine starts; after the 200 ms delay isAdded is
        // checked again, since the fragment may have detached while waiting. Confirming opens the
        // upgrade flow; dismissing closes the whole activity.
        if (!isPremiumUser && isAdded) {
            val appsActivity = activity as AppsActivity
            lifecycleScope.launch(Dispatchers.Main) {
                delay(200)
                if (isAdded) {
                    val message = getString(R.string.this_is_premium_feature)
                    val okButton = getString(R.string.upgrade_button_text)
                    showMessageDialog(
                            message,
                            okButton,
                            { dialog, which ->
                                dialog.cancel()
                                openUpgradePremium()
                            },
                            { dialog, which -> appsActivity.finish() }
                    )
                }
            }
        }
    }

    private fun submitAllAppList(list: PagedList<App>) {
        allAppsAdapter?.submitList(list)
        showMoreAppProgressDelayed(false, 1000)
    }

    private fun submitAppListWithEmpty(list: PagedList<App>?) {
        // The empty label follows the list size even during a search, but the list itself is
        // submitted only when no search is active.
        ViewVisibilityUtils.setVisible(mBinding.tvSmartAppEmpty, list!!.size == 0)
        if (searchActive) return
        allAppsAdapter?.submitList(list)
    }

    private fun submitSmartAppList(list: PagedList<App>) {
        if (searchActive) return
        smartAppsAdapter?.submitList(list)
        showMoreAppProgressDelayed(false, 1000)
    }

    private fun submitSmartAppListNoCheck(list: PagedList<App>) {
        // Submits whatever the value of searchActive is.
        smartAppsAdapter?.submitList(list)
        showMoreAppProgressDelayed(false, 1000)
    }

    private fun showMoreAppProgressDelayed(show: Boolean, delay: Long) {
        // Hides the progress bar after the given delay on the main looper; the posted runnable is
        // never removed, so updateProgressVisibility carries the guard.
        Handler(Looper.getMainLooper())
                .postDelayed({ updateProgressVisibility(show) }, delay)
    }

    private fun onUsagePermissionClick(view: View) {
        // The flag is set before leaving so the return trip can be recognised in refreshOnResume.
        returnedFromUsageSettings = true
        ActivityUtils.startActivity(UsageAccessHelper.instance.usageAccessSettingsIntent())
    }

    // check permission usage
    private fun updateUsagePermissionView() {
        // Stops when detached or when the activity is finishing or destroyed, because
        // requireActivity and the binding would not be usable then.
        if (activity == null) return
        if (requireActivity().isFinishing || requireActivity().isDestroyed) {
            return
        }
        if (PermissionUtils2.hasUsageStatsPermission(requireActivity())) {
            if (returnedFromUsageSettings) {
                mBinding.tsEnable.checked = true
            }
            ViewVisibilityUtils.show(mBinding.rlContainer)
            ViewVisibilityUtils.hide(mBinding.layoutUsagePermission.llUsagePermision)
        } else {
            ViewVisibilityUtils.hide(mBinding.rlContainer)
            ViewVisibilityUtils.show(mBinding.layoutUsagePermission.llUsagePermision)
        }
    }
}
