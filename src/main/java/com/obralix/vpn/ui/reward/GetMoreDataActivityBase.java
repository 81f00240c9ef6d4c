/*
 * Base for the get-more-data screen that runs Hilt member injection once the activity's context
 * becomes available. The constructor registers a listener that calls inject(), which casts the
 * component to GetMoreDataActivityInjector and passes this instance as a GetMoreDataActivity.
 */
package com.obralix.vpn.ui.reward;

import android.content.Context;

import com.obralix.vpn.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class GetMoreDataActivityBase extends BaseActivity {

  /**
   * Becomes true on the first inject() call, so repeated calls skip the injection.
   */
  private boolean injected = false;

  GetMoreDataActivityBase() {
    registerContextListener();
  }

  // Injects the activity's dependencies once, from the generated component.
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((GetMoreDataActivityInjector) ((dagger.hilt.internal.GeneratedComponentManager<?>) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((GetMoreDataActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
