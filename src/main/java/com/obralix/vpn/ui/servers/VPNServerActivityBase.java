/*
 * Base for the server list activity that runs Hilt member injection once its context becomes
 * available. The constructor registers a listener that calls inject(), which casts the component
 * to VPNServerActivityInjector and passes this instance as a VPNServerActivity.
 */
package com.obralix.vpn.ui.servers;

import android.content.Context;

import com.obralix.vpn.base.BaseVPNActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class VPNServerActivityBase extends BaseVPNActivity {

  /**
   * Turned on by the first inject() call, so the component's inject method runs at most once per
   * instance.
   */
  private boolean injected = false;

  VPNServerActivityBase() {
    registerContextListener();
  }

  // Injects the activity's dependencies once, from the generated component.
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VPNServerActivityInjector) ((dagger.hilt.internal.GeneratedComponentManager<?>) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((VPNServerActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
