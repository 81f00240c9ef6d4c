/*
 * Shows free and VIP servers in two tabs, lets the user sort each tab and pick a server, then
 * fetches that server's VPN config and hands it back as the activity result. onCreate sets up the
 * views, reads the saved sort choices and loads the list. The response is split into free and VIP
 * collections, and each goes into its own ServerAdapter, which is sorted with the settings for its
 * tab. Picking a group pings its servers and keeps the lowest result, while the auto-select row
 * asks VpnUtils.getNearestServer instead. Both connect paths end in fetchConfig, which on success
 * returns the server JSON and the connect flag and finishes.
 */
package com.obralix.vpn.ui.servers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.obralix.vpn.BaseApplication
import com.obralix.vpn.R
import com.obralix.vpn.data.models.GroupServer
import com.obralix.vpn.data.models.Server
import com.obralix.vpn.ui.main.MainActivity
import com.obralix.vpn.ui.settings.SettingActivity
import com.obralix.vpn.ui.subscription.upgrade.UpgradePremiumActivity
import app.databinding2.ActivityServersBinding
import app.databinding2.SortDialogBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.common.DebugLog
import app.network.ApiClient
import app.network.DataManager
import ping.Pinger
import selection.ServerSelection
import app.settings.AppPrefs
import app.speedtest.model.PingObject
import utils.ViewUtils
import app.util2.VpnUtils
import com.obralix.vpn.data.models.api.InstanceBaseParam

/**
 * Sort state is kept as one field and direction pair per tab. tabPosition decides which pair and
 * which adapter every sort call reads.
 */
class VPNServerActivity : VPNServerActivityBase(), View.OnClickListener, ServerAdapter.ServerSelectedListener {
    private lateinit var binding: ActivityServersBinding
    private var serverAdapter: ServerAdapter? = null
    /**
     * Free-tab direction: 0 means ascending and any other value means descending, as read by
     * getSortIconRes and showSortDialog.
     */
    private var sortDirection: Int = 0
    /**
     * Free-tab sort field: 0 sorts by name and any other value by speed.
     */
    private var sortField: Int = 0
    /**
     * Built in handleResponseData and null until the first load finishes, so sort calls reach it
     * through safe calls.
     */
    private var vipServerAdapter: ServerAdapter? = null
    private var vipSortDirection: Int = 0
    private var vipSortField: Int = 0
    @Inject
    lateinit var mRetrofitManager: ApiClient

    @Inject
    lateinit var dataManager: DataManager

    /**
     * Full list from the last response, with free and VIP servers together. Auto-select searches
     * it for premium users. A response whose data is null leaves the previous list in place.
     */
    private var servers: List<Server> = emptyList()
    private var tabPosition = 0
    /**
     * Position 0 is the free tab, and any other position is treated as the VIP tab.
     */
    private val isFirstTab get() = tabPosition == 0

    /**
     * Runs on IO and pings each server once, reading ping.result after the call. The group must
     * not be empty because first() throws on an empty list. Only a strictly lower result replaces
     * min, so results 80, 40, 40 keep the second server. If no result is below Int.MAX_VALUE, the
     * first server stays. fetchConfig gets connect false, so auto-select is cleared on success.
     */
    private fun connectFastestServer(group: GroupServer) {
        showAlertDialog(getString(R.string.msg_get_vpn_config))
        lifecycleScope.launch(Dispatchers.IO + BaseApplication.exceptionHandler) {
            // Ping every server of the group and keep the one with the lowest result
            var fastestItem: Server = group.list.first()
            var min = Int.MAX_VALUE
            val pinger = Pinger()
            group.list.forEach {
                val ping = PingObject(it.ip, 1, 0)
                pinger.ping(ping)

                if (min > ping.result) {
                    min = ping.result
                    fastestItem = it
                }
            }
            fetchConfig(fastestItem, false)
        }

    }

