package app.di;

import components.ViewEntryPoint;
import generated.GeneratedComponent;
import viewmodel.ViewModelFactories;

/**
 * Abstract; a concrete subclass must implement whatever these interfaces declare.
 */
public abstract class ViewBase
    implements
    ViewEntryPoint,
    ViewModelFactories.FactoriesEntryPoint,
    GeneratedComponent {
}
