/*
 * Takes a View through the chainable setView; build then returns ee.g_2.
 */
package app.builder;

import android.view.View;

public interface ViewHolderComponentBuilder {
    ee.g_2 build();

    ViewHolderComponentBuilder setView(View view);
}
