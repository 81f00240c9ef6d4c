/*
 * Takes a View through the chainable setView; build then returns ee.e_2.
 */
package app.builder;

import android.view.View;

public interface ViewComponentBuilder {
    ee.e_2 build();

    ViewComponentBuilder setView(View view);
}
