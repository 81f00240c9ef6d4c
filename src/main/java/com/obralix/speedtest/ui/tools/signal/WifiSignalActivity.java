/*
 * Drives a Wi-Fi signal screen: a gauge needle, a status label and icon for the current reading,
 * and a list of recorded readings. onCreate inflates the binding, has the lazily built
 * SignalViewModel check permission, builds the list, then wires click handling and six LiveData
 * observers whose callbacks rewrite visibility and gauge state. Network callbacks from the base
 * class swap between a connected layout and a no-Wi-Fi layout, stopping or resuming the view
 * model's scan, and onPause/onResume pause and resume it. binding and adapter are read by nearly
 * every method and must be set before any callback runs, or the guarded read throws
 * UninitializedPropertyAccessException.
 */
package com.obralix.speedtest.ui.tools.signal;

import app.ui.adapter.SignalListAdapter;
import app.AppColors;
import app.AppConstants;
import app.AppStrings;
import databinding.WifiSignalBinding;
import dialog.InfoDialog;
import com.github.anastr.speedviewlib.components.indicators.ImageIndicator;
import logging.Logger;
import app.network2.NetworkAwareActivity;
import app.util.ClickThrottle;
import app.util.DataSizeFormatter;
import app.util.PopupManager;

import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.anastr.speedviewlib.PointerSpeedometer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Every click from its own controls reaches the single onClick, which dispatches on view id.
 * Connectivity changes arrive through onNetworkAvailable and onNetworkLost, inherited from
 * NetworkAwareActivity.
 */
public final class WifiSignalActivity extends NetworkAwareActivity implements View.OnClickListener {
    /**
     * Set in onCreate. Until then every guarded read throws UninitializedPropertyAccessException
     * rather than yielding null.
     */
    private WifiSignalBinding binding;
    /**
     * Created in setupRecyclerView. Holds recorded readings, appended by onLocationStrengthChanged
     * and emptied by Clear or by a change of network name.
     */
    private SignalListAdapter adapter;
    /**
     * Holds a ViewModelInitializer. The view model itself is built on the first getViewModel call,
     * which onCreate makes.
     */
    private final Lazy viewModel;
    /**
     * Last network name accepted by onWifiNameChanged, used as the baseline for isWifiNameChanged.
     */
    private String wifiName;

    public WifiSignalActivity() {
        Lazy lazyViewModel;
        // Only wraps the initializer. The ViewModelProvider lookup waits until the first
        // getViewModel call.
        lazyViewModel = LazyKt.lazy(new ViewModelInitializer());
        viewModel = lazyViewModel;
        // Starts empty, so the first received name never clears the list; onWifiNameChanged
        // requires a non-empty stored name before clearing.
        wifiName = "";
    }

