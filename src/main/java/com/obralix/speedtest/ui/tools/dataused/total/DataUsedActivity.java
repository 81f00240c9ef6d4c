/*
 * Shows per-app data usage for a chosen period, together with totals, and keeps the list behind
 * usage access. onCreate builds the adapter and DataUsedViewModel, wires the observers and then
 * checks access. With access, the scan starts at the stored filter mode; without it, a permission
 * dialog and button appear. Returning from the usage access settings screen is caught through
 * resumeCheck in onResume, which restarts the scan. The filter popup reports a mode that is turned
 * into a day count for the view model, and tapping a row or the totals card opens
 * DataUsedDetailActivity.
 */
package com.obralix.speedtest.ui.tools.dataused.total;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.databinding.ActivityDataUsedBinding;
import app.network2.NetworkAwareActivity;
import app.speedtest.model.ServerRecord;
import app.util.DataSizeFormatter;
import app.util.PermissionUtils2;
import app.util.PopupManager;

import callbacks.PositionListener;

import com.obralix.speedtest.ui.tools.dataused.details.DataUsedDetailActivity;

import common.Constants;

import dialogs.DataUsedDialogFragment;

import ui.usage.DataUsedRepositoryFactory;
import ui.usage.DataUsedViewModel;
import ui.usage.UsageAdapter;

import java.util.List;

import timber.log.Timber;

