/*
 * Shows ping latency for a fixed set of hosts plus a catch-all router row, and uses the refresh
 * button as the loading indicator. onCreate inflates the view binding, then setupObservers applies
 * the current connectivity, attaches click listeners, subscribes to the PingViewModel's
 * connection, loading and results LiveData through FunctionObserver wrappers, and requests a ping
 * run. Each results emission is routed by host string to one row, whose progress, error and value
 * views are set from the item's state. The loading flag is the shared state: the loading observer
 * sets it, and refresh clicks, back presses and connectivity changes read it to choose between
 * refreshing, warning, showing the exit dialog or registering for network updates.
 */
package com.obralix.speedtest.ui.pingtest;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.AppColors;
import app.AppStrings;
import app.MainApplication;
import app.StyleIds;
import app.ThemeAttrIds;

import app.network2.NetworkAwareActivity;

import com.agrawalsuneet.dotsloader.loaders.LinearDotsLoader;

import app.databinding.ResultScreenBinding;

import dialog.DialogProvider;

import app.util.DataSizeFormatter;
import app.util.PopupManager;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import logging.Logger;

import app.speedtest.model.PingObject;

import util.common.DeviceUtil;

import viewmodel.PingViewModel;

public final class PingActivity extends NetworkAwareActivity {

    /**
     * Set once in onCreate before anything reads it. Each access below checks for null and throws
     * UninitializedPropertyAccessException, so any view-touching method called before onCreate
     * fails at once instead of doing nothing.
     */
    private ResultScreenBinding binding;
    /**
     * True from a loading-shown emission until a loading-hidden one. Refresh clicks, back presses
     * and applyConnectionState read it to choose between starting a run, warning, showing the exit
     * dialog, or registering for network updates.
     */
    private boolean loading;
    /**
     * Built on the first getViewModel call by ViewModelFactory; a ViewModelProvider scoped to this
     * activity returns the same PingViewModel for it across configuration changes.
     */
    private final Lazy viewModel = LazyKt.lazy(new ViewModelFactory());
    /**
     * Holds the last toast made by showToast, or null, so the next call can cancel it.
     */
    private Toast toast;

    /**
     * Resolved once per activity instance from the application context, so
     * MainApplication.getInstance() must already return the application when the activity is
     * constructed; only pickLatencyColor reads these three.
     */
    private final int fastColor = ContextCompat.getColor(MainApplication.getInstance(), AppColors.fast);
    private final int mediumColor = ContextCompat.getColor(MainApplication.getInstance(), AppColors.medium);
    private final int slowColor = ContextCompat.getColor(MainApplication.getInstance(), AppColors.slow);

    private static final ConstructorMarker MARKER = new ConstructorMarker(null);

    /**
     * Resolves the theme attribute StyleIds.styleId, following references to a final resource id,
     * and uses that as the refresh button background. handleClick calls it before each accepted
     * refresh; resetBackground replaces it when a refresh is rejected.
     */
    private final void setRippleBackground() {
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(StyleIds.styleId, typedValue, true);

        ResultScreenBinding resultScreenBinding = this.binding;
        if (resultScreenBinding == null) {
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it is never reached; the same guard sits before every binding read in this
            // class.
            Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
            resultScreenBinding = null;
        }
        resultScreenBinding.imgRefresh.setBackgroundResource(typedValue.resourceId);
    }

    // State 1 = pinging, 2 = result available, 3 = failed
    private final void bindResultRow(PingObject ping, AppCompatTextView resultTextView, View progressView, AppCompatImageView errorView) {
        // Every call sets all three views, so a row that moves from pinging to failed loses its
        // progress dots in the same pass. A state other than 1, 2 or 3 hides all three views.
        // Example: state 2 with result 75 hides progress and error, then shows the text "75" in
        // the medium colour.
        boolean z = false;

        // 0 and 8 are View.VISIBLE and View.GONE; GONE also frees the view's space in the row.
        int i2 = ping.getState() == 1 ? 0 : 8;
        progressView.setVisibility(i2);

        if (ping.getState() == 3) {
            z = true;
        }
        // i2 is reused for the error icon, which is visible only in state 3.
        i2 = z ? 0 : 8;
        errorView.setVisibility(i2);

        if (ping.getState() == 2) {
            // The colour is recomputed on each update because the same text view is reused across
            // runs with different latencies.
            resultTextView.setTextColor(pickLatencyColor(ping));

            // String.valueOf prints the result exactly as stored, with no unit or rounding added
            // here.
            resultTextView.setText(String.valueOf(ping.getResult()));
            resultTextView.setVisibility(0);
            return;
        }

        // Covers pinging, failed and any unknown state, so a value from an earlier run does not
        // stay on screen while a new ping is pending.
        resultTextView.setVisibility(8);
    }

