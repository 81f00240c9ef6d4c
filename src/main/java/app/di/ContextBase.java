package app.di;

import components.ContextEntryPoint;
import generated.GeneratedComponent;

/**
 * Abstract; a concrete subclass must implement whatever both interfaces declare.
 */
public abstract class ContextBase
    implements
    ContextEntryPoint,
    GeneratedComponent {
}