public final class DataUsedActivity extends NetworkAwareActivity implements View.OnClickListener,
        PopupManager.ModeListener,
        PositionListener,
        DataUsedDialogFragment.PermissionCallback {

    private UsageAdapter adapter;
    private DataUsedViewModel dataModel;
    private ActivityDataUsedBinding binding;

    /**
     * Set before leaving for the settings screen, or when the dialog reports a grant. onResume
     * reads it once and then clears it.
     */
    private boolean resumeCheck;
    /**
     * Holds a filter mode, not a day count; mode 3 maps to 30 days in onModeSelected.
     */
    private int filterDays = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDataUsedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // setupViews must run before setupListeners, because setupListeners observes dataModel,
        // which is created in setupViews. With the order swapped, the totals observer would
        // dereference a null field.
        setupViews();
        setupListeners();
        requestAccess();
        // The filter stays disabled until updateList receives a non-empty list.
        setFilterEnabled(false);
        sendBroadcast(new Intent("new_activity_event"));
    }

    private void setLoadingVisible(boolean isVisible) {
        if (isVisible) {
            binding.statusLayout.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.GONE);
            binding.permissionMessage.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.emptyLayout.setMessage(getString(R.string.longin_my_company_loading_text));
        } else {
            binding.statusLayout.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.GONE);
        }
    }

    private void setFilterEnabled(boolean isEnable) {
        binding.filterButton.setClickable(isEnable);
        // When disabled, the button stays visible but is dimmed to 40% alpha.
        binding.filterButton.setAlpha(isEnable ? 1f : 0.4f);
    }

    private void requestAccess() {
        // The result of the access check decides between starting the scan at once and asking for
        // usage access.
        if (PermissionUtils2.ensureUsageAccess(this)) {
            openScan();
        } else {
            DataUsedDialogFragment dialog = DataUsedDialogFragment.newInstance();
            FragmentManager fragManager = getSupportFragmentManager();
            dialog.setListener(this);
            dialog.show(fragManager, dialog.getClass().getSimpleName());
            binding.permissionButton.setVisibility(View.VISIBLE);
        }
    }

    private void setupListeners() {
        binding.totalsLayout.totalCard.setOnClickListener(this);
        binding.filterButton.setOnClickListener(this);
        binding.toolbar.backButton.setOnClickListener(this);
        binding.permissionButton.setOnClickListener(this);
        dataModel.getTotals().observe(this, pair -> {
            // Each half of the pair is formatted on its own, and the combined text formats their
            // sum; for example, 300 and 200 give a combined 500 before formatting.
            long result = pair.first + pair.second;
            binding.totalsLayout.firstTotalText.setText(DataSizeFormatter.INSTANCE.format(pair.first));
            binding.totalsLayout.secondTotalText.setText(DataSizeFormatter.INSTANCE.format(pair.second));
            binding.totalsLayout.combinedTotalText.setText(DataSizeFormatter.INSTANCE.format(result));
        });
    }

    private void setupViews() {
        adapter = new UsageAdapter(this);
        adapter.setOnItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);

        // Model
        dataModel = new DataUsedViewModel(new DataUsedRepositoryFactory(this));
        dataModel.getUsageList().observe(this, this::updateList);
        dataModel.getLoading().observe(this, this::setLoadingVisible);
        dataModel.getEmpty().observe(this, this::showNoData);
    }

    private void updateList(List<? extends ServerRecord> usages) {
        // A null or empty list shows the loading layout rather than the no-data layout, hides the
        // totals card and disables the filter.
        if (usages == null || usages.isEmpty()) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.totalsLayout.totalCard.setVisibility(View.GONE);
            setLoadingVisible(true);
            setFilterEnabled(false);
        } else {
            binding.totalsLayout.totalCard.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            adapter.setItems(usages);
            setFilterEnabled(true);
        }
    }

    private void openScan() {
        // Reapplies the current filter mode, which triggers loadUsage with the matching day count.
        onModeSelected(filterDays);
        binding.permissionButton.setVisibility(View.GONE);
    }

    private void showNoData(boolean noData) {
        binding.statusLayout.setVisibility(noData ? View.VISIBLE : View.GONE);
        binding.emptyText.setVisibility(noData ? View.VISIBLE : View.GONE);
        // The empty layout is made visible with the no-data message whatever the value of noData.
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.emptyLayout.setMessage(getString(R.string.backup_mange_history_no_data_found_text));
        binding.recyclerView.setVisibility(noData ? View.GONE : View.VISIBLE);
        binding.totalsLayout.totalCard.setVisibility(noData ? View.GONE : View.VISIBLE);
        binding.permissionMessage.setVisibility(View.GONE);
    }

    @Override
    public void onPositionSelected(View view, int mPosition) {
        final ServerRecord trafficStats = adapter.getItem(mPosition);
        DataUsedDetailActivity.Launcher.start(this, trafficStats, mPosition);
    }

    @Override
    public void onModeSelected(int mode) {
        Timber.d("onFilterData: %s", "On Click here");
        // The mode is stored even when it matches no case, so an unknown mode changes filterDays
        // without loading anything.
        filterDays = mode;
        // Modes map to day counts: 1 to 1 day, 2 to 7 days and 3 to 30 days.
        switch (mode) {
            case 1:
                binding.filterLabel.setText(getString(R.string.ui_data_used_today));
                setFilterDays(1);
                break;
            case 2:
                binding.filterLabel.setText(getString(R.string.ui_data_used_7_days));
                setFilterDays(7);
                break;
            case 3:
                binding.filterLabel.setText(getString(R.string.ui_data_used_30_days));
                setFilterDays(30);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open first popup; only when none is showing does the activity
        // handle back itself.
        if (PopupManager.getInstance().isFirstPopupShowing()) {
            PopupManager.getInstance().dismissFirstPopup();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == binding.filterButton.getId()) {
            // The filter popup is offered only while usage access is granted; otherwise a warning
            // toast is shown.
            if (PermissionUtils2.ensureUsageAccess(this)) {
                PopupManager popupManager = PopupManager.getInstance();
                popupManager.setModeListener(this);
                popupManager.showSecondPopup(this, v, filterDays);
            } else {
                Toast.makeText(this, R.string.ui_data_used_get_permission_warning_msg, Toast.LENGTH_SHORT).show();
            }
        } else if (viewId == binding.toolbar.backButton.getId()) {
            onBackPressed();
        } else if (viewId == binding.permissionButton.getId()) {
            // This flag lets onResume start the scan once the user comes back from settings with
            // access granted.
            resumeCheck = true;
            PermissionUtils2.openUsageAccessSettings(this);
        } else if (viewId == binding.totalsLayout.totalCard.getId()) {
            // The totals card passes Constants.POSITION_ITEM_TOTAL_DATA as the position, the same
            // marker that DataUsedDetailTask and DataUsedDetailViewModel compare against to skip
            // stored lists.
            DataUsedDetailActivity.Launcher.start(this, adapter != null ? adapter.createTodayUsage() : null, Constants.POSITION_ITEM_TOTAL_DATA);
        }
    }

    @Override
    public void onDismiss() {
        // When the dialog closes without usage access, the list and totals are replaced by the
        // permission message and button.
        if (!PermissionUtils2.ensureUsageAccess(this)) {
            binding.statusLayout.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.GONE);
            binding.permissionMessage.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.totalsLayout.totalCard.setVisibility(View.GONE);
            binding.permissionButton.setVisibility(View.VISIBLE);
            binding.permissionMessage.setText(R.string.ui_data_used_get_permission_warning_msg);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The scan restarts only if the flag was set and access is now granted. The flag is
        // cleared either way, so later resumes do nothing.
        if (resumeCheck && PermissionUtils2.ensureUsageAccess(this)) {
            openScan();
        }
        resumeCheck = false;
    }

    private void setFilterDays(int filterDays) {
        // The view model receives the day count, not the mode.
        dataModel.loadUsage(filterDays);
    }

    @Override
    public void onPermissionGranted() {
        // Only sets the flag; the scan itself starts on the next onResume, if access is granted by
        // then.
        resumeCheck = true;
    }
}