    /**
     * Shows the refresh button and content when connected and the no-connection layout otherwise;
     * the two are always opposite. Called directly from setupObservers with the device's current
     * state and again on each connection-state emission.
     */
    private final void applyConnectionState(boolean connectedToInternet) {
        ResultScreenBinding resultScreenBinding = this.binding;
        if (resultScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
            resultScreenBinding = null;
        }
        resultScreenBinding.imgRefresh.setVisibility(connectedToInternet ? 0 : 8);

        ResultScreenBinding resultScreenBinding2 = this.binding;
        if (resultScreenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
            resultScreenBinding2 = null;
        }
        resultScreenBinding2.layoutContent.setVisibility(connectedToInternet ? 0 : 8);

        ResultScreenBinding resultScreenBinding3 = this.binding;
        if (resultScreenBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
            resultScreenBinding3 = null;
        }
        resultScreenBinding3.layoutNoConnection.setVisibility(connectedToInternet ? 8 : 0);

        // registerActivity runs only when a ping run is in progress and the connection is down;
        // loading-and-connected, idle-and-connected and idle-and-offline all call
        // releaseResources. Example: loading true and connected false takes the else branch.
        if (!this.loading || connectedToInternet) {
            releaseResources();
        } else {
            registerActivity();
        }
    }

    // Latency above 100 ms is slow, above 50 ms medium, otherwise fast
    private final int pickLatencyColor(PingObject ping) {
        // Comparisons are strict, so 100 is medium, 101 is slow, 50 is fast and 51 is medium.
        return ping.getResult() > 100 ? this.slowColor :
                ping.getResult() > 50 ? this.mediumColor :
                        this.fastColor;
    }

    /**
     * Cancels the toast still on screen before making a new one, so rapid refresh taps during a
     * run replace the message instead of queueing several.
     */
    private final void showToast() {
        Toast toast = this.toast;
        if (toast != null) {
            toast.cancel();
            this.toast = null;
        }
        // 0 is Toast.LENGTH_SHORT. The message is the no-connection string, shown here when
        // refresh is pressed during a run.
        Toast makeText = Toast.makeText(this, getString(AppStrings.noConnection), 0);
        this.toast = makeText;

        if (makeText != null) {
            makeText.show();
        }
    }

    /**
     * Called when the loading state turns false. Clears the loading flag first, so a refresh tap
     * handled right after starts a new run instead of showing the toast.
     */
    private final void hideLoadingProgress() {
        Logger.INSTANCE.log("hide Loading Progress!");
        this.loading = false;

        ResultScreenBinding resultScreenBinding = this.binding;
        if (resultScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
            resultScreenBinding = null;
        }
        // clearAnimation stops the animation started in showLoadingProgress; setRotation(0) then
        // returns the view's rotation property to its rest value.
        resultScreenBinding.imgRefresh.clearAnimation();

        ResultScreenBinding resultScreenBinding2 = this.binding;
        if (resultScreenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
        } else {
            resultScreenBinding = resultScreenBinding2;
        }
        resultScreenBinding.imgRefresh.setRotation(0.0f);
    }

