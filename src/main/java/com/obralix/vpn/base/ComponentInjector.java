package com.obralix.vpn.base;

/**
 * Injects the dependency fields of a BaseVPNActivity.
 */
public interface ComponentInjector {
    void injectComponent(BaseVPNActivity baseActivity);
}
