/*
 * javax.inject Provider that returns ServerViewModel's class name as a key string. The name passes
 * through Dagger's checkNotNullFromProvides, which throws if it is null. get() and the static
 * getViewModelKey() return the same value.
 */
package com.obralix.vpn.ui.servers;

import dagger.internal.Preconditions;

public final class ServerViewModelKeyProvider implements javax.inject.Provider<String> {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(ServerViewModelClassNameProvider.getViewModelClassName());
  }

  @Override
  public String get() {
    return getViewModelKey();
  }
}
