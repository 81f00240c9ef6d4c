/*
 * ViewModel that exposes the selected server as LiveData, obtained once from
 * ServerDao.selectedServerLive() in the constructor. getServerLiveData returns that same object to
 * every caller. onCleared empties the CompositeDisposable when the ViewModel is cleared.
 */
package com.obralix.vpn.ui.servers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.obralix.vpn.data.models.Server;

import app.dao.ServerDao;

import io.reactivex.disposables.CompositeDisposable;

public final class ServerViewModel extends ViewModel {
   private final ServerDao serverDao;
   private final CompositeDisposable disposables;
   private final LiveData<Server> serverLiveData;

   public ServerViewModel(ServerDao serverDao) {
      super();
      this.serverDao = serverDao;
      this.disposables = new CompositeDisposable();
      this.serverLiveData = serverDao.selectedServerLive();
   }

   @Override
   protected void onCleared() {
      super.onCleared();
      // The disposables container created in the constructor is handled here, after the parent's
      // onCleared().
      this.disposables.clear();
   }

   public final LiveData<Server> getServerLiveData() {
      return this.serverLiveData;
   }
}
