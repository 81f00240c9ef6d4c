/*
 * Shows the data-usage breakdown for one ServerRecord passed in through the Intent, once usage
 * access and phone-state permission are in place. onCreate builds a DataUsedDetailViewModel over a
 * DataUsedDetailTask, sets up the list, reads the extras and then registers the observers. The
 * permissionGranted LiveData starts the scan, and the scanning, loading and trafficList LiveData
 * drive the progress, message and list views. onPause marks the scan as paused by the OS so
 * onResume can restart it. The Launcher companion writes the two extra keys that loadIntentData
 * reads back.
 */
package com.obralix.speedtest.ui.tools.dataused.details

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import data.usage.DataUsageAdapter
import app.AppColors
import app.AppConstants
import app.AppStrings
import app.network2.NetworkAwareActivity
import constants.Constants
import app.databinding.DataUsedDetailBinding
import dialogs.DataUsedDialogFragment
import app.speedtest.model.ServerRecord
import app.util.PermissionUtils2

class DataUsedDetailActivity : NetworkAwareActivity(), View.OnClickListener {
    private lateinit var mBinding: DataUsedDetailBinding
    private lateinit var mAdapter: DataUsageAdapter
    private lateinit var mDataModel: DataUsedDetailViewModel
    /**
     * Assigned only in loadIntentData, and only when usage access is granted; until then it is
     * uninitialised.
     */
    private lateinit var trafficStats: ServerRecord
    /**
     * Defaults to 0 when the extra is absent; the same value picks the toolbar title and is passed
     * to every startScan call.
     */
    private var itemPosition: Long = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataUsedDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mDataModel = DataUsedDetailViewModel(
            DataUsedDetailTask(
                this
            )
        )

