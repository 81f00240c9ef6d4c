/*
 * Returns ServerViewModel's fully qualified class name as a fixed string, which
 * ServerViewModelKeyProvider uses as the key.
 */
package com.obralix.vpn.ui.servers;

public final class ServerViewModelClassNameProvider {
  public static String getViewModelClassName() {
    return "com.obralix.vpn.ui.servers.ServerViewModel";
  }
}
