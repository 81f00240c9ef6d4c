// Stand-in for com.google.android.gms.measurement.api.AppMeasurementSdk (play-services-measurement-api): records
// nothing; events are only logged.
package com.google.android.gms.measurement.api;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class AppMeasurementSdk {
    private static final String TAG = "AppMeasurementSdk";
    private static final AppMeasurementSdk INSTANCE = new AppMeasurementSdk();

    private AppMeasurementSdk() {
    }

    public static AppMeasurementSdk getInstance(Context context) {
        return INSTANCE;
    }

    public void setDataCollectionEnabled(boolean enabled) {
        Log.d(TAG, "setDataCollectionEnabled " + enabled);
    }

    /**
     * Only writes a debug log line, unlike the real SDK, which records the event.
     */
    public void logEvent(String origin, String name, Bundle params) {
        Log.d(TAG, "logEvent " + origin + " " + name + " " + params);
    }

    public void setConditionalUserProperty(Bundle conditionalUserProperty) {
        Log.d(TAG, "setConditionalUserProperty " + conditionalUserProperty);
    }

    public void clearConditionalUserProperty(String userPropertyName, String clearEventName, Bundle clearEventParams) {
        Log.d(TAG, "clearConditionalUserProperty " + userPropertyName);
    }

    /**
     * Always empty, since nothing is stored here; the real SDK returns properties set before.
     */
    public List<Bundle> getConditionalUserProperties(String origin, String propertyNamePrefix) {
        return Collections.emptyList();
    }

    public Map<String, Object> getUserProperties(String origin, String propertyNamePrefix, boolean includeInternal) {
        return Collections.emptyMap();
    }

    public int getMaxUserProperties(String origin) {
        return 25;
    }
}