    /**
     * Order matters: the connection layout is applied from DeviceUtil's current reading before any
     * LiveData emits, so the screen shows the right layout even before the view model reports a
     * connection state; then listeners are attached, the three observers registered, and only then
     * is a ping run requested.
     */
    private final void setupObservers() {
        applyConnectionState(DeviceUtil.isNetworkConnected(this));

        ResultScreenBinding resultScreenBinding = this.binding;
        ResultScreenBinding resultScreenBinding2 = null;
        if (resultScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
            resultScreenBinding = null;
        }
        // Back, refresh and share clicks all go through handleClick, which tells them apart by
        // view id; the info click opens its dialog directly.
        resultScreenBinding.imgBack.setOnClickListener(view -> PingActivity.onBackClick(view, this));

        ResultScreenBinding resultScreenBinding3 = this.binding;
        if (resultScreenBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
            resultScreenBinding3 = null;
        }
        resultScreenBinding3.imgRefresh.setOnClickListener(view -> PingActivity.onRefreshClick(view, this));

        ResultScreenBinding resultScreenBinding4 = this.binding;
        if (resultScreenBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
            resultScreenBinding4 = null;
        }
        resultScreenBinding4.button.setOnClickListener(view -> PingActivity.onShareClick(view, this));

        ResultScreenBinding resultScreenBinding5 = this.binding;
        if (resultScreenBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
        } else {
            resultScreenBinding2 = resultScreenBinding5;
        }
        resultScreenBinding2.imgInfo.setOnClickListener(view -> PingActivity.onInfoClick(view, this));

        // Each observer is tied to this activity's lifecycle, so LiveData delivers values only
        // while the activity is at least started and drops the subscription when it is destroyed.
        // FunctionObserver turns each Function1 into an Observer.
        getViewModel().getConnectionState().observe(this, new FunctionObserver(new ConnectionObserver()));
        getViewModel().getLoadingState().observe(this, new FunctionObserver(new LoadingObserver()));
        getViewModel().getResults().observe(this, new FunctionObserver(new ResultsObserver()));
        // Requested after the observers are attached, so the run's loading and result updates have
        // subscribers.
        refreshPings();
    }

