package com.obralix.vpn.ui.servers;

import me.b_2;

public final class ServerViewModelKeyProvider implements lf.a_2 {
  public static String getViewModelKey() {
    // The key comes from the class-name literal, so both always change together.
    return b_2.c(ServerViewModelClassNameProvider.getViewModelClassName());
  }
}
