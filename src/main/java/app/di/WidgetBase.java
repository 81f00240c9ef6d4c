package app.di;

import com.obralix.vpn.widget.DataTextViewInjector;
import com.obralix.vpn.widget.SettingViewInjector;

import components.WidgetEntryPoint;
import generated.GeneratedComponent;

/**
 * Combines the data-text and setting view injectors; subclasses must implement both.
 */
public abstract class WidgetBase implements
    DataTextViewInjector,
    SettingViewInjector,
    WidgetEntryPoint,
    GeneratedComponent {
}
