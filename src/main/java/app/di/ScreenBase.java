/*
 * Abstract Hilt fragment component base: it gathers the fragment and dialog injector interfaces
 * with FragmentComponent and the entry points that supply fragment ViewModel factories and build
 * view-with-fragment components.
 */
package app.di;

import com.obralix.vpn.ui.settings.app.AppsDialogInjector;
import com.obralix.vpn.ui.settings.app.AppsFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import app.faq.HiltInjector;

/**
 * No members here, so a concrete subclass has to implement every listed interface method.
 */
public abstract class ScreenBase implements
    onboarding.FragmentInjector,
    AppsFragmentInjector,
    AppsDialogInjector,
    settings.SettingsInjector,
    HiltInjector,
    zennerio.ZenneRioInjector,
    com.obralix.vpn.ui.subscription.success.PremiumFragmentInjector,
    FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
    GeneratedComponent {
}
