/*
 * Interface that VPNServerActivityBase casts its component to for injecting a VPNServerActivity.
 */
package com.obralix.vpn.ui.servers;

public interface VPNServerActivityInjector {
  void inject(VPNServerActivity activity);
}