    /**
     * With no connection it shows a non-cancelable dialog whose button closes the activity, and it
     * stops there. Otherwise it shows progress and loads. A null API or null response ends in the
     * same kind of closing dialog. Any exception becomes handleResponseData(null, null), which
     * does the same. Pull-to-refresh also calls this.
     */
    private fun loadServerList() {
        if (!NetworkUtils.isConnected()) {
            showAlertDialogWithoutCancel(getString(R.string.txt_msg_no_internet)) { _, _ -> finish() }
            return
        }

        showAlertDialog(getString(R.string.msg_get_list_server) + "...")

        getCoroutineScope().launch {
            try {
                val res = mRetrofitManager.getApi()?.server(InstanceBaseParam.INSTANCE)
                if (res == null) {
                    lifecycleScope.launch(Dispatchers.Main + BaseApplication.exceptionHandler) {
                        dismissAlertDialog()
                        showAlertDialogWithoutCancel(getString(R.string.txt_error_load_vnp_server_list)) { _, _ -> finish() }
                    }
                    return@launch
                }
                res.data?.let {
                    servers = it
                }
                // result.first becomes the free list and result.second the VIP list. Partitioning
                // uses res even when res.data was null.
                val result = VpnUtils.partitionServersByVip(res)
                handleResponseData(result.first, result.second)
            } catch (ex: Exception) {
                handleResponseData(null, null)
                DebugLog.logException(ex)
            }
        }

    }

    /**
     * A null list, or both lists empty, shows the error dialog that finishes the activity. A
     * single empty list is accepted, and its tab just shows no rows.
     */
    private suspend fun handleResponseData(listFree: Collection<Server>?, listVip: Collection<Server>?) {
       if (listFree == null || listVip == null) {
           withContext(Dispatchers.Main) {
               dismissAlertDialog()
               showAlertDialogWithoutCancel(getString(R.string.txt_error_load_vnp_server_list)) { _, _ -> finish() }
           }
           return
       } else if (listFree.isEmpty() && listVip.isEmpty()) {
           withContext(Dispatchers.Main) {
               dismissAlertDialog()
               showAlertDialogWithoutCancel(getString(R.string.txt_error_load_vnp_server_list)) { _, _ -> finish() }
           }
           return
       }
        // The selected server is read from the database before switching to the main thread.
        val selectedServer = appDatabase.getServerDao().findSelected()
        val isServerVpnSelected = selectedServer?.isServerVip ?: false
        val isAutoServerSelected = binding.rbAutoServer.isChecked
        // With auto-select checked, neither adapter marks a country. Otherwise only the list
        // matching the selected server's VIP flag gets its country_code, and the other gets an
        // empty string. Example: a selected VIP server with code DE and auto off gives free "" and
        // VIP "DE".
        val freeServerSelectedCode = if (!isServerVpnSelected && !isAutoServerSelected) selectedServer?.country_code ?: "" else ""
        val vipServerSelectedCode = if (isServerVpnSelected && !isAutoServerSelected) selectedServer?.country_code ?: "" else ""

        withContext(Dispatchers.Main) {
            dismissAlertDialog()
            // Each load creates new adapters and replaces the old ones, so a refresh rebuilds both
            // lists from scratch.
            binding.rvServer.layoutManager = LinearLayoutManager(this@VPNServerActivity)
            serverAdapter = ServerAdapter(freeServerSelectedCode,listFree, this@VPNServerActivity, false).also {
                binding.rvServer.adapter = it
            }
            binding.rvServerVip.layoutManager = LinearLayoutManager(this@VPNServerActivity)
            vipServerAdapter = ServerAdapter(vipServerSelectedCode, listVip, this@VPNServerActivity, true).also {
                binding.rvServerVip.adapter = it
            }
            setLoading(false)
            // Sorts only the visible tab's adapter. The other adapter is sorted when its tab is
            // selected.
            updateSortState()
        }

    }

