/*
 * Base for the main activity that runs Hilt member injection once the activity's context is
 * available. The constructor registers a listener that calls inject(), and inject() hands this
 * instance, cast to MainActivity, to the component's MainActivityInjector.
 */
package com.obralix.vpn.ui.main;

import android.content.Context;

import com.obralix.vpn.base.BaseVPNActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class MainActivityBase extends BaseVPNActivity {

  /**
   * Set on the first inject() call, so any later call, from the listener or elsewhere, does
   * nothing.
   */
  private boolean injected = false;

  MainActivityBase() {
    registerContextListener();
  }

  // Injects the activity's dependencies once, from the generated component.
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MainActivityInjector) ((dagger.hilt.internal.GeneratedComponentManager<?>) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((MainActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
}
