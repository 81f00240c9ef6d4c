/*
 * Injects the apps activity's dependencies when its context becomes available; the constructor
 * registers the listener, and inject() hands this activity to AppsActivityInjector through the
 * generated component.
 */
package com.obralix.vpn.ui.settings.app;

import android.content.Context;

import com.obralix.vpn.base.BaseVPNActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class AppsActivityBase extends BaseVPNActivity {
  private boolean injected3 = false;
  AppsActivityBase() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag stops repeated calls from injecting twice.
    if (!injected3) {
      injected3 = true;
      ((AppsActivityInjector) ((GeneratedComponentManager<?>)this).generatedComponent()).inject(((AppsActivity) this));
    }
  }
}
