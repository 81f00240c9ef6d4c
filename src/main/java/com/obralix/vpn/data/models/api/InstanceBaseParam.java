/*
 * Shared single BaseParam instance. The private constructor stops any other instance from being
 * made.
 */
package com.obralix.vpn.data.models.api;

public final class InstanceBaseParam extends BaseParam {
    public static final InstanceBaseParam INSTANCE = new InstanceBaseParam();

    private InstanceBaseParam() {
    }
}
