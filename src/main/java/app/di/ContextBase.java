/*
 * Abstract base joining Hilt's ViewWithFragmentComponent with GeneratedComponent; it adds no
 * members.
 */
package app.di;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ContextBase
    implements
    ViewWithFragmentComponent,
    GeneratedComponent {
}
