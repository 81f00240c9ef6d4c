package app.di;

import com.obralix.vpn.ui.settings.app.AppsDialogInjector;
import com.obralix.vpn.ui.settings.app.AppsFragmentInjector;

import components.ScreenEntryPoint;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import generated.GeneratedComponent;
import app.faq.HiltInjector;
import viewmodel.ViewModelFactoryHelper;

/**
 * Gathers the injectors for fragments, dialogs and settings screens into one type. A new screen's
 * injector interface must be added to this list to share it.
 */
public abstract class ScreenBase implements
    onboarding.FragmentInjector,
    AppsFragmentInjector,
    AppsDialogInjector,
    settings.SettingsInjector,
    HiltInjector,
    zennerio.ZenneRioInjector,
    com.obralix.vpn.ui.subscription.success.PremiumFragmentInjector,
    ScreenEntryPoint,
    ViewModelFactoryHelper.ViewModelFactoryProvider,
    ViewComponentManager.b_2,
    GeneratedComponent {
}