    /**
     * Back, option, auto-select and filter all use this activity as click listener, and onClick
     * tells them apart by view id. The auto radio starts from the saved preference.
     */
    private fun setupViews() {
        binding.toolbar.title.text = getString(R.string.title_servers)
        binding.toolbar.backButton.setOnClickListener(this)
        binding.toolbar.optionButton.setOnClickListener(this)
        ViewUtils.show(binding.toolbar.optionButton)

        binding.viewAutoSelect.setOnClickListener(this)
        binding.llFilter.setOnClickListener(this)
        binding.rbAutoServer.isChecked = AppPrefs.instance.isServerAutoSelected
        // Switching tabs swaps which RecyclerView is shown. It then reruns updateSortState, so the
        // label, icon and adapter order follow the new tab.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tabPosition = tab?.position ?: 0
                if (isFirstTab) {
                    ViewUtils.show(binding.rvServer)
                    ViewUtils.hide(binding.rvServerVip)
                } else{
                    ViewUtils.hide(binding.rvServer)
                    ViewUtils.show(binding.rvServerVip)
                }
                updateSortState()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

        })

        binding.swServer.setOnRefreshListener {
            loadServerList()
        }
    }

    /**
     * Runs after setupViews and before loadServerList in onCreate, so the first updateSortState
     * already uses the saved choices.
     */
    private fun loadSortSettings() {
        AppPrefs.instance.run {
            sortDirection = serverOrder
            sortField = serverSort

            vipSortDirection = serverVipOrder
            vipSortField = serverVipSort
        }
    }

    /**
     * Checks the radios from the current tab's fields: 0 checks by-name or ascending, and any
     * other value checks by-speed or descending. Pressing OK runs applySortSelection with this
     * dialog.
     */
    private fun showSortDialog() {
        val dialog = MaterialDialog.Builder(this)
            .positiveColorRes(R.color.green)
            .positiveText(R.string.action_ok)
            .onPositive { dialog, _ ->
                applySortSelection(dialog)
            }
            .customView(R.layout.layout_sort, true)
            .build()

        val bindingSortLayout = SortDialogBinding.bind(dialog.customView!!)

        if (isFirstTab) {
            if (sortField == 0) bindingSortLayout.byName.isChecked = true
            else bindingSortLayout.bySpeed.isChecked = true

            if (sortDirection == 0) bindingSortLayout.ascending.isChecked = true
            else bindingSortLayout.descending.isChecked = true
        } else {
            if (vipSortField == 0) bindingSortLayout.byName.isChecked = true
            else bindingSortLayout.bySpeed.isChecked = true

            if (vipSortDirection == 0) bindingSortLayout.ascending.isChecked = true
            else bindingSortLayout.descending.isChecked = true
        }

        dialog.show()
    }

    /**
     * Reads the same custom view again: unchecked ascending gives 1 and unchecked byName gives 1.
     * Only changed values are saved, under the free or VIP keys for the current tab. Example: on
     * the VIP tab, choosing speed descending over name ascending sets both vip fields to 1 and
     * saves both.
     */
    private fun applySortSelection(dialog: MaterialDialog): Unit = dialog.run {
        val bindingSortLayout = SortDialogBinding.bind(customView!!)

        val newSortDirection = if (bindingSortLayout.ascending.isChecked) 0 else 1
        val newSortField = if (bindingSortLayout.byName.isChecked) 0 else 1

        if (isFirstTab) {
            if (sortField != newSortField) {
                sortField = newSortField
                AppPrefs.instance.serverSort = newSortField
            }

            if (sortDirection != newSortDirection) {
                sortDirection = newSortDirection
                AppPrefs.instance.serverOrder = newSortDirection
            }
        } else {
            if (vipSortField != newSortField) {
                vipSortField = newSortField
                AppPrefs.instance.serverVipSort = newSortField
            }

            if (vipSortDirection != newSortDirection) {
                vipSortDirection = newSortDirection
                AppPrefs.instance.serverVipOrder = newSortDirection
            }
        }

        updateSortState()
    }

    /**
     * Before the first load the adapters are null, so only the label and icon change. The label
     * reads speed when the field is nonzero and name when it is 0.
     */
    private fun updateSortState() {
        if (isFirstTab)
            serverAdapter?.sortGroups(sortField, sortDirection)
        else
            vipServerAdapter?.sortGroups(vipSortField, vipSortDirection)

        binding.tvSortSpeed.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, getSortIconRes(), 0)
        binding.tvSortSpeed.text = getText(
            if (isFirstTab) {
                if (sortField != 0) R.string.speed else R.string.lbl_name
            } else {
                if (vipSortField != 0) R.string.speed else R.string.lbl_name
            }
        )
    }

    /**
     * Returns the up-arrow drawable when the current tab's direction is 0 and the down arrow
     * otherwise.
     */
    private fun getSortIconRes(): Int {
        val isAsc = if (isFirstTab) sortDirection == 0 else vipSortDirection == 0
        return if (isAsc) R.drawable.ic_updown_up_hightlight else R.drawable.ic_updown_down_hightlight
    }

    private fun setLoading(loading: Boolean) {
        binding.swServer.isRefreshing = loading
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.toolbar.backButton.id -> finish()

            // If auto is already checked, this only closes the activity. Otherwise it looks for
            // the nearest server and fetches its config with connect true.
            binding.viewAutoSelect.id -> {
                if (!binding.rbAutoServer.isChecked) {
                    lifecycleScope.launch(Dispatchers.Main + BaseApplication.exceptionHandler) {
                        // Premium users search the full list including VIP servers, and others
                        // search only the free adapter's servers.
                        val listCurrentTab = if (AppPrefs.instance.isPremiumPurchased) servers else serverAdapter?.getServers()
                        // With nothing to search, auto-select stays off and no config request
                        // starts.
                        if (listCurrentTab.isNullOrEmpty()) {
                            binding.rbAutoServer.isChecked = false
                            AppPrefs.instance.isServerAutoSelected = false
                            dismissAlertDialog()
                        } else {
                            showAlertDialog(getString(R.string.msg_get_vpn_config))
                            withContext(Dispatchers.IO) {
                                // The lookup runs on IO. A null result closes the progress dialog
                                // and turns the auto-select preference off.
                                val server = VpnUtils.getNearestServer(listCurrentTab.toList())
                                withContext(Dispatchers.Main) {
                                    server?.let {
                                        fetchConfig(server, true)
                                    } ?: run {
                                        dismissAlertDialog()
                                        AppPrefs.instance.isServerAutoSelected = false
                                    }
                                }
                            }
                        }
                    }
                } else finish()
            }

            binding.llFilter.id -> {
                showSortDialog()
            }

            binding.toolbar.optionButton.id -> {
                startActivity(Intent(this, SettingActivity::class.java))
            }
        }
    }

    /**
     * The binding must be inflated before setupViews, and sort settings must be read before
     * loading starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityServersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        loadSortSettings()
        loadServerList()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    /**
     * Only a VIP group with connect true needs the purchase check. A non-premium user gets a
     * confirm dialog offering the upgrade screen, and nothing connects. With connect false the
     * activity closes without setting a result.
     */
    override fun onServerSelected(groupServer: GroupServer, connect: Boolean) {
        if (connect && groupServer.isServerVip) {
            if (!AppPrefs.instance.isPremiumPurchased) {
                showConfirmDialog(getString(R.string.premium_upgrade_message),
                    { _, _ ->
                        startActivity(Intent(this, UpgradePremiumActivity::class.java))
                    },
                    { dialog, _ -> dialog.cancel() })
                return
            }
        }

        if (connect) connectFastestServer(groupServer) else finish()
    }

    /**
     * The request starts on IO and its callback result is handled on Main. An empty config shows a
     * toast, with err 408 mapped to the subscription message and any other code to the generic
     * failure, and the activity stays open. A non-empty config is saved in a separate IO job,
     * marked in the free adapter, attached to the server and returned. The progress dialog is
     * dismissed in both branches.
     */
    private fun fetchConfig(server: Server, connect: Boolean) {
        lifecycleScope.launch(Dispatchers.IO + BaseApplication.exceptionHandler) {
            try {
                dataManager.getServerConfig(server) { err, config ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (config.isEmpty()) {
                            ToastUtils.showShort(
                                if (err == 408) R.string.err_need_purchase_sub_for_user else R.string.err_get_server_config_fail
                            )
                        } else {
                            GlobalScope.launch(Dispatchers.IO + BaseApplication.exceptionHandler) {
                                appDatabase.getServerDao().updateServer(server)
                            }
                            AppPrefs.instance.isServerAutoSelected = connect
                            serverAdapter?.selectCountry(server)
                            server.vpnConfig = config

                            val data = Intent()
                            // The caller receives the server as JSON with vpnConfig already filled
                            // in, plus the connect flag. AppPrefs.instance.isServerAutoSelected is set to the
                            // same flag.
                            data.putExtra(MainActivity.KEY_SERVER_SELECTED_DATA, GsonUtils.toJson(server))
                            data.putExtra(MainActivity.KEY_SERVER_AUTO_SELECTED_DATA, connect)
                            setResult(Activity.RESULT_OK, data)
                            finish()
                        }

                        dismissAlertDialog()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                DebugLog.logException(e)
                BaseApplication.instance.let {
                    ServerSelection.clearSelected(server.id)
                }

                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(R.string.err_get_server_config_fail)
                    dismissAlertDialog()
                }
            }
        }
    }

    /**
     * Supplies the banner ad container from this layout as rootLayout.
     */
    override val rootLayout: ViewGroup?
        get() = binding.bannerAds.adContainer

}
