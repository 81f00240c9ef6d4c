package com.obralix.vpn.ui.settings.app;

/**
 * Implemented by the generated component to fill AppsUsingFragment's injected fields.
 */
public interface AppsFragmentInjector {
  // Injects the dependencies into the fragment.
  void inject(AppsUsingFragment appsFragment);
}
