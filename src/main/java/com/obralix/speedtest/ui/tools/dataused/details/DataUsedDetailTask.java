/*
 * Loads and saves the usage list for the detail screen, doing the work on an RxJava io thread and
 * delivering results on the Android main thread. loadTrafficStats prefers a list already stored in
 * the repository under the given key, and otherwise reads a fresh list from NetworkUsageReader.
 * storeTrafficStats writes a list back under a key as JSON. Subscriptions from both methods are
 * collected in one CompositeDisposable.
 */
package com.obralix.speedtest.ui.tools.dataused.details;

import android.content.Context;

import app.MainApplication;
import app.speedtest.model.ServerRecord;
import app.speedtest.model.ServerResult;

import common.Constants;

import data.usage.DataUsageRepository;
import data.usage2.NetworkUsageReader;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import com.google.gson.Gson;

public final class DataUsedDetailTask {

    /**
     * Called on the main thread, because the load chain observes on
     * AndroidSchedulers.mainThread().
     */
    public interface ResultCallback {
        void onResult(List<? extends ServerRecord> listTrafficStats);
    }

    private final Context context;
    private DataUsageRepository repository;

    /**
     * Collects the subscriptions started by both the load and the store methods.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final List<String> pendingTags = new ArrayList<>();

    public DataUsedDetailTask(Context context) {
        this.context = context;
        // The repository comes from the application singleton, so every instance of this task
        // works against the same store.
        repository = MainApplication.getInstance().usageRepository;
    }

    public void loadTrafficStats(ResultCallback callback, final ServerRecord trafficStats, final long start) {
        disposables.add(
                Observable.fromCallable(() -> {
                            try {
                                long[] arrPings = trafficStats.getPings();
                                ServerResult dataUsage = repository.findById(start);
                                // The stored list is reused only when all of these hold: a record
                                // exists for start, its server list is non-empty, start is
                                // positive, and start is not the total-data marker. For example,
                                // start = 0, or start equal to Constants.POSITION_ITEM_TOTAL_DATA,
                                // always falls through to a fresh read.
                                if (dataUsage != null && !dataUsage.getServers().isEmpty() && start > 0 && (Constants.POSITION_ITEM_TOTAL_DATA == null || start != Constants.POSITION_ITEM_TOTAL_DATA)) {
                                    return dataUsage.getServers();
                                } else {
                                    // A fresh read takes the pings array of the passed record as
                                    // its input.
                                    return NetworkUsageReader.getInstance().getSortedAppUsage(context, arrPings);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return null;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(callback::onResult));
    }

    public void storeTrafficStats(final List<? extends ServerRecord> data, final long timestamp) {
        disposables.add(
                Observable.fromCallable(() -> {
                            try {
                                // timestamp is the repository key, the same key that
                                // loadTrafficStats looks up through its start argument.
                                ServerResult existing = repository.findById(timestamp);
                                if (existing == null) {
                                    ServerResult d = new ServerResult();
                                    d.setEndTime(timestamp);
                                    // The list is serialized with Gson so that it fits in a single
                                    // JSON field of the record.
                                    d.setJson(new Gson().toJson(data));
                                    repository.insert(d);
                                } else {
                                    existing.setJson(new Gson().toJson(data));
                                    repository.delete(existing);
                                }
                                // The subscriber below ignores this boolean, so callers get no
                                // signal of success or failure.
                                return true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return false;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(success -> {
                        })
        );
    }
}
