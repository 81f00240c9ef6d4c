/*
 * Takes a Service through the chainable setService; build then returns ee.d_2.
 */
package app.builder;

import android.app.Service;

public interface ServiceComponentBuilder {
    ee.d_2 build();

    ServiceComponentBuilder setService(Service service);
}