    private static final void onBackClick(View view, PingActivity pingActivity) {
        // Null checks on the captured activity and the clicked view; a null view throws
        // NullPointerException here rather than inside handleClick.
        Intrinsics.checkNotNullParameter(pingActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        pingActivity.handleClick(view);
    }

    private static final void onRefreshClick(View view, PingActivity pingActivity) {
        Intrinsics.checkNotNullParameter(pingActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        pingActivity.handleClick(view);
    }

    private static final void onShareClick(View view, PingActivity pingActivity) {
        Intrinsics.checkNotNullParameter(pingActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        pingActivity.handleClick(view);
    }

    private static final void onInfoClick(View view, PingActivity pingActivity) {
        Intrinsics.checkNotNullParameter(pingActivity, "this$0");
        // Skips the handleClick dispatch and shows a fresh dialog from DialogProvider.FACTORY on
        // each tap, tagged with the dialog's simple class name in the fragment manager.
        DialogFragment obj = DialogProvider.FACTORY.newInstance();
        obj.show(pingActivity.getSupportFragmentManager(), obj.getClass().getSimpleName());
    }

    private final void handleClick(View view) {

        // Dispatches by comparing the clicked id with the refresh, back and share views in that
        // order; an id matching none of them does nothing.
        int id = view.getId();
        ResultScreenBinding resultScreenBinding = this.binding;
        ResultScreenBinding resultScreenBinding2 = null;
        if (resultScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
            resultScreenBinding = null;
        }
        if (id == resultScreenBinding.imgRefresh.getId()) {
            // A refresh tap during a run is rejected: it shows the no-connection toast and drops
            // the ripple background instead of starting another run. Otherwise the ripple
            // background is set and the view model is asked to refresh.
            if (this.loading) {
                showToast();
                resetBackground();
                return;
            }
            setRippleBackground();
            refreshPings();
            return;
        }

        ResultScreenBinding resultScreenBinding3 = this.binding;
        if (resultScreenBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
            resultScreenBinding3 = null;
        }
        if (id == resultScreenBinding3.imgBack.getId()) {
            // Goes through onBackPressed, so during a run the back arrow shows the exit dialog
            // just as the system back key does.
            onBackClicked();

        } else {
            ResultScreenBinding resultScreenBinding4 = this.binding;
            if (resultScreenBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
            } else {
                resultScreenBinding2 = resultScreenBinding4;
            }
            if (id == resultScreenBinding2.button.getId()) {
                shareApp();
            }
        }
    }

    private final void updateResults(List<PingObject> results) {
        // Each item updates one row chosen by its exact URL string, so a list may carry any subset
        // of hosts, and rows it does not mention keep their previous state; an empty list changes
        // nothing.
        for (PingObject pingObject : results) {
            String url = pingObject.getUrl();
            // getUrl() must not return null: a switch on a null String throws NullPointerException
            // before any case is tested. Labels are compared with String.equals, so matching is
            // case-sensitive.
            switch (url) {
                case "instagram.com":
                    // Each of the ten named cases follows this pattern: look up the row's text
                    // view, progress dots and error icon, null-check each, and pass them to
                    // bindResultRow.
                    ResultScreenBinding resultScreenBinding = this.binding;
                    if (resultScreenBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
                        resultScreenBinding = null;
                    }
                    AppCompatTextView appCompatTextView = resultScreenBinding.tvResultInstagram;
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView, "mActivityPingBinding.tvResultInstagram");

                    ResultScreenBinding resultScreenBinding2 = this.binding;
                    if (resultScreenBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
                        resultScreenBinding2 = null;
                    }
                    LinearDotsLoader semicircularWaveProgressView = resultScreenBinding2.progressBarInstagram;
                    Intrinsics.checkNotNullExpressionValue(semicircularWaveProgressView, "mActivityPingBinding.progressBarInstagram");

                    ResultScreenBinding resultScreenBinding3 = this.binding;
                    if (resultScreenBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
                        resultScreenBinding3 = null;
                    }
                    AppCompatImageView appCompatImageView = resultScreenBinding3.imgErrorIg;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView, "mActivityPingBinding.imgErrorIg");

                    bindResultRow(pingObject, appCompatTextView, semicircularWaveProgressView, appCompatImageView);
                    break;
                case "playstation.com":
                    ResultScreenBinding resultScreenBinding4 = this.binding;
                    if (resultScreenBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
                        resultScreenBinding4 = null;
                    }
                    AppCompatTextView appCompatTextView2 = resultScreenBinding4.tvResultPlaystation;
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "mActivityPingBinding.tvResultPlaystation");

                    ResultScreenBinding resultScreenBinding5 = this.binding;
                    if (resultScreenBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
                        resultScreenBinding5 = null;
                    }
                    LinearDotsLoader semicircularWaveProgressView2 = resultScreenBinding5.progressBarPlaystation;
                    Intrinsics.checkNotNullExpressionValue(semicircularWaveProgressView2, "mActivityPingBinding.progressBarPlaystation");
                    ResultScreenBinding resultScreenBinding6 = this.binding;
                    if (resultScreenBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
                        resultScreenBinding6 = null;
                    }
                    AppCompatImageView appCompatImageView2 = resultScreenBinding6.imgErrorPlaystation;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "mActivityPingBinding.imgErrorPlaystation");

                    bindResultRow(pingObject, appCompatTextView2, semicircularWaveProgressView2, appCompatImageView2);
                    break;
                case "netflix.com":
                    ResultScreenBinding resultScreenBinding7 = this.binding;
                    if (resultScreenBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
                        resultScreenBinding7 = null;
                    }
                    AppCompatTextView appCompatTextView3 = resultScreenBinding7.tvResultNetflix;
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "mActivityPingBinding.tvResultNetflix");

                    ResultScreenBinding resultScreenBinding8 = this.binding;
                    if (resultScreenBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
                        resultScreenBinding8 = null;
                    }
                    LinearDotsLoader semicircularWaveProgressView3 = resultScreenBinding8.progressBarNetflix;
                    Intrinsics.checkNotNullExpressionValue(semicircularWaveProgressView3, "mActivityPingBinding.progressBarNetflix");
                    ResultScreenBinding resultScreenBinding9 = this.binding;
                    if (resultScreenBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
                        resultScreenBinding9 = null;
                    }
                    AppCompatImageView appCompatImageView3 = resultScreenBinding9.imgErrorNetflix;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView3, "mActivityPingBinding.imgErrorNetflix");

