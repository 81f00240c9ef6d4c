/*
 * Drives a screen that lists nearby Wi-Fi networks and draws channel graphs, switching the views
 * between scanning, empty, permission-denied and loaded states. onCreate inflates the binding,
 * asks the view model for permission and then subscribes to five LiveData streams, whose callbacks
 * toggle the views. The view model holds the scan state and data, and the activity only shows it.
 * The helpers read state from the view model, location from DataSizeFormatter and permission from
 * the view model, and each depends on the binding that onCreate sets. Sorting and item taps come
 * back through the popup and adapter listener callbacks.
 */
package com.obralix.speedtest.ui.tools.wifianalyzer;

import app.AppStrings;
import app.adapter.ExpandableAdapter;
import app.databinding.WifiAnalysisBinding;
import app.init.AppManager;
import app.network2.NetworkAwareActivity;
import app.util.DataSizeFormatter;
import app.util.PopupManager;
import callbacks.PositionListener;
import com.jjoe64.graphview.GraphView;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import wifi.sort.WifiDetail;

/**
 * Receives clicks from the toolbar and buttons, sort choices from PopupManager and row taps from
 * the list adapter, all handled on the main thread through the listeners set in bindListeners and
 * updateWifiList.
 */
public final class WifiAnalysisActivity extends NetworkAwareActivity implements View.OnClickListener,
        PopupManager.SortListener, PositionListener {

    /**
     * Set once in onCreate before any other view work; every read below throws
     * UninitializedPropertyAccessException if it is still null, so no helper may run before
     * setContentView has happened.
     */
    private WifiAnalysisBinding binding;
    /**
     * Stays null until the first non-empty list arrives in updateWifiList, which builds it once
     * and then only replaces its data; onPositionSelected relies on it existing by the time rows
     * can be tapped.
     */
    private ExpandableAdapter adapter;

    // The view model is created on first access, scoped to this activity.
    private final Lazy viewModel = LazyKt.lazy(new Function0<WifiAnalyzerViewModel>() {
        @Override
        public WifiAnalyzerViewModel invoke() {
            return new ViewModelProvider(WifiAnalysisActivity.this).get(WifiAnalyzerViewModel.class);
        }
    });

    /**
     * Current sort mode, handed to the sort popup so it opens on the active choice and replaced
     * whenever onSortSelected fires; 4 is only the starting value.
     */
    private int selectedBand = 4;

    /**
     * Resolving the lazy here means the first caller creates the view model; later calls return
     * the same cached instance.
     */
    private WifiAnalyzerViewModel getViewModel() {
        return (WifiAnalyzerViewModel) viewModel.getValue();
    }

    /**
     * Controls the toolbar sort button: it is hidden until a non-empty list exists and while
     * connectivity is lost.
     */
    private void setScanButtonVisible(boolean visible) {
        WifiAnalysisBinding wifiAnalysisBinding = this.binding;
        if (wifiAnalysisBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiAnalysisBinding = null;
        }
        wifiAnalysisBinding.toolbarLayout.sortButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Uses the raw Android constants 8 (GONE) and 0 (VISIBLE): the permission button that opens
     * location settings is shown only when location is off.
     */
    private void setHintVisible(boolean locationEnabled) {
        WifiAnalysisBinding wifiAnalysisBinding = this.binding;
        if (wifiAnalysisBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiAnalysisBinding = null;
        }
        wifiAnalysisBinding.permissionButton.setVisibility(locationEnabled ? 8 : 0);
    }

    /**
     * Same inverted logic as setHintVisible: the refresh button, which opens app settings, is
     * hidden once the permission is held and shown otherwise.
     */
    private void setRefreshVisible(boolean hasPermission) {
        WifiAnalysisBinding wifiAnalysisBinding = this.binding;
        if (wifiAnalysisBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiAnalysisBinding = null;
        }
        wifiAnalysisBinding.refreshButton.setVisibility(hasPermission ? 8 : 0);
    }

    /**
     * Channel-graph observer: each emitted GraphView is appended to graphContainer; views already
     * in the container are left in place, and an empty list adds nothing.
     */
    private static void addGraphViews(WifiAnalysisActivity activity, List graphViews) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(graphViews, "graphViews");
        Iterator it = graphViews.iterator();
        while (it.hasNext()) {
            GraphView graphView = (GraphView) it.next();
            WifiAnalysisBinding wifiAnalysisBinding = activity.binding;
            if (wifiAnalysisBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiAnalysisBinding = null;
            }
            wifiAnalysisBinding.graphContainer.addView(graphView);
        }
    }

    /**
     * Wi-Fi list observer; it does nothing at all while location is off, leaving whatever state
     * updateScanVisibility or updateScanState last set.
     */
    private static void updateWifiList(WifiAnalysisActivity activity, List data) {
        WifiAnalysisBinding wifiAnalysisBinding = null;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(data, "data");
        if (!DataSizeFormatter.INSTANCE.isLocationEnabled(activity)) {
            return;
        }
        // Non-empty data: hide the location button, show the sort button, clear the empty-state
        // view, and reveal the list and graphs.
        if (!data.isEmpty()) {
            activity.setHintVisible(true);
            activity.setScanButtonVisible(true);
            activity.updateLoadingState(false);
            WifiAnalysisBinding wifiAnalysisBinding2 = activity.binding;
            if (wifiAnalysisBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiAnalysisBinding2 = null;
            }
            wifiAnalysisBinding2.recyclerView.setVisibility(View.VISIBLE);
            WifiAnalysisBinding wifiAnalysisBinding3 = activity.binding;
            if (wifiAnalysisBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiAnalysisBinding3 = null;
            }
            wifiAnalysisBinding3.graphContainer.setVisibility(View.VISIBLE);
            // The adapter is built only on the first non-empty list; later lists go through
            // setData so scroll position and expansion state survive.
            if (activity.adapter == null) {
                activity.adapter = new ExpandableAdapter(data);
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                WifiAnalysisBinding wifiAnalysisBinding4 = activity.binding;
                if (wifiAnalysisBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    wifiAnalysisBinding4 = null;
                }
                wifiAnalysisBinding4.recyclerView.setLayoutManager(layoutManager);
                ExpandableAdapter expandableAdapter = activity.adapter;
                Intrinsics.checkNotNull(expandableAdapter);
                // Registering the activity as listener routes row taps to onPositionSelected.
                expandableAdapter.setListener(activity);
                WifiAnalysisBinding wifiAnalysisBinding5 = activity.binding;
                if (wifiAnalysisBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    wifiAnalysisBinding5 = null;
                }
                wifiAnalysisBinding5.recyclerView.setAdapter(activity.adapter);
                WifiAnalysisBinding wifiAnalysisBinding6 = activity.binding;
                if (wifiAnalysisBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                } else {
                    wifiAnalysisBinding = wifiAnalysisBinding6;
                }
                RecyclerView.ItemAnimator itemAnimator = wifiAnalysisBinding.recyclerView.getItemAnimator();
                // Change animations are turned off so repeated setData refreshes do not make the
                // rows flash; other animator types are left untouched.
                if (itemAnimator instanceof DefaultItemAnimator) {
                    ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
                    return;
                }
                return;
            }
            ExpandableAdapter expandableAdapter2 = activity.adapter;
            Intrinsics.checkNotNull(expandableAdapter2);
            expandableAdapter2.setData(data);
            return;
        }
        // Empty data: show the progress indicator and the empty-list message, and hide the sort
        // button, list and graphs so no stale rows remain.
        activity.updateLoadingState(true);
        activity.setScanButtonVisible(false);
        WifiAnalysisBinding wifiAnalysisBinding7 = activity.binding;
        if (wifiAnalysisBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiAnalysisBinding7 = null;
        }
        wifiAnalysisBinding7.recyclerView.setVisibility(View.GONE);
        WifiAnalysisBinding wifiAnalysisBinding8 = activity.binding;
        if (wifiAnalysisBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            wifiAnalysisBinding = wifiAnalysisBinding8;
        }
        wifiAnalysisBinding.graphContainer.setVisibility(View.GONE);
    }

    /**
     * Runs when the view model reports the permission grant; the scan starts only if location is
     * also on, otherwise the location button stays the way in.
     */
    private static void startScanOnRequest(WifiAnalysisActivity activity, Void unused) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (DataSizeFormatter.INSTANCE.isLocationEnabled(activity)) {
            activity.getViewModel().startScan();
        }
    }

    /**
     * Scanning observer, delegating to updateScanState with the emitted flag.
     */
    private static void onScanningChanged(WifiAnalysisActivity activity, boolean scanning) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.updateScanState(scanning);
    }

    /**
     * Error-count observer: only the value 1 switches to the permission-denied state; null or any
     * other value changes nothing on screen.
     */
    private static void onStateChanged(WifiAnalysisActivity activity, Integer state) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (state != null && state.intValue() == 1) {
            activity.showEmptyState();
        } else if (state != null) {
            state.intValue();
        }
    }

    /**
     * Called once from onCreate: with location off it hides the list and graphs and shows the
     * location and scan buttons; with location on it does nothing and waits for the observers.
     */
    private void checkPermissionAndScan() {
        if (!DataSizeFormatter.INSTANCE.isLocationEnabled(this)) {
            updateScanVisibility(false);
        }
    }

    /**
     * Lays out the screen for connectivity or location being on or off; example: enabled true with
     * state SCANNING gives scanning true, so list and graphs stay GONE until updateScanState
     * reveals them.
     */
    private void updateScanVisibility(boolean enabled) {
        // The list and graphs stay hidden while a scan is running or was paused by the system.
        boolean scanning = getViewModel().getState() == WifiAnalyzerViewModel.LoadState.SCANNING
                || getViewModel().getState() == WifiAnalyzerViewModel.LoadState.PAUSE_BY_OS;
        WifiAnalysisBinding wifiAnalysisBinding = null;
        // When disabled, progress is hidden because no scan can complete.
        if (!enabled) {
            WifiAnalysisBinding wifiAnalysisBinding2 = this.binding;
            if (wifiAnalysisBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiAnalysisBinding2 = null;
            }
            wifiAnalysisBinding2.scanProgress.setVisibility(View.GONE);
        }
        WifiAnalysisBinding wifiAnalysisBinding3 = this.binding;
        if (wifiAnalysisBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiAnalysisBinding3 = null;
        }
        wifiAnalysisBinding3.recyclerView.setVisibility(enabled && !scanning ? View.VISIBLE : View.GONE);
        WifiAnalysisBinding wifiAnalysisBinding4 = this.binding;
        if (wifiAnalysisBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiAnalysisBinding4 = null;
        }
        wifiAnalysisBinding4.graphContainer.setVisibility(enabled && !scanning ? View.VISIBLE : View.GONE);
        // Enabled hides the location button; disabled shows it.
        setHintVisible(enabled);
        // The scan button is only forced visible when disabled; when enabled its visibility is
        // left to updateScanState.
        if (!enabled) {
            WifiAnalysisBinding wifiAnalysisBinding5 = this.binding;
            if (wifiAnalysisBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            } else {
                wifiAnalysisBinding = wifiAnalysisBinding5;
            }
            wifiAnalysisBinding.scanButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reflects a scan starting or ending, but only while location is on; with location off the
     * views keep the disabled layout from updateScanVisibility.
     */
    private void updateScanState(boolean scanning) {
        WifiAnalysisBinding wifiAnalysisBinding = null;
        if (!DataSizeFormatter.INSTANCE.isLocationEnabled(this)) {
            return;
        }
        WifiAnalysisBinding wifiAnalysisBinding2 = this.binding;
        if (wifiAnalysisBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiAnalysisBinding2 = null;
        }
        wifiAnalysisBinding2.scanProgress.setVisibility(scanning ? View.VISIBLE : View.GONE);
        WifiAnalysisBinding wifiAnalysisBinding3 = this.binding;
        if (wifiAnalysisBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiAnalysisBinding3 = null;
        }
        wifiAnalysisBinding3.hintView.setVisibility(scanning ? View.VISIBLE : View.GONE);
        WifiAnalysisBinding wifiAnalysisBinding4 = this.binding;
        if (wifiAnalysisBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiAnalysisBinding4 = null;
        }
        // The empty-state view is made visible with the scanning message in both cases; when
        // scanning ends it stays until updateLoadingState(false) hides it on a non-empty list.
        wifiAnalysisBinding4.emptyStateView.setVisibility(View.VISIBLE);
        WifiAnalysisBinding wifiAnalysisBinding5 = this.binding;
        if (wifiAnalysisBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiAnalysisBinding5 = null;
        }
        wifiAnalysisBinding5.emptyStateView.setMessage(getString(AppStrings.wifiScanning));
        WifiAnalysisBinding wifiAnalysisBinding6 = this.binding;
        if (wifiAnalysisBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiAnalysisBinding6 = null;
        }
        // List and graphs show exactly when not scanning; example: scanning true hides both,
        // scanning false shows both.
        wifiAnalysisBinding6.recyclerView.setVisibility(scanning ? View.GONE : View.VISIBLE);
        WifiAnalysisBinding wifiAnalysisBinding7 = this.binding;
        if (wifiAnalysisBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiAnalysisBinding7 = null;
        }
        wifiAnalysisBinding7.graphContainer.setVisibility(scanning ? View.GONE : View.VISIBLE);
        boolean hasPermission = getViewModel().hasPermission();
        // Scan button: hidden while scanning, shown when idle without permission, and left as it
        // was when idle with permission.
        if (scanning) {
            WifiAnalysisBinding wifiAnalysisBinding8 = this.binding;
            if (wifiAnalysisBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiAnalysisBinding8 = null;
            }
            wifiAnalysisBinding8.scanButton.setVisibility(View.GONE);
        } else if (!scanning && !hasPermission) {
            WifiAnalysisBinding wifiAnalysisBinding9 = this.binding;
            if (wifiAnalysisBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiAnalysisBinding9 = null;
            }
            wifiAnalysisBinding9.scanButton.setVisibility(View.VISIBLE);
        }
        setRefreshVisible(hasPermission);
        // start on the empty-state view is called only while scanning.
        if (scanning) {
            WifiAnalysisBinding wifiAnalysisBinding10 = this.binding;
            if (wifiAnalysisBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            } else {
                wifiAnalysisBinding = wifiAnalysisBinding10;
            }
            wifiAnalysisBinding.emptyStateView.start();
        }
    }

    /**
     * empty true shows progress with the empty-list message and hides the hint and loading views;
     * empty false hides only the progress and empty-state views.
     */
    private void updateLoadingState(boolean empty) {
        WifiAnalysisBinding wifiAnalysisBinding = null;
        if (empty) {
            WifiAnalysisBinding wifiAnalysisBinding2 = this.binding;
            if (wifiAnalysisBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiAnalysisBinding2 = null;
            }
            wifiAnalysisBinding2.scanProgress.setVisibility(View.VISIBLE);
            WifiAnalysisBinding wifiAnalysisBinding3 = this.binding;
            if (wifiAnalysisBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiAnalysisBinding3 = null;
            }
            wifiAnalysisBinding3.hintView.setVisibility(View.GONE);
            WifiAnalysisBinding wifiAnalysisBinding4 = this.binding;
            if (wifiAnalysisBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiAnalysisBinding4 = null;
            }
            wifiAnalysisBinding4.loadingView.setVisibility(View.GONE);
            WifiAnalysisBinding wifiAnalysisBinding5 = this.binding;
            if (wifiAnalysisBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiAnalysisBinding5 = null;
            }
            wifiAnalysisBinding5.emptyStateView.setVisibility(View.VISIBLE);
            WifiAnalysisBinding wifiAnalysisBinding6 = this.binding;
            if (wifiAnalysisBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            } else {
                wifiAnalysisBinding = wifiAnalysisBinding6;
            }
            wifiAnalysisBinding.emptyStateView.setMessage(getString(AppStrings.wifiListEmpty));
            return;
        }
        WifiAnalysisBinding wifiAnalysisBinding7 = this.binding;
        if (wifiAnalysisBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiAnalysisBinding7 = null;
        }
        wifiAnalysisBinding7.scanProgress.setVisibility(View.GONE);
        WifiAnalysisBinding wifiAnalysisBinding8 = this.binding;
        if (wifiAnalysisBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            wifiAnalysisBinding = wifiAnalysisBinding8;
        }
        wifiAnalysisBinding.emptyStateView.setVisibility(View.GONE);
    }


    /**
     * Permission-denied layout: both recovery buttons (scan and app settings) appear and the
     * empty-state message is replaced, while its visibility is left as before.
     */
    private void showEmptyState() {
        WifiAnalysisBinding wifiAnalysisBinding = this.binding;
        WifiAnalysisBinding wifiAnalysisBinding2 = null;
        if (wifiAnalysisBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiAnalysisBinding = null;
        }
        wifiAnalysisBinding.scanButton.setVisibility(View.VISIBLE);
        WifiAnalysisBinding wifiAnalysisBinding3 = this.binding;
        if (wifiAnalysisBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiAnalysisBinding3 = null;
        }
        wifiAnalysisBinding3.refreshButton.setVisibility(View.VISIBLE);
        WifiAnalysisBinding wifiAnalysisBinding4 = this.binding;
        if (wifiAnalysisBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiAnalysisBinding4 = null;
        }
        wifiAnalysisBinding4.hintView.setVisibility(View.GONE);
        WifiAnalysisBinding wifiAnalysisBinding5 = this.binding;
        if (wifiAnalysisBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            wifiAnalysisBinding2 = wifiAnalysisBinding5;
        }
        wifiAnalysisBinding2.emptyStateView.setMessage(getString(AppStrings.permissionDenied));
    }


    /**
     * Must run after binding is set; all four clickable views share onClick, which tells them
     * apart by id.
     */
    private void bindListeners() {
        WifiAnalysisBinding wifiAnalysisBinding = this.binding;
        if (wifiAnalysisBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiAnalysisBinding = null;
        }
        wifiAnalysisBinding.toolbarLayout.backButton.setOnClickListener(this);
        WifiAnalysisBinding wifiAnalysisBinding2 = this.binding;
        if (wifiAnalysisBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiAnalysisBinding2 = null;
        }
        wifiAnalysisBinding2.permissionButton.setOnClickListener(this);
        WifiAnalysisBinding wifiAnalysisBinding3 = this.binding;
        if (wifiAnalysisBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiAnalysisBinding3 = null;
        }
        wifiAnalysisBinding3.refreshButton.setOnClickListener(this);
        WifiAnalysisBinding wifiAnalysisBinding4 = this.binding;
        if (wifiAnalysisBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiAnalysisBinding4 = null;
        }
        wifiAnalysisBinding4.toolbarLayout.sortButton.setOnClickListener(this);
        WifiAnalysisActivity activity = this;
        // Each observer is tied to this activity's lifecycle, so callbacks stop after destruction
        // and resume with the latest value when the activity starts again.
        getViewModel().getChannelGraphLive().observe(this, list -> addGraphViews(activity, list));
        getViewModel().getWifiListLive().observe(this, list -> updateWifiList(activity, list));
        getViewModel().getPermissionGrantedLive().observe(this, unused -> startScanOnRequest(activity, unused));
        getViewModel().getScanningLive().observe(this, scanning -> onScanningChanged(activity, (boolean) scanning));
        getViewModel().getErrorCountLive().observe(this, state -> onStateChanged(activity, state));
    }

    /**
     * Connectivity callback from NetworkAwareActivity.
     */
    @Override
    public void onConnectionChanged(boolean connected) {
        // Connected: start a scan, lay the screen out as enabled, then call the inherited
        // releaseResources.
        if (connected) {
            getViewModel().startScan();
            updateScanVisibility(true);
            releaseResources();
            return;
        }
        // On disconnect, registerActivity is called only once the view model has left INIT and
        // before it reaches DESTROY.
        if (getViewModel().getState() != WifiAnalyzerViewModel.LoadState.INIT
                && getViewModel().getState() != WifiAnalyzerViewModel.LoadState.DESTROY) {
            registerActivity();
        }
        // Disconnected: hide list, graphs and sort button, show the recovery buttons, and close
        // any open second popup since sorting makes no sense without data.
        updateScanVisibility(false);
        setScanButtonVisible(false);
        PopupManager.getInstance().dismissSecondPopup();
    }

    /**
     * Order matters: the binding must exist before any helper touches views, and the permission
     * request comes before listeners so observers start with the current state.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WifiAnalysisBinding inflate = WifiAnalysisBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        binding = inflate;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        getViewModel().requestPermission(this);
        checkPermissionAndScan();
        bindListeners();
        // The sort button stays hidden until updateWifiList receives a non-empty list.
        setScanButtonVisible(false);
    }

    /**
     * The view model is disposed before the framework tears the activity down.
     */
    @Override
    protected void onDestroy() {
        getViewModel().dispose();
        super.onDestroy();
    }

    /**
     * The view model saves its pause state before the activity stops receiving updates.
     */
    @Override
    protected void onPause() {
        getViewModel().savePauseState();
        super.onPause();
    }

    /**
     * The refresh and permission buttons send the user to system settings, so after a system pause
     * both are recomputed from the current permission and location state.
     */
    @Override
    protected void onResume() {
        if (getViewModel().getState() == WifiAnalyzerViewModel.LoadState.PAUSE_BY_OS) {
            setRefreshVisible(getViewModel().hasPermission());
            setHintVisible(DataSizeFormatter.INSTANCE.isLocationEnabled(this));
        }
        // resumeIfPaused comes before onNetworkReady so a paused scan picks up again before
        // connectivity handling runs; super.onResume is called last.
        getViewModel().resumeIfPaused();
        onNetworkReady();
        super.onResume();
    }

    /**
     * Back order: close a second popup if open; otherwise show the info dialog once and switch the
     * setting off, so the next back press exits.
     */
    @Override
    public void onBackPressed() {
        if (PopupManager.getInstance().isSecondPopupShowing()) {
            PopupManager.getInstance().dismissSecondPopup();
        } else if (AppManager.getInstance().getSettings().isInfoDialogEnabled()) {
            PopupManager.getInstance().showInfoDialog(this);
            AppManager.getInstance().getSettings().setInfoDialogEnabled(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * View ids are compared one by one; an id that matches none of the four views is ignored.
     */
    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int id = view.getId();
        WifiAnalysisBinding wifiAnalysisBinding = binding;
        WifiAnalysisBinding wifiAnalysisBinding2 = null;
        if (wifiAnalysisBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiAnalysisBinding = null;
        }
        if (id == wifiAnalysisBinding.toolbarLayout.backButton.getId()) {
            onBackPressed();
            return;
        }
        WifiAnalysisBinding wifiAnalysisBinding3 = binding;
        if (wifiAnalysisBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiAnalysisBinding3 = null;
        }
        // The listener is set before the popup opens so its choice reaches onSortSelected, and
        // selectedBand marks the current mode.
        if (id == wifiAnalysisBinding3.toolbarLayout.sortButton.getId()) {
            PopupManager instance = PopupManager.getInstance();
            instance.setSortListener(this);
            instance.showFirstPopup(this, view, this.selectedBand);
            return;
        }
        WifiAnalysisBinding wifiAnalysisBinding4 = binding;
        if (wifiAnalysisBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiAnalysisBinding4 = null;
        }
        if (id == wifiAnalysisBinding4.refreshButton.getId()) {
            getViewModel().openAppSettings(this);
            return;
        }
        WifiAnalysisBinding wifiAnalysisBinding5 = binding;
        if (wifiAnalysisBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            wifiAnalysisBinding2 = wifiAnalysisBinding5;
        }
        if (id == wifiAnalysisBinding2.permissionButton.getId()) {
            DataSizeFormatter.openLocationSettings(this);
        }
    }

    /**
     * Adapter row tap; -1 is RecyclerView.NO_POSITION, sent when the row is no longer bound, and
     * is ignored.
     */
    @Override
    public void onPositionSelected(View view, int position) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (position == -1) {
            return;
        }
        ExpandableAdapter expandableAdapter = this.adapter;
        Intrinsics.checkNotNull(expandableAdapter);
        WifiDetail wifiDetail = expandableAdapter.getItemAt(position);
        ExpandableAdapter expandableAdapter2 = this.adapter;
        Intrinsics.checkNotNull(expandableAdapter2);
        // Group rows with children expand or collapse; leaf rows become the selected row and
        // toggle their highlight in the view model, which updates the graphs.
        if (expandableAdapter2.hasChildren(wifiDetail)) {
            ExpandableAdapter expandableAdapter3 = this.adapter;
            Intrinsics.checkNotNull(expandableAdapter3);
            expandableAdapter3.toggleAt(position, false);
            return;
        }
        ExpandableAdapter expandableAdapter4 = this.adapter;
        Intrinsics.checkNotNull(expandableAdapter4);
        expandableAdapter4.selectItem(position);
        getViewModel().toggleHighlight(wifiDetail);
    }

    /**
     * The framework result is passed on to the view model, which decides whether to report a grant
     * through the permission LiveData.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        getViewModel().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Stores the mode so the next popup opens on it, applies it in the view model, then refreshes
     * so the list observer gets the list in the new order.
     */
    @Override
    public void onSortSelected(int sortMode) {
        selectedBand = sortMode;
        getViewModel().setSortMode(selectedBand);
        getViewModel().refreshWifiList();
    }
}