    /**
     * Observer of getDelayedStartLive. With location permission held, it switches the controls to
     * the running layout: Pause and Stop shown, Start, Clear and hint hidden. The payload is never
     * read, and without permission nothing changes.
     */
    private static final void onLocationStateChanged(WifiSignalActivity activity, Void unused) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (DataSizeFormatter.INSTANCE.hasLocationPermission(activity)) {
            WifiSignalBinding wifiSignalBinding = activity.binding;
            WifiSignalBinding wifiSignalBinding2 = null;
            if (wifiSignalBinding == null) {
                // throwUninitializedPropertyAccessException always throws, so the null assignment
                // after it is never reached and the dereference below cannot see null.
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiSignalBinding = null;
            }
            // 8 is View.GONE and 0 is View.VISIBLE, here and in every setVisibility call in this
            // class.
            wifiSignalBinding.layoutHint.setVisibility(8);
            WifiSignalBinding wifiSignalBinding3 = activity.binding;
            if (wifiSignalBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiSignalBinding3 = null;
            }
            wifiSignalBinding3.btnPause.setVisibility(0);
            WifiSignalBinding wifiSignalBinding4 = activity.binding;
            if (wifiSignalBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiSignalBinding4 = null;
            }
            wifiSignalBinding4.btnClear.setVisibility(8);
            WifiSignalBinding wifiSignalBinding5 = activity.binding;
            if (wifiSignalBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiSignalBinding5 = null;
            }
            wifiSignalBinding5.btnStop.setVisibility(0);
            WifiSignalBinding wifiSignalBinding6 = activity.binding;
            if (wifiSignalBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            } else {
                wifiSignalBinding2 = wifiSignalBinding6;
            }
            wifiSignalBinding2.btnStart.setVisibility(8);
        }
    }

    /**
     * Observer of getScanPairLive. It logs both pair values, replaces the no-record placeholder
     * with the list, appends pair.second to the adapter and scrolls the list.
     */
    private static final void onLocationStrengthChanged(WifiSignalActivity activity, Pair pair) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(pair, "record");
        Logger.INSTANCE.log("Location %d strength : %d", pair.first, pair.second);
        WifiSignalBinding wifiSignalBinding = activity.binding;
        SignalListAdapter signalListAdapter = null;
        if (wifiSignalBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiSignalBinding = null;
        }
        wifiSignalBinding.layoutNoRecord.setVisibility(8);
        WifiSignalBinding wifiSignalBinding2 = activity.binding;
        if (wifiSignalBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiSignalBinding2 = null;
        }
        wifiSignalBinding2.rvRecords.setVisibility(0);
        SignalListAdapter signalListAdapter2 = activity.adapter;
        if (signalListAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            signalListAdapter2 = null;
        }
        Object second = pair.second;
        // Throws if the second value is null. The value is then unboxed through Number, so any
        // boxed numeric type is accepted.
        Intrinsics.checkNotNull(second);
        signalListAdapter2.addItem(((Number) second).intValue());
        WifiSignalBinding wifiSignalBinding3 = activity.binding;
        if (wifiSignalBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiSignalBinding3 = null;
        }
        RecyclerView recyclerView = wifiSignalBinding3.rvRecords;
        SignalListAdapter signalListAdapter3 = activity.adapter;
        if (signalListAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        } else {
            signalListAdapter = signalListAdapter3;
        }
        // Runs after addItem, so the scroll target is read from the adapter once the new reading
        // is in it.
        recyclerView.smoothScrollToPosition(signalListAdapter.getLastPosition());
    }

    /**
     * Observer of getErrorLive. Code 1 is ignored. Code 2 resets the needle and shows the
     * location_required toast. Null and any other code do nothing.
     */
    private static final void onScanFailed(WifiSignalActivity wifiSignalActivity, Integer num) {
        Intrinsics.checkNotNullParameter(wifiSignalActivity, "this$0");
        if (num != null && num.intValue() == 1) {
            return;
        }
        if (num != null && num.intValue() == 2) {
            WifiSignalBinding wifiSignalBinding = wifiSignalActivity.binding;
            if (wifiSignalBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiSignalBinding = null;
            }
            PointerSpeedometer pointerSpeedometer = wifiSignalBinding.viewTest;
            Intrinsics.checkNotNullExpressionValue(pointerSpeedometer, "mBinding.viewTest");
            // -91 is one below the -90 gauge minimum set in setupListeners. Every idle reset in
            // this class uses this value.
            pointerSpeedometer.speedTo(-91.0f);
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(wifiSignalActivity, AppStrings.location_required, 0).show();
        }
    }

    /**
     * Observer of getQualityLive. With permission held, it restores the idle layout: Start shown;
     * Stop, Pause and the level icon hidden; status text idle; needle at -91.
     * updateEmptyState(true) decides between Clear and the hint. The Integer payload is not read,
     * and without permission nothing changes.
     */
    private static final void onScanStarted(WifiSignalActivity activity, Integer num) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (DataSizeFormatter.INSTANCE.hasLocationPermission(activity)) {
            WifiSignalBinding wifiSignalBinding = activity.binding;
            if (wifiSignalBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiSignalBinding = null;
            }
            wifiSignalBinding.btnStart.setVisibility(0);
            // updateEmptyState only touches Clear and the hint, so calling it between the other
            // visibility changes does not interfere with them.
            activity.updateEmptyState(true);
            WifiSignalBinding wifiSignalBinding2 = activity.binding;
            if (wifiSignalBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiSignalBinding2 = null;
            }
            wifiSignalBinding2.btnStop.setVisibility(8);
            WifiSignalBinding wifiSignalBinding3 = activity.binding;
            if (wifiSignalBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiSignalBinding3 = null;
            }
            wifiSignalBinding3.btnPause.setVisibility(8);
            WifiSignalBinding wifiSignalBinding4 = activity.binding;
            if (wifiSignalBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiSignalBinding4 = null;
            }
            wifiSignalBinding4.tvSignalStatus.setText(activity.getString(AppStrings.signal_idle));
            WifiSignalBinding wifiSignalBinding5 = activity.binding;
            if (wifiSignalBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiSignalBinding5 = null;
            }
            PointerSpeedometer pointerSpeedometer = wifiSignalBinding5.viewTest;
            Intrinsics.checkNotNullExpressionValue(pointerSpeedometer, "mBinding.viewTest");
            // The status colour is not reset here, so the idle text keeps whatever colour the last
            // strength update gave it.
            pointerSpeedometer.speedTo(-91.0f);
            WifiSignalBinding wifiSignalBinding6 = activity.binding;
            if (wifiSignalBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiSignalBinding6 = null;
            }
            wifiSignalBinding6.ivSignalLevel.setVisibility(8);
        }
    }

    /**
     * Observer of getWifiNameLive. It always shows the name row and the received name. It stores
     * the name only while Wi-Fi is on and location permission is held.
     */
    private static final void onWifiNameChanged(WifiSignalActivity activity, String str) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(str, "wifiName");
        WifiSignalBinding wifiSignalBinding = activity.binding;
        WifiSignalBinding wifiSignalBinding2 = null;
        if (wifiSignalBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiSignalBinding = null;
        }
        wifiSignalBinding.layoutWifiName.setVisibility(0);
        // Records taken on a previously connected network are dropped.
        if (activity.isWifiNameChanged(str) && activity.wifiName.length() > 0) {
            DataSizeFormatter dataSizeFormatter = DataSizeFormatter.INSTANCE;
            // Example: stored "A", received "B", permission held and Wi-Fi on clears the list. If
            // either check fails, the list is kept even though the name differs.
            if (dataSizeFormatter.hasLocationPermission(activity) && dataSizeFormatter.isWifiEnabled(activity)) {
                SignalListAdapter signalListAdapter = activity.adapter;
                if (signalListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    signalListAdapter = null;
                }
                signalListAdapter.clearItems();
            }
        }
        DataSizeFormatter dataSizeFormatter2 = DataSizeFormatter.INSTANCE;
        // The stored name advances only under the same two conditions. A name received while Wi-Fi
        // is off or permission is missing therefore never becomes the comparison baseline, and the
        // next valid name is compared against the older one.
        if (dataSizeFormatter2.isWifiEnabled(activity) && dataSizeFormatter2.hasLocationPermission(activity)) {
            activity.wifiName = str;
        }
        WifiSignalBinding wifiSignalBinding3 = activity.binding;
        if (wifiSignalBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            wifiSignalBinding2 = wifiSignalBinding3;
        }
        // The label shows every received name, including one that was not stored.
        wifiSignalBinding2.tvWifiName.setText(str);
    }

    /**
     * Observer of getSignalPairLive. pair.first is the raw strength; pair.second is matched
     * against five exact level codes. Each matched code sets the needle, status text, text colour
     * and level icon. An unmatched or null code only logs and shows the icon.
     */
    private static final void onWifiStrengthChanged(WifiSignalActivity activity, Pair pair) {
        WifiSignalBinding wifiSignalBinding;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(pair, "dataUpdate");
        WifiSignalBinding wifiSignalBinding2 = activity.binding;
        WifiSignalBinding wifiSignalBinding3 = null;
        if (wifiSignalBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiSignalBinding2 = null;
        }
        // The icon is made visible before the level check. An unmatched code therefore leaves it
        // visible with its previous image.
        wifiSignalBinding2.ivSignalLevel.setVisibility(0);
        Integer num = (Integer) pair.first;
        Logger.INSTANCE.log("Wifi strength : %d", num);
        // The second value is the signal level the strength falls into.
        Integer num2 = (Integer) pair.second;
        // Example: the pair (-55, -29) puts the needle at -55 and shows the excellent text, the
        // signal_good colour and the excellent icon.
        if (num2 != null && num2.intValue() == -29) {
            WifiSignalBinding wifiSignalBinding4 = activity.binding;
            if (wifiSignalBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiSignalBinding = null;
            } else {
                wifiSignalBinding = wifiSignalBinding4;
            }
            PointerSpeedometer pointerSpeedometer = wifiSignalBinding.viewTest;
            Intrinsics.checkNotNullExpressionValue(pointerSpeedometer, "mBinding.viewTest");
            // pair.first is unboxed in each matched branch except -91, so a null first value
            // throws there.
            pointerSpeedometer.speedTo(num.intValue());
            WifiSignalBinding wifiSignalBinding5 = activity.binding;
            if (wifiSignalBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiSignalBinding5 = null;
            }
            wifiSignalBinding5.tvSignalStatus.setText(activity.getString(AppStrings.signal_excellent));
            WifiSignalBinding wifiSignalBinding6 = activity.binding;
            if (wifiSignalBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiSignalBinding6 = null;
            }
            wifiSignalBinding6.tvSignalStatus.setTextColor(ContextCompat.getColor(activity, AppColors.signal_good));
            WifiSignalBinding wifiSignalBinding7 = activity.binding;
            if (wifiSignalBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            } else {
                wifiSignalBinding3 = wifiSignalBinding7;
            }
            wifiSignalBinding3.ivSignalLevel.setImageResource(AppConstants.ic_signal_excellent);
        } else if (num2 != null && num2.intValue() == -67) {
            WifiSignalBinding wifiSignalBinding8 = activity.binding;
            if (wifiSignalBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiSignalBinding = null;
            } else {
                wifiSignalBinding = wifiSignalBinding8;
            }
            PointerSpeedometer pointerSpeedometer2 = wifiSignalBinding.viewTest;
            Intrinsics.checkNotNullExpressionValue(pointerSpeedometer2, "mBinding.viewTest");
            pointerSpeedometer2.speedTo(num.intValue());
            WifiSignalBinding wifiSignalBinding9 = activity.binding;
            if (wifiSignalBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiSignalBinding9 = null;
            }
            wifiSignalBinding9.tvSignalStatus.setText(activity.getString(AppStrings.signal_good));
            WifiSignalBinding wifiSignalBinding10 = activity.binding;
            if (wifiSignalBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiSignalBinding10 = null;
            }
            wifiSignalBinding10.tvSignalStatus.setTextColor(ContextCompat.getColor(activity, AppColors.signal_good));
            WifiSignalBinding wifiSignalBinding11 = activity.binding;
            if (wifiSignalBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            } else {
                wifiSignalBinding3 = wifiSignalBinding11;
            }
            wifiSignalBinding3.ivSignalLevel.setImageResource(AppConstants.ic_signal_good);
        } else if (num2 != null && num2.intValue() == -70) {
            WifiSignalBinding wifiSignalBinding12 = activity.binding;
            if (wifiSignalBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiSignalBinding = null;
            } else {
                wifiSignalBinding = wifiSignalBinding12;
            }
            PointerSpeedometer pointerSpeedometer3 = wifiSignalBinding.viewTest;
            Intrinsics.checkNotNullExpressionValue(pointerSpeedometer3, "mBinding.viewTest");
            pointerSpeedometer3.speedTo(num.intValue());
            WifiSignalBinding wifiSignalBinding13 = activity.binding;
            if (wifiSignalBinding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiSignalBinding13 = null;
            }
            wifiSignalBinding13.tvSignalStatus.setText(activity.getString(AppStrings.signal_fair));
            WifiSignalBinding wifiSignalBinding14 = activity.binding;
            if (wifiSignalBinding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiSignalBinding14 = null;
            }
            wifiSignalBinding14.tvSignalStatus.setTextColor(ContextCompat.getColor(activity, AppColors.signal_fair));
            WifiSignalBinding wifiSignalBinding15 = activity.binding;
            if (wifiSignalBinding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            } else {
                wifiSignalBinding3 = wifiSignalBinding15;
            }
            wifiSignalBinding3.ivSignalLevel.setImageResource(AppConstants.ic_signal_fair);
        } else if (num2 != null && num2.intValue() == -90) {
            WifiSignalBinding wifiSignalBinding16 = activity.binding;
            if (wifiSignalBinding16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiSignalBinding = null;
            } else {
                wifiSignalBinding = wifiSignalBinding16;
            }
            PointerSpeedometer pointerSpeedometer4 = wifiSignalBinding.viewTest;
            Intrinsics.checkNotNullExpressionValue(pointerSpeedometer4, "mBinding.viewTest");
            pointerSpeedometer4.speedTo(num.intValue());
            WifiSignalBinding wifiSignalBinding17 = activity.binding;
            if (wifiSignalBinding17 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiSignalBinding17 = null;
            }
            wifiSignalBinding17.tvSignalStatus.setText(activity.getString(AppStrings.signal_weak));
            WifiSignalBinding wifiSignalBinding18 = activity.binding;
            if (wifiSignalBinding18 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiSignalBinding18 = null;
            }
            wifiSignalBinding18.tvSignalStatus.setTextColor(ContextCompat.getColor(activity, AppColors.signal_weak));
            WifiSignalBinding wifiSignalBinding19 = activity.binding;
            if (wifiSignalBinding19 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            } else {
                wifiSignalBinding3 = wifiSignalBinding19;
            }
            wifiSignalBinding3.ivSignalLevel.setImageResource(AppConstants.ic_signal_weak);
        } else if (num2 != null && num2.intValue() == -91) {
            WifiSignalBinding wifiSignalBinding20 = activity.binding;
            if (wifiSignalBinding20 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiSignalBinding20 = null;
            }
            PointerSpeedometer pointerSpeedometer5 = wifiSignalBinding20.viewTest;
            Intrinsics.checkNotNullExpressionValue(pointerSpeedometer5, "mBinding.viewTest");
            pointerSpeedometer5.speedTo(-91.0f);
            WifiSignalBinding wifiSignalBinding21 = activity.binding;
            if (wifiSignalBinding21 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiSignalBinding21 = null;
            }
            wifiSignalBinding21.tvSignalStatus.setText(activity.getString(AppStrings.signal_none));
            WifiSignalBinding wifiSignalBinding22 = activity.binding;
            if (wifiSignalBinding22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiSignalBinding22 = null;
            }
            wifiSignalBinding22.tvSignalStatus.setTextColor(ContextCompat.getColor(activity, AppColors.signal_weak));
            WifiSignalBinding wifiSignalBinding23 = activity.binding;
            if (wifiSignalBinding23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            } else {
                wifiSignalBinding3 = wifiSignalBinding23;
            }
            wifiSignalBinding3.ivSignalLevel.setImageResource(AppConstants.ic_signal_none);
        }
    }

    /**
     * Null-safe equality against the stored name. It returns true for any difference, including
     * the first name compared with the initial empty value.
     */
    private final boolean isWifiNameChanged(String str) {
        return !Intrinsics.areEqual(str, this.wifiName);
    }

    /**
     * Sets the gauge range and registers this activity as click listener on seven controls. It
     * then attaches six LiveData observers with the activity as LifecycleOwner, so they receive
     * values only while the activity is started and are removed when it is destroyed.
     */
    private final void setupListeners() {
        WifiSignalBinding wifiSignalBinding = this.binding;
        if (wifiSignalBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiSignalBinding = null;
        }
        // The gauge spans -90 (min) to 0 (max); onWifiStrengthChanged places raw strengths on it.
        wifiSignalBinding.viewTest.setMinSpeed(-90.0f);
        WifiSignalBinding wifiSignalBinding2 = this.binding;
        if (wifiSignalBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiSignalBinding2 = null;
        }
        wifiSignalBinding2.viewTest.setMaxSpeed(0.0f);
        WifiSignalBinding wifiSignalBinding3 = this.binding;
        if (wifiSignalBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiSignalBinding3 = null;
        }
        // A zero duration moves the needle to the minimum with no animation, so the screen opens
        // with the needle already at rest.
        wifiSignalBinding3.viewTest.speedTo(-90.0f, 0L);
        WifiSignalBinding wifiSignalBinding4 = this.binding;
        if (wifiSignalBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiSignalBinding4 = null;
        }
        wifiSignalBinding4.layoutNoWifi.setOnClickListener(this);
        WifiSignalBinding wifiSignalBinding5 = this.binding;
        if (wifiSignalBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiSignalBinding5 = null;
        }
        wifiSignalBinding5.btnClear.setOnClickListener(this);
        WifiSignalBinding wifiSignalBinding6 = this.binding;
        if (wifiSignalBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiSignalBinding6 = null;
        }
        wifiSignalBinding6.btnStart.setOnClickListener(this);
        WifiSignalBinding wifiSignalBinding7 = this.binding;
        if (wifiSignalBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiSignalBinding7 = null;
        }
        wifiSignalBinding7.btnPause.setOnClickListener(this);
        WifiSignalBinding wifiSignalBinding8 = this.binding;
        if (wifiSignalBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiSignalBinding8 = null;
        }
        wifiSignalBinding8.btnStop.setOnClickListener(this);
        WifiSignalBinding wifiSignalBinding9 = this.binding;
        if (wifiSignalBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiSignalBinding9 = null;
        }
        wifiSignalBinding9.toolbar.btnBack.setOnClickListener(this);
        WifiSignalBinding wifiSignalBinding10 = this.binding;
        if (wifiSignalBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiSignalBinding10 = null;
        }
        wifiSignalBinding10.toolbar.btnInfo.setOnClickListener(this);
        // Each observer reads binding, and several read adapter, so registration must follow the
        // binding assignment and setupRecyclerView.
        getViewModel().getWifiNameLive().observe(this, name -> onWifiNameChanged(this, name));
        getViewModel().getDelayedStartLive().observe(this, unused -> onLocationStateChanged(this, unused));
        getViewModel().getSignalPairLive().observe(this, update -> onWifiStrengthChanged(this, update));
        getViewModel().getScanPairLive().observe(this, record -> onLocationStrengthChanged(this, record));
        getViewModel().getQualityLive().observe(this, state -> onScanStarted(this, state));
        getViewModel().getErrorLive().observe(this, error -> onScanFailed(this, error));
    }

    /**
     * Builds the adapter and a vertical list. If permission or Wi-Fi is missing, it shows the
     * no-Wi-Fi layout up front. It then installs the image indicator on the gauge.
     */
    private final void setupRecyclerView() {
        this.adapter = new SignalListAdapter(this);
        // 1 is LinearLayoutManager.VERTICAL; false keeps the layout unreversed, so new rows go at
        // the bottom.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        WifiSignalBinding wifiSignalBinding = this.binding;
        WifiSignalBinding wifiSignalBinding2 = null;
        if (wifiSignalBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiSignalBinding = null;
        }
        wifiSignalBinding.rvRecords.setLayoutManager(linearLayoutManager);
        WifiSignalBinding wifiSignalBinding3 = this.binding;
        if (wifiSignalBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiSignalBinding3 = null;
        }
        RecyclerView recyclerView = wifiSignalBinding3.rvRecords;
        SignalListAdapter signalListAdapter = this.adapter;
        if (signalListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            signalListAdapter = null;
        }
        recyclerView.setAdapter(signalListAdapter);
        DataSizeFormatter dataSizeFormatter = DataSizeFormatter.INSTANCE;
        // Either missing permission or Wi-Fi off is enough to hide the hint and Start and replace
        // the content with the tappable no-Wi-Fi layout.
        if (!dataSizeFormatter.hasLocationPermission(this) || !dataSizeFormatter.isWifiEnabled(this)) {
            WifiSignalBinding wifiSignalBinding4 = this.binding;
            if (wifiSignalBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiSignalBinding4 = null;
            }
            wifiSignalBinding4.layoutHint.setVisibility(8);
            WifiSignalBinding wifiSignalBinding5 = this.binding;
            if (wifiSignalBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiSignalBinding5 = null;
            }
            wifiSignalBinding5.btnStart.setVisibility(8);
            WifiSignalBinding wifiSignalBinding6 = this.binding;
            if (wifiSignalBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiSignalBinding6 = null;
            }
            wifiSignalBinding6.layoutNoWifi.setVisibility(0);
            WifiSignalBinding wifiSignalBinding7 = this.binding;
            if (wifiSignalBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiSignalBinding7 = null;
            }
            wifiSignalBinding7.layoutContent.setVisibility(8);
        }
        Drawable indicatorDrawable = ContextCompat.getDrawable(this, AppConstants.ic_indicator);
        // Throws if the indicator drawable resolves to null, so onCreate fails before the gauge is
        // used.
        Intrinsics.checkNotNull(indicatorDrawable);
        ImageIndicator speedometerIndicator = new ImageIndicator(this, indicatorDrawable);
        WifiSignalBinding wifiSignalBinding8 = this.binding;
        if (wifiSignalBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            wifiSignalBinding2 = wifiSignalBinding8;
        }
        wifiSignalBinding2.viewTest.setIndicator(speedometerIndicator);
    }

    /**
     * With show=true, the result follows the adapter: if it has items, Clear is shown and the hint
     * hidden; if it is empty, Clear is hidden and the hint shown. show=false hides both regardless
     * of items.
     */
    private final void updateEmptyState(boolean show) {
        WifiSignalBinding wifiSignalBinding;
        if (show) {
            SignalListAdapter signalListAdapter = this.adapter;
            WifiSignalBinding wifiSignalBinding2 = null;
            if (signalListAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                signalListAdapter = null;
            }
            if (signalListAdapter.hasItems()) {
                WifiSignalBinding wifiSignalBinding3 = this.binding;
                if (wifiSignalBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    wifiSignalBinding3 = null;
                }
                wifiSignalBinding3.btnClear.setVisibility(0);
                WifiSignalBinding wifiSignalBinding4 = this.binding;
                if (wifiSignalBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                } else {
                    wifiSignalBinding2 = wifiSignalBinding4;
                }
                wifiSignalBinding2.layoutHint.setVisibility(8);
                return;
            }
            WifiSignalBinding wifiSignalBinding5 = this.binding;
            if (wifiSignalBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiSignalBinding5 = null;
            }
            wifiSignalBinding5.btnClear.setVisibility(8);
            WifiSignalBinding wifiSignalBinding6 = this.binding;
            if (wifiSignalBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            } else {
                wifiSignalBinding2 = wifiSignalBinding6;
            }
            wifiSignalBinding2.layoutHint.setVisibility(0);
            return;
        }
        WifiSignalBinding wifiSignalBinding7 = this.binding;
        if (wifiSignalBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiSignalBinding = null;
        } else {
            wifiSignalBinding = wifiSignalBinding7;
        }
        wifiSignalBinding.btnClear.setVisibility(8);
        WifiSignalBinding wifiSignalBinding8 = this.binding;
        if (wifiSignalBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiSignalBinding8 = null;
        }
        wifiSignalBinding8.layoutHint.setVisibility(8);
    }

    /**
     * Resets the screen after a connectivity change. The content and no-Wi-Fi layouts swap on
     * wifiConnected and Start follows it. Pause and Stop return only while connected and SCANNING.
     * The gauge and status go back to idle.
     */
    private final void updateScanUi(boolean wifiConnected) {
        WifiSignalBinding wifiSignalBinding;
        WifiSignalBinding wifiSignalBinding2 = this.binding;
        if (wifiSignalBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiSignalBinding2 = null;
        }
        wifiSignalBinding2.layoutNoWifi.setVisibility(wifiConnected ? 8 : 0);
        WifiSignalBinding wifiSignalBinding4 = this.binding;
        if (wifiSignalBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiSignalBinding4 = null;
        }
        wifiSignalBinding4.layoutContent.setVisibility(wifiConnected ? 0 : 8);
        WifiSignalBinding wifiSignalBinding5 = this.binding;
        if (wifiSignalBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiSignalBinding5 = null;
        }
        // Pause and Stop are hidden first, so the SCANNING branch below is the only path that
        // shows them again.
        wifiSignalBinding5.btnStop.setVisibility(8);
        WifiSignalBinding wifiSignalBinding6 = this.binding;
        if (wifiSignalBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiSignalBinding6 = null;
        }
        wifiSignalBinding6.btnPause.setVisibility(8);
        WifiSignalBinding wifiSignalBinding7 = this.binding;
        if (wifiSignalBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiSignalBinding7 = null;
        }
        wifiSignalBinding7.btnStart.setVisibility(wifiConnected ? 0 : 8);
        // Example: a connection while SCANNING shows Start, Pause and Stop together. A
        // disconnection in any state shows none of the three.
        if (getViewModel().getState() == SignalViewModel.ScanState.SCANNING) {
            WifiSignalBinding wifiSignalBinding8 = this.binding;
            if (wifiSignalBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiSignalBinding8 = null;
            }
            wifiSignalBinding8.btnPause.setVisibility(wifiConnected ? 0 : 8);
            WifiSignalBinding wifiSignalBinding9 = this.binding;
            if (wifiSignalBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiSignalBinding9 = null;
            }
            wifiSignalBinding9.btnStop.setVisibility(wifiConnected ? 0 : 8);
        }
        WifiSignalBinding wifiSignalBinding10 = this.binding;
        if (wifiSignalBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiSignalBinding10 = null;
        }
        PointerSpeedometer pointerSpeedometer = wifiSignalBinding10.viewTest;
        Intrinsics.checkNotNullExpressionValue(pointerSpeedometer, "mBinding.viewTest");
        // The needle and text are reset to idle even on connect. They stay idle until
        // onWifiStrengthChanged receives a matched level.
        pointerSpeedometer.speedTo(-91.0f);
        WifiSignalBinding wifiSignalBinding11 = this.binding;
        if (wifiSignalBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiSignalBinding11 = null;
        }
        wifiSignalBinding11.tvSignalStatus.setText(getString(AppStrings.signal_idle));
        WifiSignalBinding wifiSignalBinding12 = this.binding;
        if (wifiSignalBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiSignalBinding12 = null;
        }
        // The colour goes back to signal_good, so a fair or weak colour from the last reading does
        // not stay on the idle text.
        wifiSignalBinding12.tvSignalStatus.setTextColor(ContextCompat.getColor(this, AppColors.signal_good));
        // On disconnect the scan is stopped and the name field shows the no-Wi-Fi text. On
        // connect, resumeIfPaused is called instead.
        if (!wifiConnected) {
            getViewModel().stopScan();
            WifiSignalBinding wifiSignalBinding13 = this.binding;
            if (wifiSignalBinding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiSignalBinding13 = null;
            }
            // The level icon is hidden only on disconnect. On connect it keeps its last image
            // until the next strength update.
            wifiSignalBinding13.ivSignalLevel.setVisibility(8);
            WifiSignalBinding wifiSignalBinding14 = this.binding;
            if (wifiSignalBinding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                wifiSignalBinding = null;
            } else {
                wifiSignalBinding = wifiSignalBinding14;
            }
            wifiSignalBinding.tvWifiName.setText(getString(AppStrings.no_wifi_connected));
        } else {
            getViewModel().resumeIfPaused();
        }
        // Passing wifiConnected means a disconnect hides both Clear and the hint, while a connect
        // chooses between them from the adapter.
        updateEmptyState(wifiConnected);
    }

    @Override
    public void onBackPressed() {
        // While the view model is SCANNING, back shows the exit dialog instead of leaving; this
        // includes the toolbar Back button, which calls this method. In any other state it falls
        // through to the default behaviour.
        if (getViewModel().getState() == SignalViewModel.ScanState.SCANNING) {
            PopupManager.getInstance().showExitDialog(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Compares the clicked id with each bound control in turn. The first match handles the
        // click and returns; an unmatched id does nothing.
        int id2 = view.getId();
        WifiSignalBinding wifiSignalBinding = this.binding;
        SignalListAdapter signalListAdapter = null;
        if (wifiSignalBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiSignalBinding = null;
        }
        if (id2 == wifiSignalBinding.btnStart.getId()) {
            // Start requires location permission, which produces a short toast if missing. With
            // permission, ClickThrottle can still drop a rapid repeat tap without any feedback.
            if (DataSizeFormatter.INSTANCE.hasLocationPermission(this)) {
                if (ClickThrottle.getInstance().isClickAllowed()) {
                    getViewModel().startScan();
                    return;
                }
                return;
            }
            Toast.makeText(this, AppStrings.location_required, 0).show();
            return;
        }
        int id3 = view.getId();
        WifiSignalBinding wifiSignalBinding2 = this.binding;
        if (wifiSignalBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiSignalBinding2 = null;
        }
        if (id3 == wifiSignalBinding2.btnPause.getId()) {
            // The Pause button calls resetSignalQuality; the view model has no separate pause call
            // here.
            getViewModel().resetSignalQuality();
            return;
        }
        int id4 = view.getId();
        WifiSignalBinding wifiSignalBinding3 = this.binding;
        if (wifiSignalBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiSignalBinding3 = null;
        }
        if (id4 == wifiSignalBinding3.btnStop.getId()) {
            // Stop goes straight to stopScan. The button layout is updated later, when the view
            // model's LiveData reports the change.
            getViewModel().stopScan();
            return;
        }
        int id5 = view.getId();
        WifiSignalBinding wifiSignalBinding4 = this.binding;
        if (wifiSignalBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiSignalBinding4 = null;
        }
        if (id5 == wifiSignalBinding4.toolbar.btnInfo.getId()) {
            DialogFragment newInstance = InfoDialog.newInstance();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            // The dialog's simple class name serves as its fragment tag.
            newInstance.show(supportFragmentManager, newInstance.getClass().getSimpleName());
            return;
        }
        int id6 = view.getId();
        WifiSignalBinding wifiSignalBinding5 = this.binding;
        if (wifiSignalBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiSignalBinding5 = null;
        }
        if (id6 == wifiSignalBinding5.layoutNoWifi.getId()) {
            // Tapping the no-Wi-Fi layout opens settings through DataSizeFormatter.openSettings.
            DataSizeFormatter.openSettings(this);
            return;
        }
        int id7 = view.getId();
        WifiSignalBinding wifiSignalBinding6 = this.binding;
        if (wifiSignalBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiSignalBinding6 = null;
        }
        if (id7 == wifiSignalBinding6.toolbar.btnBack.getId()) {
            // Goes through onBackPressed, so the toolbar Back button gets the same exit-dialog
            // check while scanning.
            onBackPressed();
            return;
        }
        int id8 = view.getId();
        WifiSignalBinding wifiSignalBinding7 = this.binding;
        if (wifiSignalBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            wifiSignalBinding7 = null;
        }
        if (id8 == wifiSignalBinding7.btnClear.getId()) {
            SignalListAdapter signalListAdapter2 = this.adapter;
            if (signalListAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            } else {
                signalListAdapter = signalListAdapter2;
            }
            signalListAdapter.clearItems();
            // After clearing, updateEmptyState(true) recomputes Clear and the hint from the
            // adapter's hasItems.
            updateEmptyState(true);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The binding is assigned before anything else because every later step reads it.
        super.onCreate(bundle);
        WifiSignalBinding inflate = WifiSignalBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            inflate = null;
        }
        LinearLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
        // The content view must be set before setupRecyclerView and setupListeners look up views
        // through the binding.
        setContentView(root);
        // checkPermission runs before the list and observers are set up, and this is the first point where
        // the lazy view model gets created.
        getViewModel().checkPermission(this);
        // The adapter is created here, before setupListeners registers observers that append to it
        // and clear it.
        setupRecyclerView();
        setupListeners();
    }

    @Override
    protected void onPause() {
        // Runs before super.onPause. onResume later checks for the PAUSE_BY_OS state to resume the
        // scan.
        getViewModel().pauseByOs();
        super.onPause();
    }

    @Override
    public void onNetworkAvailable(ConnectivityManager connectivityManager, Network network) {
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        Intrinsics.checkNotNullParameter(network, "network");
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
        // Transport 1 is NetworkCapabilities.TRANSPORT_WIFI. Only such networks switch to the
        // connected layout; other transports and null capabilities are ignored.
        if (networkCapabilities != null && networkCapabilities.hasTransport(1)) {
            updateScanUi(true);
            // releaseResources, from the base class, runs only after the UI has been switched to
            // the connected layout.
            releaseResources();
        }
    }

    @Override
    public void onNetworkLost(ConnectivityManager connectivityManager, Network network) {
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        Intrinsics.checkNotNullParameter(network, "network");
        // Any lost network, Wi-Fi or not, shows the disconnected layout. The SCANNING state is
        // read before updateScanUi(false), which calls stopScan.
        if (getViewModel().getState() == SignalViewModel.ScanState.SCANNING) {
            registerActivity();
        }
        updateScanUi(false);
    }

    @Override
    protected void onResume() {
        // resumeIfPaused runs before super.onResume, and again afterwards if the state still reads
        // PAUSE_BY_OS.
        getViewModel().resumeIfPaused();
        super.onResume();
        if (getViewModel().getState() == SignalViewModel.ScanState.PAUSE_BY_OS) {
            getViewModel().resumeIfPaused();
        }
    }

    private final SignalViewModel getViewModel() {
        // The first call runs ViewModelInitializer; later calls return the same instance.
        // ViewModelProvider scopes it to this activity, so it is kept across configuration
        // changes.
        return (SignalViewModel) this.viewModel.getValue();
    }

    /**
     * Zero-argument initializer for the Lazy. As an inner class it can pass the enclosing activity
     * to ViewModelProvider.
     */
    final class ViewModelInitializer extends Lambda<SignalViewModel> implements Function0<SignalViewModel> {
        ViewModelInitializer() {
            super(0);
        }

        @Override
        public final SignalViewModel invoke() {
            return (SignalViewModel) new ViewModelProvider(WifiSignalActivity.this).get(SignalViewModel.class);
        }
    }
}
