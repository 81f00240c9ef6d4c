/*
 * Shows the results of a scan as a list: the view model publishes connection state, network name,
 * scan state, progress, maximum progress and scan results through LiveData, and the activity turns
 * each value into view changes and adapter updates. onCreate binds the layout, picks the initial
 * empty or content state and calls setupObservers, which wires the buttons and list and then
 * starts the first scan. The fields connected and scanning cache the latest observed values and
 * decide which layouts the visibility methods show. Network callbacks and lifecycle events are
 * forwarded to the view model, and tapping a list item opens a detail screen carrying that item.
 */
package com.obralix.speedtest.ui.tools.wifidetector;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.AppConstants;
import app.AppStrings;
import app.MainApplication;
import app.network2.NetworkAwareActivity;
import databinding.ActivityWifiDetectorBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import app.speedtest.model.WifiDetector;
import app.speedtest.model.WifiDetectorTransfer;
import app.util.DataSizeFormatter;
import app.util.PopupManager;
import viewmodel.WifiDetectorViewModel;
import wifi.list.OnClickItemListener;
import wifi.list.WifiAdapter;

public final class WifiDetectorActivity extends NetworkAwareActivity implements OnClickItemListener {
    /**
     * Assigned in onCreate; until then every helper that reads it throws an uninitialized-property
     * exception, so none of the view methods may run before onCreate.
     */
    private ActivityWifiDetectorBinding binding;
    /**
     * Created in setupObservers; clearAdapter, the scan-result observer and onItemClick all throw
     * if they run before that.
     */
    private WifiAdapter adapter;
    /**
     * Built on the first getViewModel call and reused afterwards. ViewModelProvider scopes it to
     * this activity, so the same instance comes back across configuration changes.
     */
    private final Lazy viewModel$delegate = LazyKt.lazy((Function0<WifiDetectorViewModel>) new Function0<WifiDetectorViewModel>() {
        @Override
        public final WifiDetectorViewModel invoke() {
            return new ViewModelProvider(WifiDetectorActivity.this).get(WifiDetectorViewModel.class);
        }
    });
    /**
     * Latest connection-state value; it decides whether updateConnectionState's scan-finished
     * branch runs.
     */
    private boolean connected;
    /**
     * Latest scan-state value; while true it keeps the scan button hidden, makes back press show a
     * dialog, and marks a connection loss as happening mid-scan.
     */
    private boolean scanning;
    /**
     * Latest network name from the view model; it stays null until one arrives, and onItemClick
     * then leaves it out of the extras.
     */
    private String wifiName;

