/*
 * Abstract Hilt activity component base: it combines the injector interfaces for the app's
 * activity screens and the generic activity and component injectors with ActivityComponent, plus
 * the entry points Hilt uses to get ViewModel factories and to build fragment and view child
 * components.
 */
package app.di;

import com.obralix.vpn.ui.main.MainActivityInjector;
import com.obralix.vpn.ui.servers.VPNServerActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * It declares no members, so a concrete subclass has to implement every method of all these
 * interfaces.
 */
public abstract class ActivityBase implements com.obralix.vpn.base.ActivityInjector,
    com.obralix.vpn.base.ComponentInjector,
    com.obralix.vpn.ui.SplashActivityInjector,
    MainActivityInjector,
    com.obralix.vpn.ui.reward.GetMoreDataActivityInjector,
    VPNServerActivityInjector,
    com.obralix.vpn.ui.settings.SettingActivityInjector,
    com.obralix.vpn.ui.settings.app.AppsActivityInjector,
    com.obralix.vpn.ui.subscription.success.UserPremiumActivityInjector,
    com.obralix.vpn.ui.subscription.upgrade.UpgradePremiumInjector,
    ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint,
    GeneratedComponent {
}
