/*
 * Holds one empty-string constant that the body-parameter constructors use as a default.
 */
package com.obralix.vpn.data.models.api;

public final class BaseParamKt {
    public static final String FAKE_STRING = "";
}
