/*
 * Interface that MainActivityBase casts its component to in order to inject a MainActivity.
 */
package com.obralix.vpn.ui.main;

public interface MainActivityInjector {
  void inject(MainActivity activity);
}
