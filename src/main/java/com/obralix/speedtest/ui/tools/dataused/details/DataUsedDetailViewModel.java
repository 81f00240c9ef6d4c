/*
 * Drives the usage detail screen through LiveData: it checks and requests READ_PHONE_STATE, runs a
 * scan through DataUsedDetailTask and publishes the loaded list. startScan sets the state to
 * SCANNING and the scanning flag to true. The task's callback then runs on the main thread: it
 * clears scanning and loading, stores the list unless the key is the total-data marker, publishes
 * the list and moves the state to LOADED. markDestroyed and markPausedByOs let the owner record
 * lifecycle changes in the same ScanState field.
 */
package com.obralix.speedtest.ui.tools.dataused.details;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.init.AppManager;
import app.speedtest.model.ServerRecord;

import common.Constants;

import java.util.List;

@SuppressLint("NullSafeMutableLiveData")
public final class DataUsedDetailViewModel extends ViewModel {

    private final DataUsedDetailTask task;
    private final MutableLiveData<List<ServerRecord>> trafficList;
    private final MutableLiveData<Boolean> scanning;
    private final MutableLiveData<Boolean> loading;
    private final MutableLiveData<Boolean> permissionGranted;
    private final MutableLiveData<Integer> messageRes;

    /**
     * Sent with the permission request; onPermissionResult ignores any result that carries a
     * different code.
     */
    private final int permissionRequestCode = 23;
    /**
     * Null until startScan or one of the mark methods sets it; INIT is never assigned in this
     * class.
     */
    private ScanState state;

    public final MutableLiveData<List<ServerRecord>> getTrafficList() {
        return trafficList;
    }

    public final MutableLiveData<Boolean> getScanning() {
        return scanning;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public final MutableLiveData<Boolean> getPermissionGranted() {
        return permissionGranted;
    }

    public final ScanState getState() {
        return state;
    }

    public DataUsedDetailViewModel(DataUsedDetailTask mDataUsedDetailTask) {
        this.scanning = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
        this.trafficList = new MutableLiveData<>();
        this.permissionGranted = new MutableLiveData<>();
        this.messageRes = new MutableLiveData<>();
        task = mDataUsedDetailTask;
    }

    private void requestPermission(AppCompatActivity activity) {
        ActivityCompat.requestPermissions(
                activity,
                new String[]{
                        "android.permission.READ_PHONE_STATE"
                },
                permissionRequestCode
        );
    }

    /**
     * -1 is PackageManager.PERMISSION_DENIED, so any other result counts as granted.
     */
    public final boolean hasPhoneStatePermission() {
        return ContextCompat.checkSelfPermission(
                AppManager.getInstance().getContext(),
                "android.permission.READ_PHONE_STATE"
        ) != -1;
    }

    public final void onPermissionResult(int requestCode, String[] permissions, int[] results, AppCompatActivity activity) {
        if (requestCode == permissionRequestCode) {
            // Only the first result is read, matching the single permission requested. An empty
            // results array, which the platform delivers when the request is interrupted, posts
            // nothing.
            if (results.length != 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
                permissionGranted.postValue(true);
            } else if (results.length != 0 && results[0] == PackageManager.PERMISSION_DENIED) {
                // After a denial, false is posted only when the system would not show a rationale.
                // When it would, nothing is posted and permissionGranted keeps its previous value.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_PHONE_STATE")) {
                    permissionGranted.postValue(false);
                }
            }
        }
    }

    public final void startScan(ServerRecord trafficStats, long time) {
        state = ScanState.SCANNING;
        scanning.setValue(true);
        task.loadTrafficStats(new DataUsedDetailTask.ResultCallback() {
            @Override
            public void onResult(List<? extends ServerRecord> listTrafficStats) {
                scanning.setValue(false);
                loading.setValue(false);
                // The total-data entry is read fresh every time and never stored. Any other key
                // has its list written back, so a later load with that key can reuse it.
                if (Constants.POSITION_ITEM_TOTAL_DATA == null || time != Constants.POSITION_ITEM_TOTAL_DATA) {

                    task.storeTrafficStats(listTrafficStats, time);
                }
                // Unchecked cast from the wildcard list. The list is published only after the
                // store call has been queued.
                trafficList.setValue((List<ServerRecord>) listTrafficStats);
                state = ScanState.LOADED;
            }
        }, trafficStats, time);
    }

    public final void ensurePhoneStatePermission(AppCompatActivity activity) {
        if (hasPhoneStatePermission()) {
            // postValue delivers asynchronously, so observers see true on a later main-thread pass
            // even when this is called from the main thread.
            permissionGranted.postValue(true);
        } else {
            requestPermission(activity);
        }
    }

    public enum ScanState {
        INIT,
        SCANNING,
        PAUSE_BY_OS,
        LOADED,
        DESTROY
    }

    public final void markDestroyed() {
        state = ScanState.DESTROY;
    }

    public final void markPausedByOs() {
        state = ScanState.PAUSE_BY_OS;
    }
}
