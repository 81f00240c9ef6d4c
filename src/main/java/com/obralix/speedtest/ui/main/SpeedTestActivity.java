/*
 * Hosts the speed test screen and relays network events to its fragments. onCreate inflates the
 * binding, puts the home fragment into the container, and starts the tracking service when either
 * speed setting is on and the service is not already running. Network callbacks from the base
 * class reach every listener registered through addListener, in the order they were added, until
 * removeListener takes them out. Back presses pop the fragment back stack first and finish the
 * activity only once that stack is empty.
 */
package com.obralix.speedtest.ui.main;

import app.MainApplication;
import app.ViewIds;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.network2.NetworkAwareActivity;

import com.blankj.utilcode.util.FragmentUtils;

import consent.ViewEffects;

import databinding.ActivitySpeedTestBinding;

import app.speedtest.home.SpeedTestFragment;

import app.init.AppManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import network.ConnectionObserver;
import network.DataManager;
import network.NetworkStateListener;

import app.speedservice.SpeedNotificationService;

import app.util.DataSizeFormatter;

public final class SpeedTestActivity extends NetworkAwareActivity implements ConnectionObserver {
    public static final Companion companion = new Companion(null);
    private ActivitySpeedTestBinding binding;
    private int currentTab;
    private final List<DataManager> tabListeners = new ArrayList<>();
    /**
     * Registered listeners for forwarded network events; duplicates are allowed because
     * addListener does not check for them.
     */
    private final List<NetworkStateListener> fragmentActiveListeners = new ArrayList<>();
    private final Runnable emptyRunnable = new NoOpRunnable();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /** Back to the speed test screen: every fragment shown over it is popped. */
    public final void showHome() {
        FragmentUtils.popAll(getSupportFragmentManager());
    }

    public final void startSpeedTrackingService() {
        Logger.INSTANCE.log("start Speed Tracking Service!");
        // Explicit intent aimed at SpeedNotificationService, carrying the action string
        // "start_service" and no extras.
        Intent intent = new Intent(this, SpeedNotificationService.class);
        intent.setAction("start_service");
        startService(intent);
    }

    @Override
    public void onNetworkAvailable(ConnectivityManager connectivityManager, Network network) {
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        Intrinsics.checkNotNullParameter(network, "network");
        // The base class handles the event before any fragment listener is told about it.
        super.onNetworkAvailable(connectivityManager, network);
        // A listener must not call addListener or removeListener from inside this callback,
        // because the for-each iterator would throw ConcurrentModificationException.
        for (NetworkStateListener listener : this.fragmentActiveListeners) {
            listener.onNetworkAvailable(connectivityManager, network);
        }
    }

    @Override
    public void onNetworkLost(ConnectivityManager connectivityManager, Network network) {
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        Intrinsics.checkNotNullParameter(network, "network");
        super.onNetworkLost(connectivityManager, network);
        for (NetworkStateListener listener : this.fragmentActiveListeners) {
            listener.onNetworkLost(connectivityManager, network);
        }
    }

    public final void onBottomTabClick(View view) {
    }

    public final void setTabsEnabled(boolean z) {
        // Every entry gets the same flag; with an empty list nothing happens.
        for (DataManager active : this.tabListeners) {
            active.setActive(z);
        }
    }

    @Override
    public void removeListener(NetworkStateListener onFragmentActiveListener) {
        Intrinsics.checkNotNullParameter(onFragmentActiveListener, "onFragmentActiveListener");
        // Matching uses null-safe equals, and the loop stops after the first match, so a listener
        // added twice still has one copy left.
        Iterator<NetworkStateListener> it = this.fragmentActiveListeners.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            if (Intrinsics.areEqual(it.next(), onFragmentActiveListener)) {
                it.remove();
                break;
            }
        }
    }

    @Override
    public void finish() {
        // Runs on every finish, including the one onBackPressed triggers when the back stack is
        // empty.
        ViewEffects.Companion.getInstance().setRunning(false);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // With one fragment pushed over home, the count is 1 and super pops it; with only home
        // showing, the count is 0 and the activity finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivitySpeedTestBinding inflate = ActivitySpeedTestBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        // The binding is stored in the field before the null check, so later code can read it from
        // there.
        Intrinsics.checkNotNull(inflate);
        LinearLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding!!.root");
        setContentView((View) root);
        // The last two false arguments add the home fragment without hiding it and without putting
        // it on the back stack, which keeps the back stack count at 0 on the home screen.
        FragmentUtils.add(getSupportFragmentManager(), SpeedTestFragment.Companion.newInstance(), ViewIds.container, false, false);
        // Either setting being on is enough to want the service.
        if (AppManager.getInstance().getSettings().isSpeedMonitorEnabled() || AppManager.getInstance().getSettings().isSpeedNotificationEnabled()) {
            // Start the tracking service only if it is not already running
            if (DataSizeFormatter.isServiceRunning(this, SpeedNotificationService.class)) {
                return;
            }
            startSpeedTrackingService();
        }
    }

    @Override
    protected void onDestroy() {
        // Listeners held by the application are released before the activity is torn down.
        MainApplication.getInstance().releaseListeners();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        // The current tab index is saved under the key "CURRENT_TAB_MAIN".
        bundle.putInt("CURRENT_TAB_MAIN", this.currentTab);
    }

    @Override
    public void addListener(NetworkStateListener onFragmentActiveListener) {
        Intrinsics.checkNotNullParameter(onFragmentActiveListener, "onFragmentActiveListener");
        this.fragmentActiveListeners.add(onFragmentActiveListener);
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
    }
}
