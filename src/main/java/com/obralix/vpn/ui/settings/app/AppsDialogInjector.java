package com.obralix.vpn.ui.settings.app;

/**
 * Implemented by the generated component to fill SmartAppVPNFragment's injected fields.
 */
public interface AppsDialogInjector {
  // Injects the dependencies into the fragment.
  void inject(SmartAppVPNFragment appsDialogFragment);
}