        // The adapter must exist before onResume, which calls mAdapter.hasItems; the observers are
        // registered last, after loadIntentData has read trafficStats for startScan.
        setupRecyclerView()
        loadIntentData()
        setupObservers()
    }

    override fun onResume() {
        super.onResume()
        // Restart a scan interrupted by the system unless results are already shown
        if (mDataModel.state === DataUsedDetailViewModel.ScanState.PAUSE_BY_OS &&
            mDataModel.hasPhoneStatePermission() && !mAdapter.hasItems()
        ) {
            mDataModel.startScan(trafficStats, itemPosition)
        }
        // This runs on every resume, so the message comes back after returning from system
        // settings without granting the permission.
        if (!mDataModel.hasPhoneStatePermission()) {
            showPermissionMessage()
        }
    }

    override fun onDestroy() {
        // The view model is told about the teardown before the superclass runs its own
        // destruction.
        mDataModel.markDestroyed()
        super.onDestroy()
    }

    override fun onPause() {
        mDataModel.markPausedByOs()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result goes to the view model along with this activity; the scan itself only starts
        // from the permissionGranted observer.
        mDataModel.onPermissionResult(requestCode, permissions, grantResults, this)
    }

    override fun onClick(v: View) {
        if (v.id == mBinding.toolbar.btnBack.id) {
            finish()
        } else if (v.id == mBinding.buttonAccessSetting.id) {
            // Opens this app's own system details screen, identified by a "package" URI built from
            // packageName.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)
        } else if (v.id == mBinding.tabDetailsName.id) {
            // Each tab passes the same index to selectTab and to the adapter's sortItems, so the
            // highlight and the sort order stay in step.
            selectTab(0)
            mAdapter.sortItems(0)
        } else if (v.id == mBinding.tabDetailsType.id) {
            selectTab(1)
            mAdapter.sortItems(1)
        } else if (v.id == mBinding.tabDetailsSize.id) {
            selectTab(2)
            mAdapter.sortItems(2)
        }
    }

    /**
     * true hides the progress bar and header, shows the no-data text and makes the tabs INVISIBLE
     * so they keep their layout space; false hides the message area and shows the tabs again but
     * leaves the header as it is.
     */
    private fun showEmptyState(value: Boolean) {
        if (value) {
            mBinding.progressDetail.visibility = View.VISIBLE
            mBinding.progressBarDetail.visibility = View.GONE
            mBinding.layoutHeader.visibility = View.GONE
            mBinding.textMessageDetail.visibility = View.VISIBLE
            mBinding.textMessageDetail.setMessage(getString(AppStrings.noDataMessage))
            mBinding.layoutTabs.visibility = View.INVISIBLE
        } else {
            mBinding.progressDetail.visibility = View.GONE
            mBinding.textMessageDetail.visibility = View.GONE
            mBinding.layoutTabs.visibility = View.VISIBLE
        }
    }

    /**
     * Disabled tabs are drawn at 40% opacity and ignore clicks, which stops re-sorting while a
     * scan is running.
     */
    private fun setTabsClickable(value: Boolean) {
        mBinding.tabDetailsName.isClickable = value
        mBinding.tabDetailsName.alpha = if (value) 1f else 0.4f
        mBinding.tabDetailsType.isClickable = value
        mBinding.tabDetailsType.alpha = if (value) 1f else 0.4f
        mBinding.tabDetailsSize.isClickable = value
        mBinding.tabDetailsSize.alpha = if (value) 1f else 0.4f
    }

    /**
     * Only the message area and the settings button change here; the list and tabs keep whatever
     * visibility they had.
     */
    private fun showPermissionMessage() {
        mBinding.progressDetail.visibility = View.VISIBLE
        mBinding.buttonAccessSetting.visibility = View.VISIBLE
        mBinding.progressBarDetail.visibility = View.GONE
        mBinding.textMessageDetail.visibility = View.VISIBLE
        mBinding.textMessageDetail.setMessage(getString(AppStrings.permissionMessage))
    }

    /**
     * Index 0 is name, 1 is type and 2 is size; any other value leaves every background unchanged.
     */
    private fun selectTab(tabIndex: Int) {
        when (tabIndex) {
            0 -> {
                mBinding.tabDetailsName.setBackgroundResource(AppConstants.tabSelectedBackground)
                mBinding.tabDetailsType.setBackgroundResource(AppColors.tabBackground)
                mBinding.tabDetailsSize.setBackgroundResource(AppColors.tabBackground)
            }

            1 -> {
                mBinding.tabDetailsName.setBackgroundResource(AppColors.tabBackground)
                mBinding.tabDetailsType.setBackgroundResource(AppConstants.tabSelectedBackground)
                mBinding.tabDetailsSize.setBackgroundResource(AppColors.tabBackground)
            }

            2 -> {
                mBinding.tabDetailsName.setBackgroundResource(AppColors.tabBackground)
                mBinding.tabDetailsType.setBackgroundResource(AppColors.tabBackground)
                mBinding.tabDetailsSize.setBackgroundResource(AppConstants.tabSelectedBackground)
            }
        }
    }

    private fun loadIntentData() {
        // Without usage access a dialog is shown instead and no extras are read.
        if (PermissionUtils2.ensureUsageAccess(this)) {
            val intent = intent
            if (intent != null) {
                trafficStats =
                    intent.getSerializableExtra("DATA_USED_MODEL") as ServerRecord
                itemPosition = intent.getLongExtra("ITEM_POSITION_ITEM", 0)
                mDataModel.ensurePhoneStatePermission(this)
                bindTitle(itemPosition, trafficStats)
            }
        } else {
            val dialog: DialogFragment = DataUsedDialogFragment.newInstance()
            dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
        }
    }

    private fun setupObservers() {
        mBinding.tabDetailsName.setOnClickListener(this)
        mBinding.tabDetailsType.setOnClickListener(this)
        mBinding.tabDetailsSize.setOnClickListener(this)
        mBinding.toolbar.btnBack.setOnClickListener(this)
        mBinding.buttonAccessSetting.setOnClickListener(this)

        // Each observer is bound to this activity's lifecycle, so updates arrive only while it is
        // started.
        mDataModel.trafficList.observe(
            this
        ) { data: List<ServerRecord?> ->
            showItems(
                data
            )
        }
        mDataModel.scanning.observe(
            this
        ) { show: Boolean ->
            updateLoadingState(
                show
            )
        }
        mDataModel.loading.observe(
            this
        ) { show: Boolean ->
            showEmptyState(
                show
            )
        }
        mDataModel.permissionGranted.observe(
            this
        ) { granted: Boolean ->
            if (granted) {
                // A scan starts every time true is emitted, not just the first time.
                mDataModel.startScan(trafficStats, itemPosition)
            } else {
                showPermissionMessage()
            }
        }
    }

    private fun setupRecyclerView() {
        // The settings button is shown up front when the permission is missing; updateLoadingState
        // hides it again once a scan reports.
        if (!mDataModel.hasPhoneStatePermission()) {
            mBinding.buttonAccessSetting.visibility = View.VISIBLE
        }
        mAdapter = DataUsageAdapter(this)
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL, false
        )
        mBinding.recyclerDetail.setLayoutManager(layoutManager)
        mBinding.recyclerDetail.setAdapter(mAdapter)
        // Size is highlighted at first, but nothing calls sortItems here, so the list keeps the
        // order it arrives in until a tab is tapped.
        selectTab(2)
    }

    private fun bindTitle(position: Long, stats: ServerRecord) {
        // A null constant never matches. The second position is checked first, so it wins if both
        // constants equal position. For example, with first = 5 and second = 3, position 3 shows
        // secondFixedTitle, 5 shows firstFixedTitle and 7 shows stats.country.
        if (Constants.secondFixedTitlePosition == null || position != Constants.secondFixedTitlePosition) {
            if (Constants.firstFixedTitlePosition == null || position != Constants.firstFixedTitlePosition) {
                mBinding.toolbar.textTitle.text = stats.country
            } else {
                mBinding.toolbar.textTitle.setText(AppStrings.firstFixedTitle)
            }
        } else {
            mBinding.toolbar.textTitle.setText(AppStrings.secondFixedTitle)
        }
    }

    private fun showItems(items: List<ServerRecord?>?) {
        // A null or empty list hides the RecyclerView and falls back to the no-data state;
        // otherwise the adapter's items are replaced.
        if (items != null && items.isNotEmpty()) {
            mBinding.recyclerDetail.visibility = View.VISIBLE
            mAdapter.setItems(items)
        } else {
            mBinding.recyclerDetail.visibility = View.GONE
            showEmptyState(true)
        }
    }

    private fun updateLoadingState(show: Boolean) {
        // The settings button is hidden whichever way show goes. true hides the list, shows the
        // progress area and locks the tabs; false reverses those three.
        mBinding.buttonAccessSetting.visibility = View.GONE
        mBinding.progressBarDetail.visibility = View.VISIBLE
        mBinding.progressDetail.visibility = if (show) View.VISIBLE else View.GONE
        mBinding.textMessageDetail.visibility = View.VISIBLE
        mBinding.textMessageDetail.setMessage(getString(AppStrings.scanningMessage))
        mBinding.recyclerDetail.visibility = if (show) View.GONE else View.VISIBLE
        setTabsClickable(!show)
    }


    /**
     * The extra keys written here must match the ones loadIntentData reads, or the cast in
     * loadIntentData fails.
     */
    companion object Launcher {
        fun start(
            activity: Activity,
            selectedStat: ServerRecord,
            position: Long
        ) {
            val intent = Intent(activity, DataUsedDetailActivity::class.java)
            intent.putExtra("DATA_USED_MODEL", selectedStat)
            intent.putExtra("ITEM_POSITION_ITEM", position)
            activity.startActivity(intent)
        }
    }
}
