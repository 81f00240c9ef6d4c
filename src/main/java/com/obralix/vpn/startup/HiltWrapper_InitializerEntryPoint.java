/*
 * A public interface that extends the package-private entry point and adds no methods.
 */
package com.obralix.vpn.startup;

public interface HiltWrapper_InitializerEntryPoint extends InitializerEntryPoint {
}
