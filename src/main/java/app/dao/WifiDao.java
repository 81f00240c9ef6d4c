/*
 * Declares Wi-Fi storage operations; the methods that take a Continuation are Kotlin suspend
 * functions as seen from Java, and getAllWifi returns an observable LiveData list.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import com.obralix.vpn.data.models.Wifi;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface WifiDao {
  Object insertWifis(List<Wifi> wifis, Continuation<? super Unit> continuation) ;

  Object insertWifi(Wifi wifiEntity, Continuation<? super Long> continuation) ;

  Object countUnscanned(Continuation<? super Integer> continuation) ;

  Object getUnscannedWifis(Continuation<? super List<Wifi>> continuation) ;

  Object deleteScanned(Continuation<? super Unit> continuation) ;

  LiveData<List<Wifi>> getAllWifi() ;
}
