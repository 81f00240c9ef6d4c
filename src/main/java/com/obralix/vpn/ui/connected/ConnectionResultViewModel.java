/*
 * Holds the data for the connection-result screen and counts how long the connection has lasted.
 * init reads the screen type, a Gson-encoded server and traffic info from the launching Intent,
 * and can reset the count to zero. startTimer then adds one to the elapsed value every second on
 * an io thread and posts it to LiveData for observers. cancelTimer stops the counting, and
 * onCleared calls it so the subscription ends with the ViewModel.
 */
package com.obralix.vpn.ui.connected;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.obralix.vpn.data.models.Server;
import com.obralix.vpn.manager.TrafficChangedInfo;

import io.reactivex.Flowable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import utils.IntentUtils;

public final class ConnectionResultViewModel extends ViewModel {
    /**
     * Starts at -1; with the default value the immediate first tick posts 0, then 1, 2 and so on
     * each second.
     */
    private MutableLiveData<Long> elapsedTime = new MutableLiveData<>(-1L);
    private Server server;
    /**
     * -1 means no screen type has been read, which matches the default used in init.
     */
    private int screenType = -1;
    private TrafficChangedInfo trafficInfo;
    private Disposable timerDisposable;

    private final void releaseTimer() {
        cancelTimer();
    }

    public final MutableLiveData<Long> getElapsedTime() {
        return this.elapsedTime;
    }

    public final int getScreenType() {
        return this.screenType;
    }

    public final void setScreenType(int nValue) {
        this.screenType = nValue;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        releaseTimer();
    }

    public final void startTimer() {
        // Any earlier subscription is disposed first, so repeated calls leave only one timer
        // counting.
        Disposable disposable = this.timerDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // The first tick comes at once and then one each second; dropped ticks under backpressure
        // mean missed seconds are not counted later.
        Flowable timerFlowable = Flowable.interval(0L, 1L, TimeUnit.SECONDS).onBackpressureDrop().subscribeOn(Schedulers.io());
        // Each tick adds one second to the elapsed time, as long as it has a value
        this.timerDisposable = timerFlowable.subscribe(times -> {
            MutableLiveData<Long> elapsedTime = getElapsedTime();
            Long v = getElapsedTime().getValue();
            elapsedTime.postValue(v != null ? Long.valueOf(v.longValue() + 1) : null);
        });
    }

    public final void cancelTimer() {
        Disposable disposable = this.timerDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Bit 2 of mask marks isReset as omitted, so it falls back to false and the elapsed time is
     * left untouched.
     */
    public static void init$default(ConnectionResultViewModel connectionResultViewModel, Intent intent, boolean isReset, int mask, Object marker) {
        if ((mask & 2) != 0) {
            isReset = false;
        }
        connectionResultViewModel.init(intent, isReset);
    }

    // Reads the screen type, server and traffic info passed to the connection screen
    public final void init(Intent intent, boolean isReset) {
        if (intent != null) {
            this.screenType = intent.getIntExtra("extra_connection_screen_type", -1);
            String jsonServer = intent.getStringExtra("extra_server_info");
            Server newServer;
            if (jsonServer != null) {
                // The TypeToken subclass supplies the Server type for Gson.
                Type type = new ServerTypeToken().getType();
                newServer = (Server) new Gson().fromJson(jsonServer, type);
            } else {
                newServer = null;
            }
            this.server = newServer;
            this.trafficInfo = IntentUtils.getExtra(intent, "extra_connection_info", TrafficChangedInfo.class);
        }
        // postValue is used rather than setValue, so the zero reaches observers on the main thread
        // even when init is called elsewhere.
        if (isReset) {
            this.elapsedTime.postValue(0L);
        }
    }

    public final Server getServer() {
        return this.server;
    }

    public final TrafficChangedInfo getTrafficInfo() {
        return this.trafficInfo;
    }
}
