package app.di;

import components.FragmentEntryPoint;
import generated.GeneratedComponent;

/**
 * Abstract; a concrete subclass must implement whatever these interfaces declare.
 */
public abstract class FragmentBase
    implements
    FragmentEntryPoint,
    dagger.hilt.android.internal.managers.a_2.a_3,
    dagger.hilt.android.internal.managers.b_2.d_2,
    GeneratedComponent {
}
