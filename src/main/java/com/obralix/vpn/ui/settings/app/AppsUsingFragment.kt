/*
 * Shows a paged list of apps for per-app VPN use, with a master switch that selects or deselects
 * every app and a title giving how many are chosen. Lists from AppViewModel flow into
 * AppListAdapter, and each item's check event comes back through onAppChecked, which writes the
 * selection to the app table through AppDao. A set of package names is read from the DAO when the
 * controls are set up and read again in onPause; VpnServiceLauncher is notified only when the two
 * sets differ. Keyword pairs from KeywordSearchViewModel drive the search and can pause list
 * updates through isUpdating.
 */
package com.obralix.vpn.ui.settings.app

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.obralix.vpn.BaseApplication
import com.obralix.vpn.R
import com.obralix.vpn.data.local.db.AppDatabase
import com.obralix.vpn.data.models.App
import com.obralix.vpn.widget.TohSetting
import app.databinding2.AppsUsingBinding
import app.settings.AppPrefs
import app.util2.RecyclerViewHelper
import app.util2.VpnServiceLauncher
import utils.ViewUtils
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.TimerTask

class AppsUsingFragment : AppsFragmentBase(), OnAppCheckedListener {
    private lateinit var binding: AppsUsingBinding
    private var adapter: AppListAdapter? = null
    /**
     * Set from the second element of each keyword pair; while true, showApps drops incoming lists
     * so the adapter keeps what it already shows.
     */
    private var isUpdating = false
    /**
     * Package names read from getAllApps in initControls; onPause compares a fresh read against
     * this set and replaces it when they differ.
     */
    private var savedPackages = HashSet<String>()
    /**
     * Scratch set filled during each onPause pass and cleared at the end of that pass.
     */
    private var selectedPackages = HashSet<String>()
    var appViewModel: AppViewModel? = null
        private set
    private var settingsViewModel: KeywordSearchViewModel? = null
    /**
     * Debounces usingAppsLive updates. It is assigned in onViewCreated after observeViewModel,
     * which works because observers on viewLifecycleOwner receive values only once the view
     * lifecycle is started.
     */
    lateinit var handler: Handler

    private var timerTask: TimerTask? = null

