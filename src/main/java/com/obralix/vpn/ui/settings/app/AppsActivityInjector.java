package com.obralix.vpn.ui.settings.app;

/**
 * Implemented by the generated component to fill AppsActivity's injected fields.
 */
public interface AppsActivityInjector {
  // Injects the dependencies into the activity.
  void inject(AppsActivity appsActivity);
}
