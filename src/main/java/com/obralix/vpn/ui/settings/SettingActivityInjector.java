/*
 * Interface that SettingActivityBase casts its component to for injecting a SettingActivity.
 */
package com.obralix.vpn.ui.settings;

public interface SettingActivityInjector {
  void inject(SettingActivity activity);
}
