/*
 * Interface that GetMoreDataActivityBase casts its component to for injecting a
 * GetMoreDataActivity.
 */
package com.obralix.vpn.ui.reward;

public interface GetMoreDataActivityInjector {
  void inject(GetMoreDataActivity activity);
}
