/*
 * Abstract Hilt view component base that joins ViewComponent with two custom-view injector
 * interfaces.
 */
package app.di;

import com.obralix.vpn.widget.DataTextViewInjector;
import com.obralix.vpn.widget.SettingViewInjector;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class WidgetBase implements
    DataTextViewInjector,
    SettingViewInjector,
    ViewComponent,
    GeneratedComponent {
}