                    bindResultRow(pingObject, appCompatTextView3, semicircularWaveProgressView3, appCompatImageView3);
                    break;
                // This label matches only a URL with exactly this capitalisation; any other
                // spelling falls through to the router row.
                case "Tiktok.com":
                    ResultScreenBinding resultScreenBinding10 = this.binding;
                    if (resultScreenBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
                        resultScreenBinding10 = null;
                    }
                    AppCompatTextView appCompatTextView4 = resultScreenBinding10.tvResultTikTok;
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView4, "mActivityPingBinding.tvResultTikTok");

                    ResultScreenBinding resultScreenBinding11 = this.binding;
                    if (resultScreenBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
                        resultScreenBinding11 = null;
                    }
                    LinearDotsLoader semicircularWaveProgressView4 = resultScreenBinding11.progressBarTikTok;
                    Intrinsics.checkNotNullExpressionValue(semicircularWaveProgressView4, "mActivityPingBinding.progressBarTikTok");

                    ResultScreenBinding resultScreenBinding12 = this.binding;
                    if (resultScreenBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
                        resultScreenBinding12 = null;
                    }
                    AppCompatImageView appCompatImageView4 = resultScreenBinding12.imgErrorTiktok;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView4, "mActivityPingBinding.imgErrorTiktok");

                    bindResultRow(pingObject, appCompatTextView4, semicircularWaveProgressView4, appCompatImageView4);
                    break;
                case "Youtube.com":
                    ResultScreenBinding resultScreenBinding13 = this.binding;
                    if (resultScreenBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
                        resultScreenBinding13 = null;
                    }
                    AppCompatTextView appCompatTextView5 = resultScreenBinding13.tvResultYoutube;
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView5, "mActivityPingBinding.tvResultYoutube");

                    ResultScreenBinding resultScreenBinding14 = this.binding;
                    if (resultScreenBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
                        resultScreenBinding14 = null;
                    }
                    LinearDotsLoader semicircularWaveProgressView5 = resultScreenBinding14.progressBarYoutube;
                    Intrinsics.checkNotNullExpressionValue(semicircularWaveProgressView5, "mActivityPingBinding.progressBarYoutube");

                    ResultScreenBinding resultScreenBinding15 = this.binding;
                    if (resultScreenBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
                        resultScreenBinding15 = null;
                    }
                    AppCompatImageView appCompatImageView5 = resultScreenBinding15.imgErrorYoutube;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView5, "mActivityPingBinding.imgErrorYoutube");

                    bindResultRow(pingObject, appCompatTextView5, semicircularWaveProgressView5, appCompatImageView5);
                    break;
                case "Facebook.com":
                    ResultScreenBinding resultScreenBinding16 = this.binding;
                    if (resultScreenBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
                        resultScreenBinding16 = null;
                    }
                    AppCompatTextView appCompatTextView6 = resultScreenBinding16.tvResultFacebook;
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView6, "mActivityPingBinding.tvResultFacebook");
                    ResultScreenBinding resultScreenBinding17 = this.binding;
                    if (resultScreenBinding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
                        resultScreenBinding17 = null;
                    }
                    LinearDotsLoader semicircularWaveProgressView6 = resultScreenBinding17.progressBarFacebook;
                    Intrinsics.checkNotNullExpressionValue(semicircularWaveProgressView6, "mActivityPingBinding.progressBarFacebook");
                    ResultScreenBinding resultScreenBinding18 = this.binding;
                    if (resultScreenBinding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
                        resultScreenBinding18 = null;
                    }
                    AppCompatImageView appCompatImageView6 = resultScreenBinding18.imgErrorFacebook;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView6, "mActivityPingBinding.imgErrorFacebook");
                    bindResultRow(pingObject, appCompatTextView6, semicircularWaveProgressView6, appCompatImageView6);
                    break;
                case "twitter.com":
                    ResultScreenBinding resultScreenBinding19 = this.binding;
                    if (resultScreenBinding19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
                        resultScreenBinding19 = null;
                    }
                    AppCompatTextView appCompatTextView7 = resultScreenBinding19.tvResultTwitter;
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView7, "mActivityPingBinding.tvResultTwitter");

                    ResultScreenBinding resultScreenBinding20 = this.binding;
                    if (resultScreenBinding20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
                        resultScreenBinding20 = null;
                    }
                    LinearDotsLoader semicircularWaveProgressView7 = resultScreenBinding20.progressBarTwitter;
                    Intrinsics.checkNotNullExpressionValue(semicircularWaveProgressView7, "mActivityPingBinding.progressBarTwitter");

                    ResultScreenBinding resultScreenBinding21 = this.binding;
                    if (resultScreenBinding21 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
                        resultScreenBinding21 = null;
                    }
                    AppCompatImageView appCompatImageView7 = resultScreenBinding21.imgErrorTwitter;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView7, "mActivityPingBinding.imgErrorTwitter");

                    bindResultRow(pingObject, appCompatTextView7, semicircularWaveProgressView7, appCompatImageView7);
                    break;

                case "minecraft.net":
                    ResultScreenBinding resultScreenBinding22 = this.binding;
                    if (resultScreenBinding22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
                        resultScreenBinding22 = null;
                    }
                    AppCompatTextView appCompatTextView8 = resultScreenBinding22.tvResultMineCraft;
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView8, "mActivityPingBinding.tvResultMineCraft");
                    ResultScreenBinding resultScreenBinding23 = this.binding;
                    if (resultScreenBinding23 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
                        resultScreenBinding23 = null;
                    }
                    LinearDotsLoader semicircularWaveProgressView8 = resultScreenBinding23.progressBarMineCraft;
                    Intrinsics.checkNotNullExpressionValue(semicircularWaveProgressView8, "mActivityPingBinding.progressBarMineCraft");
                    ResultScreenBinding resultScreenBinding24 = this.binding;
                    if (resultScreenBinding24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
                        resultScreenBinding24 = null;
                    }
                    AppCompatImageView appCompatImageView8 = resultScreenBinding24.imgErrorMineCraft;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView8, "mActivityPingBinding.imgErrorMineCraft");
                    bindResultRow(pingObject, appCompatTextView8, semicircularWaveProgressView8, appCompatImageView8);
                    break;

                case "epicgames.com":
                    ResultScreenBinding resultScreenBinding25 = this.binding;
                    if (resultScreenBinding25 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
                        resultScreenBinding25 = null;
                    }
                    AppCompatTextView appCompatTextView9 = resultScreenBinding25.tvResultEpicGames;
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView9, "mActivityPingBinding.tvResultEpicGames");
                    ResultScreenBinding resultScreenBinding26 = this.binding;
                    if (resultScreenBinding26 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
                        resultScreenBinding26 = null;
                    }
                    LinearDotsLoader semicircularWaveProgressView9 = resultScreenBinding26.progressBarEpicGame;
                    Intrinsics.checkNotNullExpressionValue(semicircularWaveProgressView9, "mActivityPingBinding.progressBarEpicGame");

                    ResultScreenBinding resultScreenBinding27 = this.binding;
                    if (resultScreenBinding27 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
                        resultScreenBinding27 = null;
                    }
                    AppCompatImageView appCompatImageView9 = resultScreenBinding27.imgErorrEpicGame;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView9, "mActivityPingBinding.imgErorrEpicGame");

                    bindResultRow(pingObject, appCompatTextView9, semicircularWaveProgressView9, appCompatImageView9);
                    break;

                case "store.steampowered.com":
                    ResultScreenBinding resultScreenBinding28 = this.binding;
                    if (resultScreenBinding28 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
                        resultScreenBinding28 = null;
                    }
                    AppCompatTextView appCompatTextView10 = resultScreenBinding28.tvResultSteam;
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView10, "mActivityPingBinding.tvResultSteam");

                    ResultScreenBinding resultScreenBinding29 = this.binding;
                    if (resultScreenBinding29 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
                        resultScreenBinding29 = null;
                    }
                    LinearDotsLoader semicircularWaveProgressView10 = resultScreenBinding29.progressBarSteam;
                    Intrinsics.checkNotNullExpressionValue(semicircularWaveProgressView10, "mActivityPingBinding.progressBarSteam");
                    ResultScreenBinding resultScreenBinding30 = this.binding;
                    if (resultScreenBinding30 == null) {

                        Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
                        resultScreenBinding30 = null;
                    }
                    AppCompatImageView appCompatImageView10 = resultScreenBinding30.imgErrorSteam;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView10, "mActivityPingBinding.imgErrorSteam");

                    bindResultRow(pingObject, appCompatTextView10, semicircularWaveProgressView10, appCompatImageView10);
                    break;
                default:
                    // Any other host is the router / gateway row
                    ResultScreenBinding resultScreenBinding31 = this.binding;
                    if (resultScreenBinding31 == null) {

                        Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
                        resultScreenBinding31 = null;
                    }
                    AppCompatTextView defaultTextView = resultScreenBinding31.tvResultRouter;
                    Intrinsics.checkNotNullExpressionValue(defaultTextView, "mActivityPingBinding.tvResultRouter");

                    ResultScreenBinding resultScreenBinding32 = this.binding;
                    if (resultScreenBinding32 == null) {

                        Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
                        resultScreenBinding32 = null;
                    }
                    LinearDotsLoader semicircularWaveProgressView11 = resultScreenBinding32.progressBarRouter;
                    Intrinsics.checkNotNullExpressionValue(semicircularWaveProgressView11, "mActivityPingBinding.progressBarRouter");
                    ResultScreenBinding resultScreenBinding33 = this.binding;
                    if (resultScreenBinding33 == null) {

                        Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
                        resultScreenBinding33 = null;
                    }
                    AppCompatImageView appCompatImageView11 = resultScreenBinding33.imgErrorRouter;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView11, "mActivityPingBinding.imgErrorRouter");

                    // Because every unmatched host shares this row, two unmatched URLs in one list
                    // leave only the later one's state visible.
                    bindResultRow(pingObject, defaultTextView, semicircularWaveProgressView11, appCompatImageView11);
                    break;
            }
        }
    }

    /**
     * Called when the loading state turns true. Sets the flag before starting the animation, so a
     * refresh tap during the run is rejected by handleClick.
     */
    private final void showLoadingProgress() {
        Logger.INSTANCE.log("show Loading Progress!");

        this.loading = true;
        // The animation resource id comes from ThemeAttrIds; loadAnimation inflates a new
        // Animation on each call, so the duration and interpolator set below affect only this run.
        Animation loadAnimation = AnimationUtils.loadAnimation(this, ThemeAttrIds.themeAttrId);
        Intrinsics.checkNotNullExpressionValue(loadAnimation, "loadAnimation(this, R.anim.progress_anim)");

        // With StepInterpolator's 8 steps, the 600 ms animation advances in jumps of 75 ms (600 /
        // 8) rather than smoothly.
        loadAnimation.setDuration(600L);
        loadAnimation.setInterpolator(new StepInterpolator());

        ResultScreenBinding resultScreenBinding = this.binding;
        if (resultScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
            resultScreenBinding = null;
        }
        resultScreenBinding.imgRefresh.startAnimation(loadAnimation);
    }

    @Override
    public void onNetworkAvailable(ConnectivityManager connectivityManager, Network network) {
        // Lets the base class handle the callback first, then passes the same ConnectivityManager
        // and Network to the view model.
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        Intrinsics.checkNotNullParameter(network, "network");
        super.onNetworkAvailable(connectivityManager, network);
        getViewModel().onNetworkAvailable(connectivityManager, network);
    }

    @Override
    public void onNetworkLost(ConnectivityManager connectivityManager, Network network) {
        // Mirrors onNetworkAvailable, but the view model is told only that the network was lost,
        // without the objects.
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        Intrinsics.checkNotNullParameter(network, "network");
        super.onNetworkLost(connectivityManager, network);
        getViewModel().onNetworkLost();
    }

    @Override
    public void onBackPressed() {
        // While a run is in progress, back opens the exit dialog from PopupManager instead of
        // closing the activity; otherwise normal back handling applies.
        if (this.loading) {
            PopupManager.getInstance().showExitDialog(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be stored before setupObservers, because every method it reaches reads
        // this.binding. checkNotNullExpressionValue already rejects a null inflate result, so the
        // null branch below is not taken.
        ResultScreenBinding inflatedBinding = ResultScreenBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(layoutInflater)");
        this.binding = inflatedBinding;

        if (inflatedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
            inflatedBinding = null;
        }

        LinearLayoutCompat root = inflatedBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "mActivityPingBinding.root");

        // Content is set before setupObservers, so the observers and the first
        // applyConnectionState act on views already in the window.
        setContentView(root);
        setupObservers();
    }

    /**
     * Static bridges used by the inner observer classes to reach the private UI methods; each
     * passes its argument unchanged to one instance method.
     */
    public static final void onConnectionStateChanged(PingActivity activity, boolean connected) {
        activity.applyConnectionState(connected);
    }

    public static final void onLoadingHidden(PingActivity activity) {
        activity.hideLoadingProgress();
    }

    public static final void onResultsChanged(PingActivity activity, List list) {
        activity.updateResults(list);
    }

    public static final void onLoadingShown(PingActivity activity) {
        activity.showLoadingProgress();
    }

    /**
     * Replaces the ripple background from setRippleBackground with the AppColors.background
     * resource; handleClick calls it when a refresh tap is rejected during a run.
     */
    private final void resetBackground() {
        ResultScreenBinding resultScreenBinding = this.binding;
        if (resultScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mActivityPingBinding");
            resultScreenBinding = null;
        }
        resultScreenBinding.imgRefresh.setBackgroundResource(AppColors.background);
    }

    private final PingViewModel getViewModel() {
        // The first call runs ViewModelFactory through the Lazy; later calls return the cached
        // instance.
        return (PingViewModel) this.viewModel.getValue();
    }

    private final void onBackClicked() {
        onBackPressed();
    }

    private final void refreshPings() {
        // Has no guard of its own: handleClick checks the loading flag first, but the call from
        // setupObservers runs unconditionally.
        getViewModel().refresh();
    }

    private final void shareApp() {
        DataSizeFormatter.shareApp(this);
    }

    /**
     * Supplies the value for the viewModel Lazy; arity 0 matches Function0. It must be invoked
     * only once the activity exists, since ViewModelProvider reads the activity's ViewModelStore.
     */
    private final class ViewModelFactory extends Lambda<PingViewModel> implements Function0<PingViewModel> {
        ViewModelFactory() {
            super(0);
        }

        @Override
        public final PingViewModel invoke() {
            // ViewModelProvider keyed on PingViewModel.class returns the existing instance from
            // this activity's store if there is one, and creates it otherwise.
            return new ViewModelProvider(PingActivity.this).get(PingViewModel.class);
        }
    }

    /**
     * Receives connection-state values; a null Boolean fails the check with a
     * NullPointerException, otherwise the value is unboxed and passed to applyConnectionState on
     * the activity.
     */
    private final class ConnectionObserver extends Lambda implements Function1 {
        ConnectionObserver() {
            super(1);
        }

        public final void applyConnectionState(Boolean it) {

            Intrinsics.checkNotNullExpressionValue(it, "it");

            // This inner method shares the activity method's name but only unboxes and forwards
            // through the static bridge.
            PingActivity.onConnectionStateChanged(PingActivity.this, it.booleanValue());
        }

        @Override
        public Object invoke(Object o) {
            applyConnectionState((Boolean) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * true starts the stepped refresh animation and sets the loading flag; false stops it and
     * clears the flag. A repeated true value starts the animation again on the same view.
     */
    private final class LoadingObserver extends Lambda implements Function1 {
        LoadingObserver() {
            super(1);
        }

        public final void applyLoadingState(Boolean it) {

            Intrinsics.checkNotNullExpressionValue(it, "it");

            // Any non-null Boolean takes exactly one branch; there is no separate idle state
            // beyond false.
            if (it.booleanValue()) {
                PingActivity.onLoadingShown(PingActivity.this);
            } else {

                PingActivity.onLoadingHidden(PingActivity.this);
            }
        }

        @Override
        public Object invoke(Object o) {
            applyLoadingState((Boolean) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Passes each emitted list of PingObject to updateResults; a null list is rejected with
     * NullPointerException, while an empty list leaves every row as it was.
     */
    private final class ResultsObserver extends Lambda implements Function1 {
        ResultsObserver() {
            super(1);
        }

        public final void applyResults(List<PingObject> it) {

            Intrinsics.checkNotNullExpressionValue(it, "it");

            PingActivity.onResultsChanged(PingActivity.this, it);
        }

        @Override
        public Object invoke(Object o) {
            // Raw cast: the elements are not checked here, so a non-PingObject element fails later
            // inside the updateResults loop.
            applyResults((List) o);
            return Unit.INSTANCE;
        }
    }

    private static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
