// Stand-in for com.google.firebase.analytics.connector.AnalyticsConnector (firebase-analytics): the members the
// tree's connector implements.
package com.google.firebase.analytics.connector;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AnalyticsConnector {
    void logEvent(String origin, String name, Bundle params);

    Map<String, Object> getUserProperties(boolean includeInternal);

    AnalyticsConnectorHandle registerAnalyticsConnectorListener(String origin, AnalyticsConnectorListener listener);

    void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty);

    void clearConditionalUserProperty(String userPropertyName, String clearEventName, Bundle clearEventParams);

    List<ConditionalUserProperty> getConditionalUserProperties(String origin, String propertyNamePrefix);

    int getMaxUserProperties(String origin);

    interface AnalyticsConnectorHandle {
    }

    interface AnalyticsConnectorListener {
        void onMessageTriggered(int id, Bundle extras);
    }

    class ConditionalUserProperty {
        public String origin;
        public String name;
        public Object value;
        public String triggerEventName;
        public long triggerTimeout;
        public long timeToLive;
        public long creationTimestamp;
        public boolean active;
    }
}
