/*
 * Base for the request-parameter classes. It supplies the app version 21 and the package name, and
 * toMapParams turns them into a string map that a subclass can extend by calling super and adding
 * keys.
 */
package com.obralix.vpn.data.models.api;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public class BaseParam {
    private final int app_v = 21;
    private final String app_p = "com.obralix.vpn";

    public BaseParam() {
    }

    public Map<String, String> toMapParams() throws UnsupportedEncodingException {
        // A new HashMap is built on every call, so callers and overriding subclasses can add keys
        // without touching shared state.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", String.valueOf(app_v));
        // URLEncoder keeps letters and dots as they are, so the package name comes out unchanged.
        // The charset-name overload is why this method declares UnsupportedEncodingException.
        String encodedParam = URLEncoder.encode(app_p, Charset.defaultCharset().name());

        map.put("app_p", encodedParam);
        return map;
    }

    public final String getApp_p() {
        return this.app_p;
    }

    public final int getApp_v() {
        return this.app_v;
    }
}