    lateinit var appDatabase: AppDatabase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AppsUsingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timerTask?.cancel()
        // With the adapter null, later adapter?. calls, such as a delayed submitList, do nothing
        // after the view is gone.
        adapter = null
    }

    fun initControls() {
        adapter = AppListAdapter(AppListAdapter.AppType.USING, this)
        adapter!!.setAppType(AppListAdapter.AppType.USING)
        binding.rvApps.adapter = adapter
        binding.rvApps.layoutManager = LinearLayoutManager(binding.rvApps.context, RecyclerView.VERTICAL, false)
        binding.rvApps.addItemDecoration(RecyclerViewHelper.SpacingItemDecoration(2, true))

        // Starts unchecked; the count observer in observeViewModel sets the real state once both
        // counts are known.
        binding.tsEnable.checked = false;
        binding.tsEnable.setCheckedChangeListener(object : TohSetting.CheckedChangeListener {
            override fun onToggled(toggleableView: View?, isChecked: Boolean, fromUser: Boolean) {
                AppPrefs.instance.setAutoStart(isChecked)
                // fromUser guards the bulk change so that setting checked from code never selects
                // or deselects every app; the auto-start preference is stored in both cases.
                if (fromUser) {
                    updateAllSelection(isChecked)
                }
            }
        })
        lifecycleScope.launch {
            // Rows or package names that are null are skipped.
            appDatabase.getAppDao().getAllApps()?.forEach {
                it?.package_name?.let { it1 ->
                    savedPackages.add(it1)
                }
            }
        }
    }

    fun observeViewModel() {
        if (!isAdded)
            return
        appViewModel = getViewModel(AppViewModel::class.java)
        settingsViewModel = getViewModel(KeywordSearchViewModel::class.java)
        appViewModel?.loading?.observe(viewLifecycleOwner) { isLoading: Boolean ->
            setLoading(isLoading,
                    500)
        }
        // removeCallbacksAndMessages(null) drops any pending showApps on this handler, so lists
        // arriving 40 ms apart are shown once, 100 ms after the last one.
        appViewModel?.usingAppsLive?.observe(viewLifecycleOwner) { apps: PagedList<App>? ->
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                showApps(apps)
            }, 100)
        }
        // Smart-app lists go straight to the same adapter, bypassing the debounce and the
        // isUpdating check.
        appViewModel?.smartAppsLive?.observe(viewLifecycleOwner) { apps: PagedList<App>? ->
            onAppsLoaded(apps)
        }
        settingsViewModel?.keywordLiveData?.observe(viewLifecycleOwner) { pair: Pair<String, Boolean> ->
            appViewModel?.search(pair.first.trim())
            isUpdating = pair.second
        }

        val usingCount = appViewModel?.usingCount
        val allCount = appViewModel?.allCount
        if (usingCount != null || allCount != null) {
            // Merges both counts into one pair so the switch changes only when both are known; for
            // example, 5 of 12 gives a title with 5 and an unchecked switch, while 12 of 12 checks
            // it.
            val countMediator = MediatorLiveData<Pair<Int?, Int?>>()
            var usingCountValue: Int? = null
            var allCountValue: Int? = null
            countMediator.value = Pair(usingCountValue, allCountValue)
            countMediator.addSource(usingCount!!) { count ->
                usingCountValue = count
                countMediator.value = Pair(usingCountValue, allCountValue)
            }
            countMediator.addSource(allCount!!) { count ->
                allCountValue = count
                countMediator.value = Pair(usingCountValue, allCountValue)
            }
            countMediator.observe(viewLifecycleOwner) { pair ->
                pair?.takeIf { it.first != null && it.second != null }?.let {
                    binding.tsEnable.title = getString(R.string.use_vpn_for) + " " + it.first!! + getString(R.string.apps_one)
                    binding.tsEnable.checked = it.first!! == it.second!!
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Runs on GlobalScope with the application's exception handler, so the comparison
        // continues after the fragment leaves the resumed state.
        GlobalScope.launch(Dispatchers.IO + BaseApplication.exceptionHandler) {
            appDatabase.getAppDao().getAllApps()?.forEach {
                it?.package_name?.let { it1 ->
                    selectedPackages.add(it1)
                }
            }
            // Sets count as changed unless they match exactly; saved {a, b} against selected {a,
            // c} has equal sizes but fails containsAll, so it is a change.
            val isChanged = !(savedPackages.size == selectedPackages.size && savedPackages.containsAll(selectedPackages))
            Timber.d("onPause : $isChanged")

            // Notify the VPN side only when the selected apps changed
            if (isChanged) {
                // A copy is stored because selectedPackages is cleared a few lines below.
                savedPackages = selectedPackages.clone() as HashSet<String>
                withContext(Dispatchers.Main) {
                    VpnServiceLauncher.instance.notifyAppUsingVpn(requireContext())
                }
            }
            selectedPackages.clear()
        }
    }

    override fun onAppChecked(app: App, position: Int, checked: Boolean) {
        lifecycleScope.launch {
            // Nothing happens when the package has no row in the database.
            val dbApp = appDatabase.getAppDao().findByPackage(app.package_name)

            dbApp?.let {
                // Nếu là SmartApp và bỏ chọn -> thông báo
                if (!checked && it.is_smart_app) {
                    withContext(Dispatchers.Main) {
                        showConfirmDialog(
                            getString(R.string.this_app_using_smart_app),
                            object : MaterialDialog.SingleButtonCallback {
                                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                                    GlobalScope.launch(Dispatchers.IO + BaseApplication.exceptionHandler) {
                                        // Confirming clears the smart flag as well as the
                                        // selection, so the row stops being treated as a smart
                                        // app.
                                        it.is_smart_app = false;
                                        it.is_selected = checked;
                                        appDatabase.getAppDao().updateApp(it)
                                    }
                                }
                            },
                            object : MaterialDialog.SingleButtonCallback {
                                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                                    // Cancelling puts the item back in its earlier checked state
                                    // in the adapter and leaves the database untouched.
                                    app.is_selected = !checked
                                    adapter?.updateApp(app)
                                }
                            }
                        )
                    }
                } else {
                    GlobalScope.launch(Dispatchers.IO + BaseApplication.exceptionHandler) {
                        it.is_selected = checked;
                        appDatabase.getAppDao().updateApp(it)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Controls come first because observeViewModel writes into the adapter and the switch that
        // initControls sets up.
        initControls()
        observeViewModel()
        handler = Handler(Looper.getMainLooper())
    }

    private fun showEmptyState(empty: Boolean) {
        ViewUtils.setVisible(binding.layoutEmpty.frDataEmpty, empty)
    }

    private fun showApps(apps: PagedList<App>?) {
        if (!isUpdating) {
            Timber.d("showAppsPaged - %s", apps?.size)
            val lm = binding.rvApps.layoutManager
            // Layout state is saved before the new list is submitted and restored afterwards, so
            // the scroll position survives the update.
            val state = lm?.onSaveInstanceState()

            adapter?.submitList(apps)

            binding.rvApps.layoutManager?.onRestoreInstanceState(state)
            setLoading(false, 0)
            // The empty view shows only for a non-null list with no items; a null list hides it.
            showEmptyState(apps != null && apps.size == 0)
        }
    }

    private fun setLoading(loading: Boolean, delay: Long) {
        // Posted to the main looper, so background coroutines such as the IO block in
        // updateAllSelection can call it. The isRemoving check skips the change while the fragment
        // is being removed.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isRemoving) {
                ViewUtils.setVisible(binding.frLoading, loading)
            }
        }, delay.toLong())
    }

    private fun onAppsLoaded(apps: PagedList<App>?) {
        adapter?.submitList(apps)

        showEmptyState(apps != null && apps.isEmpty())
        setLoading(false, 500)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Shows the spinner at once, then updates every row on the IO dispatcher. Selecting applies at
     * once, while deselecting may first ask for confirmation.
     */
    private fun updateAllSelection(select: Boolean) {
        setLoading(true, 0)
        lifecycleScope.launch(Dispatchers.IO) {
            if (select) {
                setLoading(false, 0)
                appDatabase.getAppDao().selectAll(select)
            } else if (appDatabase.getAppDao().countSelected() > 0) {
                withContext(Dispatchers.Main) {
                    showConfirmDialog(
                        getString(R.string.all_app_using_smart_app),
                        object : MaterialDialog.SingleButtonCallback {
                            override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                                lifecycleScope.launch(Dispatchers.IO) {
                                    appDatabase.getAppDao().deselectAll()
                                }
                            }
                        },
                        object : MaterialDialog.SingleButtonCallback {
                            override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                                // Declining hides the spinner and turns the switch back on, since
                                // no app was deselected.
                                setLoading(false, 0)
                                binding.tsEnable.checked = true
                            }
                        }
                    )
                }
            } else {
                setLoading(false, 0)
                appDatabase.getAppDao().selectAll(false)
            }
        }
    }
}
