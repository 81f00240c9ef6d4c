/*
 * Exposes the saved Wi-Fi list from the app database as LiveData, fetched once at construction and
 * shared by all observers. The view model also holds a CompositeDisposable that is cleared when it
 * is cleared.
 */
package com.obralix.vpn.ui.settings.wifi;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.obralix.vpn.data.local.db.AppDatabase;
import com.obralix.vpn.data.models.Wifi;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

public final class ZenneRioViewModel extends ViewModel {
  private final AppDatabase database;
  private final CompositeDisposable disposableHolder;
  private final LiveData<List<Wifi>> wifiList;

  public ZenneRioViewModel(AppDatabase appDatabase) {
    Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
    this.database = appDatabase;
    this.disposableHolder = new CompositeDisposable();
    // Fetched once here, so getWifiList returns the same LiveData instance for the view model's
    // whole lifetime.
    this.wifiList = appDatabase.getWifiList();
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    // clear disposes any subscriptions added to the holder but leaves the holder usable.
    this.disposableHolder.clear();
  }

  public final LiveData<List<Wifi>> getWifiList() {
    return this.wifiList;
  }
}
