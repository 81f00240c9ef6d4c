package com.obralix.vpn.ui.servers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.o0_2;

import com.obralix.vpn.data.models.Server;

import app.dao.ServerDao;

import re.a_2;

public final class ServerViewModel extends o0_2 {
   private final ServerDao serverDao;
   private final a_2 disposables;
   private final LiveData<Server> serverLiveData;

   public ServerViewModel(ServerDao serverDao) {
      super();
      this.serverDao = serverDao;
      this.disposables = new a_2();
      // Read once at construction, so every caller of getServerLiveData() shares this one LiveData
      // from the DAO.
      this.serverLiveData = serverDao.selectedServerLive();
   }

   @Override
   protected void f() {
      super.f();
      // The disposables container created in the constructor is handled here, after the parent's
      // f().
      this.disposables.d();
   }

   public final LiveData<Server> getServerLiveData() {
      return this.serverLiveData;
   }
}