    /**
     * Empties the list before each new scan and when the connection drops mid-scan.
     */
    private final void clearAdapter() {
        WifiAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWifiDetectorAdapter");
            adapter = null;
        }
        adapter.clearItems();
    }

    private final WifiDetectorViewModel getViewModel() {
        return (WifiDetectorViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Routing through onBackPressed gives the on-screen back button the same exit-dialog guard as
     * the system back key while a scan runs.
     */
    private final void goBack() {
        onBackPressed();
    }

    private final void openSettings() {
        DataSizeFormatter.openWifiSettings(this);
    }

    /**
     * Only the current value is set to 0; the maximum set by the getMaxProgress observer is kept.
     */
    private final void resetProgress() {
        ActivityWifiDetectorBinding activityWifiDetectorBinding = this.binding;
        if (activityWifiDetectorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            activityWifiDetectorBinding = null;
        }
        activityWifiDetectorBinding.progressBar.setProgress(0);
    }

    /**
     * The bar and list are emptied before startScan, so the new scan's progress and results start
     * from a blank screen instead of adding to the previous ones.
     */
    private final void restartScan() {
        resetProgress();
        clearAdapter();
        getViewModel().startScan();
    }

    /**
     * b is the scan state. True shows the progress bar and scanning layout, hides the scan button
     * and finished layout, and sets the not-connected icon. False with a connection does the
     * reverse and sets the connected icon. False without a connection changes nothing.
     */
    private final void updateConnectionState(boolean b) {
        ActivityWifiDetectorBinding activityWifiDetectorBinding = null;
        if (b) {
            ActivityWifiDetectorBinding activityWifiDetectorBinding2 = this.binding;
            if (activityWifiDetectorBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                activityWifiDetectorBinding2 = null;
            }
            // Visibility values are the View constants: 0 is VISIBLE, 4 is INVISIBLE (hidden but
            // keeps its space), and 8 is GONE (hidden and takes no space).
            activityWifiDetectorBinding2.btnScan.setVisibility(8);
            ActivityWifiDetectorBinding activityWifiDetectorBinding3 = this.binding;
            if (activityWifiDetectorBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                activityWifiDetectorBinding3 = null;
            }
            activityWifiDetectorBinding3.layoutScanFinished.setVisibility(8);
            ActivityWifiDetectorBinding activityWifiDetectorBinding4 = this.binding;
            if (activityWifiDetectorBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                activityWifiDetectorBinding4 = null;
            }
            activityWifiDetectorBinding4.progressBar.setVisibility(0);
            ActivityWifiDetectorBinding activityWifiDetectorBinding5 = this.binding;
            if (activityWifiDetectorBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                activityWifiDetectorBinding5 = null;
            }
            activityWifiDetectorBinding5.ivState.setImageResource(AppConstants.ICON_NOT_CONNECTED);
            ActivityWifiDetectorBinding activityWifiDetectorBinding6 = this.binding;
            if (activityWifiDetectorBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            } else {
                activityWifiDetectorBinding = activityWifiDetectorBinding6;
            }
            activityWifiDetectorBinding.layoutScanning.setVisibility(0);
        } else if (!b && this.connected) {
            ActivityWifiDetectorBinding activityWifiDetectorBinding7 = this.binding;
            if (activityWifiDetectorBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                activityWifiDetectorBinding7 = null;
            }
            activityWifiDetectorBinding7.btnScan.setVisibility(0);
            ActivityWifiDetectorBinding activityWifiDetectorBinding8 = this.binding;
            if (activityWifiDetectorBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                activityWifiDetectorBinding8 = null;
            }
            activityWifiDetectorBinding8.progressBar.setVisibility(8);
            ActivityWifiDetectorBinding activityWifiDetectorBinding9 = this.binding;
            if (activityWifiDetectorBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                activityWifiDetectorBinding9 = null;
            }
            activityWifiDetectorBinding9.layoutScanFinished.setVisibility(0);
            ActivityWifiDetectorBinding activityWifiDetectorBinding10 = this.binding;
            if (activityWifiDetectorBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                activityWifiDetectorBinding10 = null;
            }
            activityWifiDetectorBinding10.ivState.setImageResource(AppConstants.ICON_CONNECTED);
            ActivityWifiDetectorBinding activityWifiDetectorBinding11 = this.binding;
            if (activityWifiDetectorBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            } else {
                activityWifiDetectorBinding = activityWifiDetectorBinding11;
            }
            activityWifiDetectorBinding.layoutScanning.setVisibility(8);
        }
    }

    /**
     * b is the connection state. The scan button shows only when connected and not scanning; for
     * example, connected with scanning true gives 8, so the button stays hidden mid-scan. Exactly
     * one of the content and no-connection layouts is shown.
     */
    private final void updateContentVisibility(boolean b) {
        ActivityWifiDetectorBinding activityWifiDetectorBinding = this.binding;
        int visibility;
        if (activityWifiDetectorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            activityWifiDetectorBinding = null;
        }
        if (b && !this.scanning) {
            visibility = 0;
        } else {
            visibility = 8;
        }
        activityWifiDetectorBinding.btnScan.setVisibility(visibility);
        ActivityWifiDetectorBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            binding2 = null;
        }
        binding2.layoutContent.setVisibility(b ? 0 : 8);
        ActivityWifiDetectorBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            binding3 = null;
        }
        binding3.layoutNoConnection.setVisibility(b ? 8 : 0);
        // Connection dropped during a scan: discard partial results
        if (!b && this.scanning) {
            clearAdapter();
            registerActivity();
        } else if (b) {
            releaseResources();
        }
    }

    /**
     * Order matters here: the adapter is created and attached before the observers that write to
     * it, and restartScan runs last because clearAdapter needs the adapter. Observers bound to
     * this lifecycle receive values only once the activity is started, so the first deliveries
     * arrive after onCreate returns.
     */
    private final void setupObservers() {
        ActivityWifiDetectorBinding activityWifiDetectorBinding = this.binding;
        if (activityWifiDetectorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            activityWifiDetectorBinding = null;
        }
        // All three buttons lead to onButtonClick, which picks the action by comparing view ids.
        activityWifiDetectorBinding.btnBack.setOnClickListener(view -> onBackButtonClick(this, view));
        ActivityWifiDetectorBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            binding2 = null;
        }
        binding2.btnScan.setOnClickListener(view -> onScanButtonClick(this, view));
        ActivityWifiDetectorBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            binding3 = null;
        }
        binding3.btnSettings.setOnClickListener(view -> onSettingsButtonClick(this, view));
        this.adapter = new WifiAdapter();
        ActivityWifiDetectorBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            binding4 = null;
        }
        binding4.rvDevices.setLayoutManager(new LinearLayoutManager(this));
        ActivityWifiDetectorBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            binding5 = null;
        }
        RecyclerView recyclerView = binding5.rvDevices;
        WifiAdapter wifiAdapter = this.adapter;
        if (wifiAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWifiDetectorAdapter");
            wifiAdapter = null;
        }
        // The item-click listener is set after the adapter is attached, and taps arrive in
        // onItemClick.
        recyclerView.setAdapter(wifiAdapter);
        WifiAdapter wifiAdapter2 = this.adapter;
        if (wifiAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWifiDetectorAdapter");
            wifiAdapter2 = null;
        }
        wifiAdapter2.setOnClickItemListener(this);
        // On each connection change the flag is stored, the layouts are swapped, and then resetUi
        // hides the bar and scanning layout and sets the not-connected icon, whichever way the
        // connection went.
        getViewModel().getConnectionState().observe(this, new ObserverWrapper(new Function1<Boolean, Unit>() {
            @Override
            public final Unit invoke(Boolean it) {
                WifiDetectorActivity wifiDetectorActivity = WifiDetectorActivity.this;
                // A null connection value throws here.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                wifiDetectorActivity.connected = it.booleanValue();
                WifiDetectorActivity.this.updateContentVisibility(WifiDetectorActivity.this.connected);
                WifiDetectorActivity.this.resetUi();
                return Unit.INSTANCE;
            }
        }));
        // The name is kept for onItemClick as well as displayed; a null name shows as empty text.
        getViewModel().getWifiName().observe(this, new ObserverWrapper(new Function1<String, Unit>() {
            @Override
            public final Unit invoke(String ssid) {
                WifiDetectorActivity.this.wifiName = ssid;

                ActivityWifiDetectorBinding binding = WifiDetectorActivity.this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    binding = null;
                }
                binding.tvWifiName.setText(WifiDetectorActivity.this.wifiName);
                return Unit.INSTANCE;
            }
        }));
        // scanning is stored before updateConnectionState runs, because onBackPressed and
        // updateContentVisibility read the field later.
        getViewModel().getScanState().observe(this, new ObserverWrapper(new Function1<Boolean, Unit>() {
            @Override
            public final Unit invoke(Boolean value) {
                Intrinsics.checkNotNullExpressionValue(value, "it");
                WifiDetectorActivity.this.scanning = value;
                Logger.INSTANCE.log("event start or finish : " + value);
                WifiDetectorActivity wifiDetectorActivity = WifiDetectorActivity.this;
                wifiDetectorActivity.updateConnectionState(value);
                return Unit.INSTANCE;
            }
        }));
        getViewModel().getMaxProgress().observe(this, new ObserverWrapper(new Function1<Long, Unit>() {
            @Override
            public final Unit invoke(Long it) {
                ActivityWifiDetectorBinding activityWifiDetectorBinding = WifiDetectorActivity.this.binding;
                if (activityWifiDetectorBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    activityWifiDetectorBinding = null;
                }
                // The Long maximum is narrowed to int, which keeps its low 32 bits; a value such
                // as 1500L arrives unchanged as 1500.
                activityWifiDetectorBinding.progressBar.setMax((int) it.longValue());
                return Unit.INSTANCE;
            }
        }));
        // Values are passed on as they come; ProgressBar clamps them into its range from 0 to the
        // current maximum.
        getViewModel().getProgress().observe(this, new ObserverWrapper(new Function1<Integer, Unit>() {
            @Override
            public final Unit invoke(Integer it) {
                Logger.INSTANCE.log("Result loading from WifiDetectorActivity " + it);
                ActivityWifiDetectorBinding activityWifiDetectorBinding = WifiDetectorActivity.this.binding;
                if (activityWifiDetectorBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    activityWifiDetectorBinding = null;
                }
                ProgressBar progressBar = activityWifiDetectorBinding.progressBar;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                progressBar.setProgress(it.intValue());
                return Unit.INSTANCE;
            }
        }));
        // Each result goes to the adapter's updateData, and the device label is then rebuilt.
        getViewModel().getScanResult().observe(this, new ObserverWrapper(new Function1<WifiDetectorTransfer, Unit>() {
            @Override
            public final Unit invoke(WifiDetectorTransfer it) {
                Logger.INSTANCE.log("Result from WifiDetectorActivity " + it);
                WifiAdapter wifiAdapter = WifiDetectorActivity.this.adapter;
                if (wifiAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mWifiDetectorAdapter");
                    wifiAdapter = null;
                }
                Intrinsics.checkNotNullExpressionValue(it, "it");
                wifiAdapter.updateData(it);
                StringBuilder builder = new StringBuilder();
                WifiAdapter wifiAdapter2 = WifiDetectorActivity.this.adapter;
                if (wifiAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mWifiDetectorAdapter");
                    wifiAdapter2 = null;
                }
                // The count is read after updateData so the label matches the list; for example, 3
                // items give "3 " followed by the DEVICES string.
                String append = builder.append(wifiAdapter2.getItemCount())
                        .append(' ').append(WifiDetectorActivity.this.getString(AppStrings.DEVICES)).toString();
                ActivityWifiDetectorBinding activityWifiDetectorBinding = WifiDetectorActivity.this.binding;
                if (activityWifiDetectorBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    activityWifiDetectorBinding = null;
                }
                activityWifiDetectorBinding.tvDeviceCount.setText(append);
                return Unit.INSTANCE;
            }
        }));
        // The first scan starts once everything is wired, with the progress and list reset first.
        restartScan();
    }

    /**
     * Each click handler checks its captured activity and the clicked view for null, then passes
     * the view on to onButtonClick.
     */
    private static final void onBackButtonClick(WifiDetectorActivity wifiDetectorActivity, View view) {
        Intrinsics.checkNotNullParameter(wifiDetectorActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        wifiDetectorActivity.onButtonClick(view);
    }

    private static final void onScanButtonClick(WifiDetectorActivity wifiDetectorActivity, View view) {
        Intrinsics.checkNotNullParameter(wifiDetectorActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        wifiDetectorActivity.onButtonClick(view);
    }

    private static final void onSettingsButtonClick(WifiDetectorActivity wifiDetectorActivity, View view) {
        Intrinsics.checkNotNullParameter(wifiDetectorActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        wifiDetectorActivity.onButtonClick(view);
    }

    /**
     * Switches only the two layouts, unlike updateContentVisibility, which also changes the scan
     * button and the adapter and makes base-class calls. onCreate uses it to show the right layout
     * before any observer fires.
     */
    private final void updateEmptyState(boolean z) {
        ActivityWifiDetectorBinding activityWifiDetectorBinding = null;
        if (z) {
            ActivityWifiDetectorBinding activityWifiDetectorBinding2 = this.binding;
            if (activityWifiDetectorBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            } else {
                activityWifiDetectorBinding = activityWifiDetectorBinding2;
            }
            activityWifiDetectorBinding.layoutNoConnection.setVisibility(8);
            activityWifiDetectorBinding.layoutContent.setVisibility(0);
            return;
        }
        ActivityWifiDetectorBinding activityWifiDetectorBinding3 = this.binding;
        if (activityWifiDetectorBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            activityWifiDetectorBinding = activityWifiDetectorBinding3;
        }
        activityWifiDetectorBinding.layoutNoConnection.setVisibility(0);
        activityWifiDetectorBinding.layoutContent.setVisibility(8);
    }

    /**
     * The clicked id is compared against back, scan and settings in that order. The first match
     * acts, and any other id does nothing.
     */
    private final void onButtonClick(View view) {
        int id = view.getId();
        ActivityWifiDetectorBinding activityWifiDetectorBinding = this.binding;
        ActivityWifiDetectorBinding activityWifiDetectorBinding2 = null;
        if (activityWifiDetectorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            activityWifiDetectorBinding = null;
        }
        if (id == activityWifiDetectorBinding.btnBack.getId()) {
            goBack();
            return;
        }
        ActivityWifiDetectorBinding activityWifiDetectorBinding3 = this.binding;
        if (activityWifiDetectorBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            activityWifiDetectorBinding3 = null;
        }
        if (id == activityWifiDetectorBinding3.btnScan.getId()) {
            // Each press starts a new scan from zero, discarding the listed results.
            restartScan();
            return;
        }
        ActivityWifiDetectorBinding activityWifiDetectorBinding4 = this.binding;
        if (activityWifiDetectorBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            activityWifiDetectorBinding2 = activityWifiDetectorBinding4;
        }
        if (id == activityWifiDetectorBinding2.btnSettings.getId()) {
            openSettings();
        }
    }

    /**
     * INVISIBLE (4) rather than GONE hides the bar and scanning layout while keeping their space.
     * The progress value is reset first.
     */
    private final void resetUi() {
        resetProgress();
        ActivityWifiDetectorBinding activityWifiDetectorBinding = this.binding;
        if (activityWifiDetectorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            activityWifiDetectorBinding = null;
        }
        activityWifiDetectorBinding.progressBar.setVisibility(4);
        ActivityWifiDetectorBinding activityWifiDetectorBinding2 = this.binding;
        if (activityWifiDetectorBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            activityWifiDetectorBinding2 = null;
        }
        activityWifiDetectorBinding2.layoutScanning.setVisibility(4);
        ActivityWifiDetectorBinding activityWifiDetectorBinding3 = this.binding;
        if (activityWifiDetectorBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            activityWifiDetectorBinding3 = null;
        }
        activityWifiDetectorBinding3.ivState.setImageResource(AppConstants.ICON_NOT_CONNECTED);
    }

    /**
     * The manager and network are forwarded to the view model, which decides what state to post.
     */
    @Override
    public void onNetworkAvailable(ConnectivityManager connectivityManager, Network network) {
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        Intrinsics.checkNotNullParameter(network, "network");
        getViewModel().onNetworkAvailable(connectivityManager, network);
    }

    /**
     * Both arguments are checked for null, but only the fact of the loss reaches the view model.
     */
    @Override
    public void onNetworkLost(ConnectivityManager connectivityManager, Network network) {
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        Intrinsics.checkNotNullParameter(network, "network");
        getViewModel().onNetworkLost();
    }

    /**
     * While a scan runs, back shows the exit dialog instead of calling the superclass, so the
     * activity is not finished here.
     */
    @Override
    public void onBackPressed() {
        if (this.scanning) {
            PopupManager.getInstance().showExitDialog(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityWifiDetectorBinding inflate = ActivityWifiDetectorBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        // The binding must be assigned before setContentView and before every helper below that
        // reads it.
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        // The initial layout comes from a direct availability check, since the connection-state
        // observer has not delivered anything yet.
        updateEmptyState(DataSizeFormatter.INSTANCE.isNetworkAvailable(this));
        setupObservers();
        Logger.Tree tree = Logger.INSTANCE;
        int strId = AppStrings.ACTIVITY_TITLE;
        // These logs print the same title resource, resolved once through the activity and once
        // through the application context.
        tree.log("Activity : " + getString(strId));
        tree.log("BaseApp : " + MainApplication.getInstance().getApplicationContext().getString(strId));
    }

    @Override
    protected void onResume() {
        Logger.INSTANCE.log("onResume");
        // The view model is resumed before super.onResume and stopped before super.onStop, so its
        // resume and stop calls bracket the started period of the activity.
        getViewModel().resume();
        super.onResume();
    }

    @Override
    protected void onStop() {
        Logger.INSTANCE.log("onStop");
        getViewModel().stop();
        super.onStop();
    }

    /**
     * i is the adapter position, and a null item from getItem means the tap is ignored. Otherwise
     * the item goes in as a Parcelable under "WifiDetectorKey", and the network name goes under
     * "WifiNameKey" only if one has arrived.
     */
    @Override
    public void onItemClick(View view, int i) {
        Intrinsics.checkNotNullParameter(view, "view");
        WifiAdapter wifiAdapter = this.adapter;
        if (wifiAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWifiDetectorAdapter");
            wifiAdapter = null;
        }
        WifiDetector item = wifiAdapter.getItem(i);
        if (item != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("WifiDetectorKey", item);
            String str = this.wifiName;
            if (str != null) {
                bundle.putString("WifiNameKey", str);
            }
            Intent intent = new Intent(this, WifiDetectorDetailActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
