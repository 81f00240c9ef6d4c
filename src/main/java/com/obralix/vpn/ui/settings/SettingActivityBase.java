package com.obralix.vpn.ui.settings;

import android.content.Context;

import com.obralix.vpn.base.BaseVPNActivity;

import e.b_2;

public abstract class SettingActivityBase extends BaseVPNActivity {

  private boolean injected = false;

  /**
   * Registered in the constructor so injection runs as soon as a context is available; inject()
   * ignores any later call.
   */
  SettingActivityBase() {
    registerContextListener();
  }

  // Injects the activity's dependencies once, from the generated component.
  @Override
  protected void inject() {
    // The flag makes a second call a no-op, whether it comes from the listener or from elsewhere.
    if (!injected) {
      injected = true;
      ((SettingActivityInjector) ((le.c_2) le.e_2.a(this)).C0()).injectSettingActivity((SettingActivity) le.e_2.a(this));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }
}
