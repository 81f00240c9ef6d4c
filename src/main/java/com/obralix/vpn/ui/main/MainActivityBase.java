package com.obralix.vpn.ui.main;

import android.content.Context;

import com.obralix.vpn.base.BaseVPNActivity;

import e.b_2;

/**
 * Registered in the constructor so injection runs as soon as a context is available; inject()
 * ignores any later call.
 */
public abstract class MainActivityBase extends BaseVPNActivity {

  private boolean injected = false;

  MainActivityBase() {
    registerContextListener();
  }

  // Injects the activity's dependencies once, from the generated component.
  @Override
  protected void inject() {
    // The flag makes a second call a no-op, whether it comes from the listener or from elsewhere.
    if (!injected) {
      injected = true;
      ((MainActivityInjector) ((le.c_2) le.e_2.a(this)).C0()).injectMainActivity((MainActivity) le.e_2.a(this));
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
