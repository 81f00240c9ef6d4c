package com.obralix.vpn.ui.settings.wifi;

import ag.n_2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.obralix.vpn.data.local.db.AppDatabase;
import com.obralix.vpn.data.models.Wifi;

import java.util.List;

import re.a_2;

/**
 * Exposes the stored Wi-Fi list to the UI as LiveData.
 */
public final class ZenneRioViewModel extends ViewModel {
  private final AppDatabase database;
  private final a_2 disposableHolder;
  private final LiveData<List<Wifi>> wifiList;

  public ZenneRioViewModel(AppDatabase appDatabase) {
    n_2.f(appDatabase, "appDatabase");
    this.database = appDatabase;
    this.disposableHolder = new a_2();
    // Fetched once in the constructor, so every getWifiList call returns the same LiveData
    // instance and all observers share it.
    this.wifiList = appDatabase.getWifiList();
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    this.disposableHolder.d();
  }

  public final LiveData<List<Wifi>> getWifiList() {
    return this.wifiList;
  }
}
