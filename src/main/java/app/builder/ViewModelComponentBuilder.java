/*
 * Collects a g0_2 lifecycle owner and a de.c_2 module through chainable setters, then builds
 * ee.f_2.
 */
package app.builder;

import androidx.lifecycle.g0_2;

public interface ViewModelComponentBuilder {
    ee.f_2 build();

    ViewModelComponentBuilder setLifecycleOwner(g0_2 lifecycleOwner);

    ViewModelComponentBuilder setModule(de.c_2 module);
}
