/*
 * The generated component implements this method to fill an AppService's injected fields.
 */
package com.obralix.vpn.services;

public interface AppServiceInjector {
    void inject(AppService service);
}
