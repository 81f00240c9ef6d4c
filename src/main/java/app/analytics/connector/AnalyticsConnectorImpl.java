/*
 * Passes analytics calls to one shared MeasurementApi after checking their arguments with a_2
 * helpers; rejected input is dropped silently or answered with null. getInstance creates that API
 * once under double-checked locking and, for the default options, subscribes to
 * DataCollectionState events that switch collection on the stored instance. Listener registration
 * keeps at most one handler per origin in registeredHandlers.
 */
package app.analytics.connector;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.h2_2;
import com.google.firebase.analytics.connector.internal.a_2;
import com.google.firebase.analytics.connector.internal.d_2;
import com.google.firebase.analytics.connector.internal.f_2;

import core.DataCollectionOptions;
import core.DataCollectionState;

import events.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import measurement.MeasurementApi;
import common.Preconditions;

public class AnalyticsConnectorImpl implements AnalyticsConnector {

    final Map<String, Object> registeredHandlers;
    private final MeasurementApi measurement;
    /**
     * volatile so the unlocked first check in getInstance sees a fully constructed connector
     * published by another thread.
     */
    private static volatile AnalyticsConnector instance;

    private AnalyticsConnectorImpl(MeasurementApi measurement) {
        Preconditions.checkNotNull(measurement);
        this.measurement = measurement;
        this.registeredHandlers = new ConcurrentHashMap<>();
    }

    /**
     * Only the first call to reach the locked block builds the instance; later calls still
     * null-check their arguments but otherwise ignore them.
     */
    public static AnalyticsConnector getInstance(DataCollectionOptions dataCollectionOptions,
                                                 Context context,
                                                 EventBus eventBus) {

        Preconditions.checkNotNull(dataCollectionOptions);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(eventBus);
        Preconditions.checkNotNull(context.getApplicationContext());
        if (instance == null) {
            synchronized (AnalyticsConnectorImpl.class) {
                if (instance == null) {
                    Bundle bundle = new Bundle(1);
                    if (dataCollectionOptions.isDefaultInstance()) {
                        // The handler locks the class too, so an event delivered on another thread
                        // while this block runs waits until instance has been assigned.
                        eventBus.subscribe(DataCollectionState.class, Runnable::run, event -> {
                            boolean enabled = ((DataCollectionState) event.getPayload()).enabled;
                            synchronized (AnalyticsConnectorImpl.class) {
                                ((AnalyticsConnectorImpl) Preconditions.checkNotNull(instance))
                                        .measurement
                                        .setDataCollectionEnabled(enabled);
                            }
                        });
                        // For non-default options the bundle is left empty.
                        bundle.putBoolean("dataCollectionDefaultEnabled", dataCollectionOptions.isDataCollectionDefaultEnabled());
                    }
                    instance = new AnalyticsConnectorImpl(h2_2.g(context, null, null, null, bundle).z());
                }
            }
        }
        return instance;
    }

    /**
     * Checks validity of input arguments. If invalid, it does not call GMS measurement, just returns.
     * If valid, it transforms the data into a {@link android.os.Bundle} and sends it to GMS
     * measurement.
     */
    @Override
    public void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty) {
        if (!a_2.g(conditionalUserProperty)) {
            return;
        }
        measurement.setConditionalUserProperty(a_2.a(conditionalUserProperty));
    }

    @Override
    public void logEvent(
            String origin, String name, Bundle params) {
        // A null bundle becomes an empty one, so neither the checks nor measurement receive null.
        if (params == null) {
            params = new Bundle();
        }
        // Checks run origin, then name with params, then all three; the first failure drops the
        // event with no error.
        if (!a_2.j(origin)) {
            return;
        }
        if (!a_2.e(name, params)) {
            return;
        }
        if (!a_2.h(origin, name, params)) {
            return;
        }
        // Params go through a_2.d before measurement receives them.
        a_2.d(origin, name, params);
        measurement.logEvent(origin, name, params);
    }

    @Override
    public void clearConditionalUserProperty(
            String origin, String name, Bundle params) {
        // A null name skips the check and reaches measurement as null.
        if (name != null && !a_2.e(name, params)) {
            return;
        }
        measurement.clearConditionalUserProperty(origin, name, params);
    }

    @Override
    public List<ConditionalUserProperty> getConditionalUserProperties(
            String origin, String prefix) {
        List<Bundle> conditionalUserProperties = measurement.getConditionalUserProperties(origin, prefix);
        List<ConditionalUserProperty> result = new ArrayList<>();
        for (Bundle dataArg : conditionalUserProperties) {
            result.add(a_2.b(dataArg));
        }
        return result;
    }

    @Override
    public Map<String, Object> getUserProperties(boolean includeInternal) {
        // Only includeInternal is forwarded; origin and prefix are passed as null.
        return measurement.getUserProperties(null, null, includeInternal);
    }

    @Override
    public int getMaxUserProperties(String origin) {
        return measurement.getMaxUserProperties(origin);
    }

    /**
     * Checks validity of input arguments. If invalid, it does not call GMS measurement, just returns.
     * If valid, it stores a handler for the passed {@link AnalyticsListener} under its origin.
     */
    @Override
    public AnalyticsConnector.AnalyticsRegistration registerAnalyticsConnectorListener(
            String origin, AnalyticsListener listener) {

        Preconditions.checkNotNull(listener);
        if (!a_2.j(origin)) {
            return null;
        }
        // A second registration for the same origin returns null and leaves the first handler in
        // place.
        if (hasListener(origin)) {
            return null;
        }
        MeasurementApi measurementApi = measurement;
        Object listenerRegistration = null;
        // Only these two origins get a handler; any other valid origin returns null and stores
        // nothing.
        if ("fiam".equals(origin)) {
            listenerRegistration = new d_2(measurementApi, listener);
        } else if ("clx".equals(origin)) {
            listenerRegistration = new f_2(measurementApi, listener);
        }
        if (listenerRegistration == null) {
            return null;
        }
        registeredHandlers.put(origin, listenerRegistration);
        // The returned registration carries no state; the handler lives on in registeredHandlers.
        return new AnalyticsRegistration() {
        };
    }

    private final boolean hasListener(String origin) {
        // An empty origin always counts as unregistered.
        return !origin.isEmpty() && registeredHandlers.containsKey(origin) && registeredHandlers.get(origin) != null;
    }
}
