/*
 * Declares the one callback a generated component uses to fill in a BaseActivity.
 */
package com.obralix.vpn.base;

public interface ActivityInjector {
    void injectActivity(BaseActivity activity);
}
