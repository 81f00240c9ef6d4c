/*
 * Wires the app's object graph as a tree of nested components. One application-level component
 * sits at the root, with activity-retained, activity, fragment, view, view-with-fragment, service
 * and view-model components below it. Each child is created by its own builder, which checks its
 * required input and then passes its parent components down by reference. Shared services are held
 * only in AppComponentImpl as DoubleCheck-wrapped providers, so each is created on first get() and
 * reused by every child. Child components mostly copy those instances into activities, fragments,
 * views and services through static setter helpers. All bindings are built by SwitchingProvider
 * classes, where an integer id chosen at construction decides which object get() builds.
 */
package app.di;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.billing.BillingManager;
import app.dao.AppDao;
import app.dao.ServerDao;
import app.di2.EventDaoProvider;
import app.di2.BillingManagerProvider;
import app.di2.ConfigManagerProvider;
import app.di2.RepositoryProvider;
import app.di2.DatabaseProvider;
import app.di2.HelperProvider;
import app.di2.VpnServiceProvider;
import app.di2.PremiumManagerProvider;
import app.di2.PurchaseHelperProvider;
import app.di2.PurchaseProvider;
import app.di2.RetrofitManagerProvider;
import app.di2.SettingsDaoProvider;
import app.faq.DatabaseInjector;
import app.faq.FaqFragment;
import app.manager.WorkManagerHolder;
import app.manager.DataRemainingManager;
import app.manager.PremiumManager;
import app.network.ApiClient;
import app.network.DataManager;
import app.network.NetworkMonitor;
import app.work.WorkExecutor;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import onboarding.PremiumFragment;
import onboarding.PremiumFragmentInjector;
import settings.ConnectionCenterFragment;
import settings.FragmentDatabaseInjector;
import zennerio.ZenneRioFragment;
import zennerio.ZenneRioFragmentInjection;
import zennerio.ZenneRioViewModelKey;

import com.obralix.vpn.BaseApplication;
import com.obralix.vpn.base.AppInjector;
import com.obralix.vpn.base.BaseActivity;
import com.obralix.vpn.base.BaseVPNActivity;
import com.obralix.vpn.data.local.db.AppDatabase;
import com.obralix.vpn.services.AppService;
import com.obralix.vpn.services.AppServiceFieldInjector;
import com.obralix.vpn.services.NotificationHelper;
import com.obralix.vpn.ui.SplashActivity;
import com.obralix.vpn.ui.SplashActivityFieldInjector;
import com.obralix.vpn.ui.main.MainActivity;
import com.obralix.vpn.ui.main.MainActivityFieldSetter;
import com.obralix.vpn.ui.reward.GetMoreDataActivity;
import com.obralix.vpn.ui.servers.ServerViewModel;
import com.obralix.vpn.ui.servers.ServerViewModelKeyProvider;
import com.obralix.vpn.ui.servers.VPNServerActivity;
import com.obralix.vpn.ui.servers.VPNServerActivityFieldSetter;
import com.obralix.vpn.ui.settings.SettingActivity;
import com.obralix.vpn.ui.settings.app.AppViewModel;
import com.obralix.vpn.ui.settings.app.AppViewModelKey;
import com.obralix.vpn.ui.settings.app.AppsActivity;
import com.obralix.vpn.ui.settings.app.AppsDialogFieldInjector;
import com.obralix.vpn.ui.settings.app.AppsFragmentFieldInjector;
import com.obralix.vpn.ui.settings.app.AppsUsingFragment;
import com.obralix.vpn.ui.settings.app.SmartAppVPNFragment;
import com.obralix.vpn.ui.settings.wifi.ZenneRioViewModel;
import com.obralix.vpn.ui.subscription.success.PremiumFragmentInjection;
import com.obralix.vpn.ui.subscription.success.PremiumSuccessFragment;
import com.obralix.vpn.ui.subscription.success.UserPremiumActivity;
import com.obralix.vpn.ui.subscription.success.UserPremiumActivityInjection;
import com.obralix.vpn.ui.subscription.upgrade.UpgradePremiumActivity;
import com.obralix.vpn.widget.TohDataTextView;
import com.obralix.vpn.widget.TohDataTextViewBinder;
import com.obralix.vpn.widget.TohSetting;
import com.obralix.vpn.widget.TohSettingBinder;

import com.google.common.collect.ImmutableSet;

import java.util.Map;
import java.util.Set;

import openvpn.core.OpenVpnService;
import openvpn.core.VpnServiceWiring;

import sttp.service.SstpVpnService;
import sttp.service.SstpVpnServiceFieldInjector;

/**
 * Everything starts at builder(). Builder is the only public nested type; every component
 * implementation is private and reaches callers only as the abstract base type its builder
 * returns.
 */
public final class DaggerAppComponent {
    /**
     * Collects the one required input, the ApplicationContextModule, and turns it into the root
     * component.
     */
    public static final class Builder {
        /**
         * Stays null until setAppModule is called, and build() refuses to proceed in that state.
         */
        private ApplicationContextModule appModule;

        /**
         * Private, so instances come only from DaggerAppComponent.builder().
         */
        private Builder() {}

        /**
         * The module is the component's only input; app-level bindings read it back through
         * ApplicationContextModule_ProvideContextFactory.provideContext when they are first requested.
         */
        public Builder setAppModule(ApplicationContextModule module) {
            // checkNotNull throws NullPointerException on a null module, so the failure shows up
            // at this call rather than later inside build().
            this.appModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Each call creates a new AppComponentImpl with its own providers. Building twice
         * therefore yields two independent graphs whose singletons are not shared.
         */
        public InitializerBase build() {
            // Throws IllegalStateException naming ApplicationContextModule when setAppModule was
            // never called.
            Preconditions.checkBuilderRequirement(this.appModule, ApplicationContextModule.class);
            return new AppComponentImpl(this.appModule);
        }
    }

    /**
     * Per-activity component. It holds the application and retained components, fills fields on
     * each activity type, and hands out fragment, view and view-model builders that reuse the same
     * parents.
     */
    private static final class ActivityCImpl extends ActivityBase {
        private final AppComponentImpl componentImpl;

        /**
         * Passed to the fragment and view builders so that the components they create point back
         * at this activity component.
         */
        private final ActivityCImpl self = this;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private ActivityCImpl(AppComponentImpl componentImpl, ActivityRetainedCImpl activityRetainedCImpl,
                Activity activity) {
            this.componentImpl = componentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * Returns a fresh map on every call, keying the three view-model classes' keys to true.
         * getHiltInternalFactoryFactory hands it to the factory as the set of view models this
         * graph can supply.
         */
        public Map<Class<?>, Boolean> getViewModelKeys() {
            return LazyClassKeyMap.of(ImmutableMap
                    .of(AppViewModelKey.getViewModelKey(), true,
                            ServerViewModelKeyProvider.getViewModelKey(), true,
                            ZenneRioViewModelKey.getViewModelKey(), true));
        }

        /**
         * Fills the four AppInjector slots shared by most activities: BillingManager,
         * PremiumManager, AppDatabase and DataRemainingManager. Each comes from an
         * application-level provider, so every activity receives the same instances.
         */
        private AppsActivity injectAppsActivity(AppsActivity activity) {
            // If nothing has requested it yet, getBillingManager builds the BillingManager now.
            // That first build also creates the database, network monitor, work executor, premium
            // manager and API client it depends on.
            AppInjector.injectSettings(activity, this.componentImpl.getBillingManager());
            AppInjector.injectCache(activity, this.componentImpl.appsMangaerProvider.get());
            AppInjector.injectDatabase(activity, this.componentImpl.getAppDatabase());
            AppInjector.injectPrefs(activity, this.componentImpl.dataRemainingManagerProvider.get());
            return activity;
        }

        /**
         * Same four shared bindings as injectAppsActivity; BaseActivity gets nothing beyond them.
         */
        private BaseActivity injectBaseActivity(BaseActivity activity) {
            AppInjector.injectSettings(activity, this.componentImpl.getBillingManager());
            AppInjector.injectCache(activity, this.componentImpl.appsMangaerProvider.get());
            AppInjector.injectDatabase(activity, this.componentImpl.getAppDatabase());
            AppInjector.injectPrefs(activity, this.componentImpl.dataRemainingManagerProvider.get());
            return activity;
        }

        /**
         * Same four shared bindings, written onto a BaseVPNActivity.
         */
        private BaseVPNActivity injectBaseView(BaseVPNActivity activity) {
            AppInjector.injectSettings(activity, this.componentImpl.getBillingManager());
            AppInjector.injectCache(activity, this.componentImpl.appsMangaerProvider.get());
            AppInjector.injectDatabase(activity, this.componentImpl.getAppDatabase());
            AppInjector.injectPrefs(activity, this.componentImpl.dataRemainingManagerProvider.get());
            return activity;
        }

        /**
         * Same four shared bindings with no activity-specific fields.
         */
        private GetMoreDataActivity injectGetMoreDataActivity(GetMoreDataActivity activity) {
            AppInjector.injectSettings(activity, this.componentImpl.getBillingManager());
            AppInjector.injectCache(activity, this.componentImpl.appsMangaerProvider.get());
            AppInjector.injectDatabase(activity, this.componentImpl.getAppDatabase());
            AppInjector.injectPrefs(activity, this.componentImpl.dataRemainingManagerProvider.get());
            return activity;
        }

        /**
         * Gets the four shared bindings and then the DataManager as its activity listener.
         */
        private MainActivity injectMainActivity(MainActivity activity) {
            AppInjector.injectSettings(activity, this.componentImpl.getBillingManager());
            AppInjector.injectCache(activity, this.componentImpl.appsMangaerProvider.get());
            AppInjector.injectDatabase(activity, this.componentImpl.getAppDatabase());
            AppInjector.injectPrefs(activity, this.componentImpl.dataRemainingManagerProvider.get());
            // On first use the DataManager is built from the database, API client and
            // BillingManager. All three already exist at this point because injectSettings above
            // forced the BillingManager chain.
            MainActivityFieldSetter.setActivityListener(activity, this.componentImpl.dataManagerProvider.get());
            return activity;
        }

        /**
         * Same four shared bindings with no extra fields.
         */
        private SettingActivity injectSettingActivity(SettingActivity activity) {
            AppInjector.injectSettings(activity, this.componentImpl.getBillingManager());
            AppInjector.injectCache(activity, this.componentImpl.appsMangaerProvider.get());
            AppInjector.injectDatabase(activity, this.componentImpl.getAppDatabase());
            AppInjector.injectPrefs(activity, this.componentImpl.dataRemainingManagerProvider.get());
            return activity;
        }

        /**
         * Besides the shared four, this activity receives the ApiClient, the BillingManager a
         * second time, and the DataManager.
         */
        private SplashActivity injectSplashActivity(SplashActivity activity) {
            AppInjector.injectSettings(activity, this.componentImpl.getBillingManager());
            AppInjector.injectCache(activity, this.componentImpl.appsMangaerProvider.get());
            AppInjector.injectDatabase(activity, this.componentImpl.getAppDatabase());
            AppInjector.injectPrefs(activity, this.componentImpl.dataRemainingManagerProvider.get());
            SplashActivityFieldInjector.injectNetworkHelper(activity, this.componentImpl.networkHelperProvider.get());
            // Receives the same BillingManager object that injectSettings just set, because the
            // DoubleCheck provider returns its cached instance.
            SplashActivityFieldInjector.injectBillingManager(activity,
                    this.componentImpl.getBillingManager());
            SplashActivityFieldInjector.injectHelper(activity, this.componentImpl.dataManagerProvider.get());
            return activity;
        }

        /**
         * Same four shared bindings with no extra fields.
         */
        private UpgradePremiumActivity injectUpgradePremiumActivity(UpgradePremiumActivity activity) {
            AppInjector.injectSettings(activity, this.componentImpl.getBillingManager());
            AppInjector.injectCache(activity, this.componentImpl.appsMangaerProvider.get());
            AppInjector.injectDatabase(activity, this.componentImpl.getAppDatabase());
            AppInjector.injectPrefs(activity, this.componentImpl.dataRemainingManagerProvider.get());
            return activity;
        }

        /**
         * None of the AppInjector setters run here. The only field set is the PremiumManager,
         * through injectAnalytics.
         */
        private UserPremiumActivity injectUserPremiumActivity(UserPremiumActivity activity) {
            UserPremiumActivityInjection.injectAnalytics(activity,
                    this.componentImpl.appsMangaerProvider.get());
            return activity;
        }

        /**
         * After the shared four, the secondary callback gets the ApiClient and the primary
         * callback gets the DataManager.
         */
        private VPNServerActivity injectVpnServerActivity(VPNServerActivity activity) {
            AppInjector.injectSettings(activity, this.componentImpl.getBillingManager());
            AppInjector.injectCache(activity, this.componentImpl.appsMangaerProvider.get());
            AppInjector.injectDatabase(activity, this.componentImpl.getAppDatabase());
            AppInjector.injectPrefs(activity, this.componentImpl.dataRemainingManagerProvider.get());
            VPNServerActivityFieldSetter.setSecondaryCallback(activity,
                    this.componentImpl.networkHelperProvider.get());
            VPNServerActivityFieldSetter.setPrimaryCallback(activity,
                    this.componentImpl.dataManagerProvider.get());
            return activity;
        }

        /**
         * These overrides are the component's entry points. Each ignores the returned instance
         * because the helper fills the argument in place.
         */
        @Override
        public void injectActivity(BaseActivity activity) {
            this.injectBaseActivity(activity);
        }

        /**
         * The compiler picks an overload by the argument's static type. A MainActivity held as a
         * BaseActivity reference would go to injectActivity and never receive its DataManager
         * listener.
         */
        @Override
        public void inject(MainActivity activity) {
            this.injectMainActivity(activity);
        }

        @Override
        public void injectComponent(BaseVPNActivity activity) {
            this.injectBaseView(activity);
        }

        @Override
        public void inject(AppsActivity activity) {
            this.injectAppsActivity(activity);
        }

        @Override
        public void inject(SettingActivity activity) {
            this.injectSettingActivity(activity);
        }

        @Override
        public void inject(VPNServerActivity activity) {
            this.injectVpnServerActivity(activity);
        }

        @Override
        public void inject(UserPremiumActivity activity) {
            this.injectUserPremiumActivity(activity);
        }

        @Override
        public void inject(SplashActivity activity) {
            this.injectSplashActivity(activity);
        }

        @Override
        public void inject(UpgradePremiumActivity activity) {
            this.injectUpgradePremiumActivity(activity);
        }

        /**
         * Same pattern as the other overrides: delegates to the private helper and discards its
         * result.
         */
        @Override
        public void inject(GetMoreDataActivity getMoreDataActivity) {
            injectGetMoreDataActivity(getMoreDataActivity);
        }

        /**
         * Returns a new builder on every call, bound to this activity and its retained parent.
         * Fragment components built from it share this activity's view-model factory.
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder(this.componentImpl, this.activityRetainedCImpl, this.self);
        }

        /**
         * Returns a new view builder bound to this activity. Views built through it only read
         * application-level providers.
         */
        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new ViewCBuilder(this.componentImpl, this.activityRetainedCImpl, this.self);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // A new ViewModelCBuilder is created on each call. The factory uses it to make
            // view-model components, so the DAOs cached inside one ViewModelCImpl are not shared
            // with view models from another.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
                    new ViewModelCBuilder(componentImpl, activityRetainedCImpl));
        }
    }

    /**
     * The activity must be supplied through a(...) before build(), which passes it through
     * Preconditions.checkBuilderRequirement before creating the component.
     */
    private static final class ActivityCBuilder implements ActivityComponentBuilder {
        private final AppComponentImpl componentImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Null until activity(...) is called; build() rejects the null with IllegalStateException.
         */
        private Activity activity;

        private ActivityCBuilder(AppComponentImpl componentImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.componentImpl = componentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityBase build() {
            Preconditions.checkBuilderRequirement(this.activity, Activity.class);
            return new ActivityCImpl(this.componentImpl, this.activityRetainedCImpl,
                    this.activity);
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            // A null activity fails here with NullPointerException rather than passing the build
            // check later.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }
    }

    /**
     * Sits between the application component and activity components. Its only binding of its own
     * is the ActivityRetainedLifecycle, cached once per instance.
     */
    private static final class ActivityRetainedCImpl extends FragmentBase {
        private Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

        /**
         * Handed to activity builders and to the lifecycle SwitchingProvider so both refer back to
         * this same retained component.
         */
        private final ActivityRetainedCImpl self = this;

        private final AppComponentImpl componentImpl;

        private ActivityRetainedCImpl(AppComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
            // initialize must run inside the constructor, so the lifecycle provider exists before
            // getActivityRetainedLifecycle can be called.
            this.initialize();
        }

        private void initialize() {
            // DoubleCheck keeps the first lifecycle object it creates, so every later call on this
            // retained component returns that same lifecycle.
            this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider(
                    this.componentImpl, this.self, 0));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Every activity component built here shares this retained component and the
            // application component.
            return new ActivityCBuilder(this.componentImpl, this.self);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return this.activityRetainedLifecycleProvider.get();
        }

        /**
         * Only id 0 is defined. A new binding needs a branch in get() and a matching id in
         * initialize, otherwise its first get() throws.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl componentImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final int id;

            SwitchingProvider(AppComponentImpl componentImpl, ActivityRetainedCImpl activityRetainedCImpl, int id) {
                this.componentImpl = componentImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            @Override
            public T get() {
                if (this.id == 0) {
                    return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                }
                // An unknown id throws AssertionError carrying that id, which shows up when the
                // provider is first used rather than when it is built.
                throw new AssertionError(this.id);
            }
        }
    }

    /**
     * Builds retained components. A SavedStateHandleHolder must be supplied first.
     */
    private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        private final AppComponentImpl componentImpl;

        private SavedStateHandleHolder savedStateHandleHolder;

        private ActivityRetainedCBuilder(AppComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            // A null holder throws NullPointerException here.
            this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
            return this;
        }

        @Override
        public FragmentBase build() {
            // Throws IllegalStateException when no holder was set. Only the application component
            // is passed to the new retained component.
            Preconditions.checkBuilderRequirement(this.savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedCImpl(this.componentImpl);
        }
    }

    /**
     * Root of the graph and sole owner of the application-wide providers. Every child component
     * reaches shared services through its reference to this object.
     */
    private static final class AppComponentImpl extends InitializerBase {
        private Provider<AppDatabase> appDatabaseProvider;

        /**
         * Holds the PremiumManager from id 4. Activities, fragments, views and AppService all read
         * it, and it is an input to the BillingManager.
         */
        private Provider<PremiumManager> appsMangaerProvider;

        private Provider<ApiClient> networkHelperProvider;

        /**
         * Kept so that ids 0, 1 and 8 can obtain the application context through
         * ApplicationContextModule_ProvideContextFactory.provideContext.
         */
        private final ApplicationContextModule appModule;

        private Provider<NotificationHelper> notificationHelperProvider;

        private Provider<WorkExecutor> helperProvider;

        /**
         * Holds id 9. Among the shown components only AppService reads it.
         */
        private Provider<WorkManagerHolder> connectionManagerProvider;

        private Provider<NetworkMonitor> networkMonitorProvider;

        private Provider<BillingManager> billingManagerProvider;

        private Provider<DataRemainingManager> dataRemainingManagerProvider;

        /**
         * Passed to each SwitchingProvider and child builder so that all of them call back into
         * this one instance.
         */
        private final AppComponentImpl self = this;

        private Provider<DataManager> dataManagerProvider;

        private AppComponentImpl(ApplicationContextModule appModule) {
            this.appModule = appModule;
            // Providers are assigned before the constructor returns, so none of the getters can
            // see a null provider field.
            this.initialize(appModule);
        }

        @Override
        public AppDatabase getAppDatabase() {
            // The first call builds the database from the application context; every later call
            // returns the cached instance.
            return this.appDatabaseProvider.get();
        }

        /**
         * These ids must match the branches of SwitchingProvider.get(): 0 BillingManager, 1
         * AppDatabase, 2 NetworkMonitor, 3 WorkExecutor, 4 PremiumManager, 5 ApiClient, 6
         * DataRemainingManager, 7 DataManager, 8 NotificationHelper, 9 WorkManagerHolder. Each is
         * wrapped in DoubleCheck.provider, unlike the view model providers in ViewModelCImpl.
         */
        private void initialize(final ApplicationContextModule module) {
            // The assignment order here does not decide construction order, because
            // SwitchingProvider reads these fields only inside get(). By the time any getter runs,
            // initialize has already finished.
            this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 1));
            this.networkMonitorProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 2));
            this.helperProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 3));
            this.appsMangaerProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 4));
            this.networkHelperProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 5));
            // BillingManager is id 0 although it is assigned after ids 1 to 5. The id only selects
            // a branch in get() and has no link to the order of these lines.
            this.billingManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 0));
            this.dataRemainingManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 6));
            this.dataManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 7));
            this.notificationHelperProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 8));
            this.connectionManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 9));
        }

        /**
         * Empty: the application object receives no fields from this component, even though
         * HiltBaseApplication calls this method once during onCreate.
         */
        @Override
        public void injectApplication(BaseApplication application) {}

        @Override
        public BillingManager getBillingManager() {
            // On a first call, id 0 runs and pulls in ids 1, 2 and 3 through getters, then ids 4
            // and 5 through their providers. It passes all of them with the context to
            // provideBillingManager, and DoubleCheck caches the result.
            return this.billingManagerProvider.get();
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Returns a new builder on each call, so each build makes a separate retained
            // component with its own lifecycle.
            return new ActivityRetainedCBuilder(this.self);
        }

        @Override
        public NetworkMonitor getNetworkManager() {
            return this.networkMonitorProvider.get();
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            // Returns an empty immutable set, so this component adds no Boolean values to that set
            // binding.
            return ImmutableSet.of();
        }

        @Override
        public WorkExecutor getWorkExecutor() {
            // Returns the cached WorkExecutor from id 3, which is also one of the BillingManager's
            // inputs.
            return this.helperProvider.get();
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            // ServiceCImpl gets only this component as its parent and has no activity or retained
            // component above it.
            return new ServiceCBuilder(this.self);
        }

        /**
         * One class serves as ten providers. The id fixed at construction picks the branch get()
         * runs, and any id outside 0 to 9 throws AssertionError with that id.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl componentImpl;

            private final int id;

            SwitchingProvider(AppComponentImpl componentImpl, int id) {
                this.componentImpl = componentImpl;
                this.id = id;
            }

            // Creates the singleton binding selected by id.
            @Override
            public T get() {
                // The nested negative tests act as a switch. The innermost block handles id 9, and
                // each return after a closing brace handles the id tested by that brace's if,
                // counting outward from 8 down to 0.
                int providerId = this.id;
                if (providerId != 0) {
                    if (providerId != 1) {
                        if (providerId != 2) {
                            if (providerId != 3) {
                                if (providerId != 4) {
                                    if (providerId != 5) {
                                        if (providerId != 6) {
                                            if (providerId != 7) {
                                                if (providerId != 8) {
                                                    if (providerId != 9) {
                                                        // The only path for ids outside 0 to 9. It can only
                                                        // be reached if initialize passes such an id.
                                                        throw new AssertionError(this.id);
                                                    }
                                                    // Id 9: WorkManagerHolder, built without
                                                    // dependencies.
                                                    return (T) PurchaseProvider.providePurchase();
                                                }
                                                // Id 8, NotificationHelper. Together with ids 0 and
                                                // 1, it is one of the three application bindings
                                                // built from the application context.
                                                return (T) VpnServiceProvider.provideVpnService(
                                                        ApplicationContextModule_ProvideContextFactory.provideContext(this.componentImpl.appModule));
                                            }
                                            // Id 7, DataManager. On a first request it builds the
                                            // database and API client, then calls
                                            // getBillingManager, which finds those two already
                                            // cached and builds only the remaining inputs.
                                            return (T) RepositoryProvider.provideRepository(
                                                    this.componentImpl.getAppDatabase(),
                                                    this.componentImpl.networkHelperProvider.get(),
                                                    this.componentImpl.getBillingManager());
                                        }
                                        // Id 6, DataRemainingManager, built with no arguments.
                                        // Activities, services and TohDataTextView all receive
                                        // this single instance.
                                        return (T) PurchaseHelperProvider.providePurchaseHelper();
                                    }
                                    // Id 5, ApiClient, built with no arguments.
                                    return (T) RetrofitManagerProvider.provideRetrofitManager();
                                }
                                // Id 4, PremiumManager, built with no arguments.
                                return (T) PremiumManagerProvider.providePremiumManager();
                            }
                            // Id 3, WorkExecutor, built with no arguments.
                            return (T) HelperProvider.provideHelper();
                        }
                        // Id 2, NetworkMonitor, built with no arguments.
                        return (T) ConfigManagerProvider.provideConfigManager();
                    }
                    // Id 1, AppDatabase, built from the application context. Nearly every
                    // injection in this graph reads this one cached instance.
                    return (T) DatabaseProvider.provideDatabase(
                            ApplicationContextModule_ProvideContextFactory.provideContext(this.componentImpl.appModule));
                }
                // Id 0, BillingManager, depends on five other singletons. None of ids 1 to 5 asks
                // for the BillingManager, so its first build forms no cycle.
                return (T) BillingManagerProvider.provideBillingManager(
                        ApplicationContextModule_ProvideContextFactory.provideContext(this.componentImpl.appModule),
                        this.componentImpl.getAppDatabase(),
                        this.componentImpl.getNetworkManager(),
                        this.componentImpl.getWorkExecutor(),
                        this.componentImpl.appsMangaerProvider.get(),
                        this.componentImpl.networkHelperProvider.get());
            }
        }
    }

    /**
     * Carries the three parent components into each fragment component. fragment(...) must be
     * called before build().
     */
    private static final class FragmentCBuilder implements FragmentComponentBuilder {
        private final AppComponentImpl componentImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private Fragment fragment;

        private FragmentCBuilder(AppComponentImpl componentImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl) {
            this.componentImpl = componentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public ScreenBase build() {
            // Throws IllegalStateException when fragment(...) was never called.
            Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
            return new FragmentCImpl(this.componentImpl, this.activityRetainedCImpl,
                    this.activityCImpl, this.fragment);
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            // A null fragment throws NullPointerException here.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }
    }

    /**
     * Per-fragment component. It fills seven fragment types with application singletons and shares
     * its activity's view-model factory.
     */
    private static final class FragmentCImpl extends ScreenBase {
        private final ActivityCImpl activityCImpl;

        private final AppComponentImpl componentImpl;

        /**
         * Passed to the view-with-fragment builder as that component's fragment parent.
         */
        private final FragmentCImpl self = this;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private FragmentCImpl(AppComponentImpl componentImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, Fragment fragment) {
            this.componentImpl = componentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        /**
         * Sets the shared database and, through the preferences setter, the PremiumManager.
         */
        private SmartAppVPNFragment injectAppSettingsFragment(SmartAppVPNFragment fragment) {
            AppsDialogFieldInjector.injectDatabase(fragment, this.componentImpl.getAppDatabase());
            AppsDialogFieldInjector.injectPreferences(fragment,
                    this.componentImpl.appsMangaerProvider.get());
            return fragment;
        }

        /**
         * ZenneRioFragment receives the same database provider through two different setters.
         */
        private ZenneRioFragment injectSearchFragment(ZenneRioFragment fragment) {
            ZenneRioFragmentInjection.injectDatabase(fragment, this.componentImpl.getAppDatabase());
            ZenneRioFragmentInjection.injectSettingsDatabase(fragment,
                    this.componentImpl.getAppDatabase());
            return fragment;
        }

        /**
         * Only the shared AppDatabase is set.
         */
        private ConnectionCenterFragment injectDialogFragment(ConnectionCenterFragment fragment) {
            FragmentDatabaseInjector.setDatabase(fragment, this.componentImpl.getAppDatabase());
            return fragment;
        }

        /**
         * Only the shared AppDatabase is set, through DatabaseInjector.
         */
        private FaqFragment injectPrefsFragment(FaqFragment fragment) {
            DatabaseInjector.injectAppDatabase(fragment, this.componentImpl.getAppDatabase());
            return fragment;
        }

        /**
         * Only the BillingManager is set. If it is requested here first, the call builds its whole
         * dependency chain.
         */
        private PremiumFragment injectSupportFragment(PremiumFragment fragment) {
            PremiumFragmentInjector.injectBillingManager(fragment,
                    this.componentImpl.getBillingManager());
            return fragment;
        }

        /**
         * Receives the PremiumManager through injectAnalytics, the same instance
         * UserPremiumActivity gets.
         */
        private PremiumSuccessFragment injectSuccessFragment(PremiumSuccessFragment fragment) {
            PremiumFragmentInjection.injectAnalytics(fragment,
                    this.componentImpl.appsMangaerProvider.get());
            return fragment;
        }

        /**
         * Only the shared AppDatabase is set.
         */
        private AppsUsingFragment injectAppsFragment(AppsUsingFragment fragment) {
            AppsFragmentFieldInjector.injectDatabase(fragment, this.componentImpl.getAppDatabase());
            return fragment;
        }

        /**
         * As in the activity component, the compiler picks the overload by the fragment's static
         * type.
         */
        @Override
        public void inject(SmartAppVPNFragment fragment) {
            this.injectAppSettingsFragment(fragment);
        }

        @Override
        public void inject(ZenneRioFragment fragment) {
            this.injectSearchFragment(fragment);
        }

        @Override
        public void inject(ConnectionCenterFragment fragment) {
            this.injectDialogFragment(fragment);
        }

        @Override
        public void inject(FaqFragment fragment) {
            this.injectPrefsFragment(fragment);
        }

        @Override
        public void inject(PremiumFragment fragment) {
            this.injectSupportFragment(fragment);
        }

        @Override
        public void inject(PremiumSuccessFragment fragment) {
            this.injectSuccessFragment(fragment);
        }

        @Override
        public void inject(AppsUsingFragment fragment) {
            this.injectAppsFragment(fragment);
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            // The new builder receives this fragment component as well as its application,
            // retained and activity parents.
            return new ViewWithFragmentCBuilder(this.componentImpl, this.activityRetainedCImpl,
                    this.activityCImpl, this.self);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the activity component, so a fragment and its activity see the same
            // view-model keys. Each call still creates a new ViewModelCBuilder.
            return activityCImpl.getHiltInternalFactoryFactory();
        }
    }

    /**
     * Builds service components. service(...) must be called before build().
     */
    private static final class ServiceCBuilder implements ServiceComponentBuilder {
        private final AppComponentImpl componentImpl;

        private Service service;

        private ServiceCBuilder(AppComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public ServiceBase build() {
            // Throws IllegalStateException when service(...) was never called.
            Preconditions.checkBuilderRequirement(this.service, Service.class);
            return new ServiceCImpl(this.componentImpl, this.service);
        }

        @Override
        public ServiceCBuilder service(Service service) {
            // A null service throws NullPointerException here.
            this.service = Preconditions.checkNotNull(service);
            return this;
        }
    }

    /**
     * Per-service component whose only parent is the application component. Each inject method
     * writes application singletons into one of three service types.
     */
    private static final class ServiceCImpl extends ServiceBase {
        private final AppComponentImpl componentImpl;

        private final ServiceCImpl self = this;

        private ServiceCImpl(AppComponentImpl componentImpl, Service service) {
            this.componentImpl = componentImpl;
        }

        /**
         * Runs the same two VpnServiceWiring setters as injectOpenVpnService, then seven
         * AppServiceFieldInjector setters. The database instance is therefore set twice, through
         * two different setters.
         */
        private AppService injectAppService(AppService service) {
            VpnServiceWiring.setDatabase(service, this.componentImpl.getAppDatabase());
            VpnServiceWiring.setHandler(service, this.componentImpl.dataRemainingManagerProvider.get());
            AppServiceFieldInjector.injectAppNotificationManager(service,
                    this.componentImpl.notificationHelperProvider.get());
            AppServiceFieldInjector.injectAppDatabase(service,
                    this.componentImpl.getAppDatabase());
            // The PremiumManager is the value passed to injectNetworkManager.
            AppServiceFieldInjector.injectNetworkManager(service,
                    this.componentImpl.appsMangaerProvider.get());
            AppServiceFieldInjector.injectBillingManager(service,
                    this.componentImpl.getBillingManager());
            // The ApiClient from id 5 goes through injectRetrofitManager.
            AppServiceFieldInjector.injectRetrofitManager(service, this.componentImpl.networkHelperProvider.get());
            // The id 9 provider is the only consumer of connectionManagerProvider in this graph.
            AppServiceFieldInjector.injectMyWorkManager(service,
                    this.componentImpl.connectionManagerProvider.get());
            // If nothing has built the DataManager yet, this call builds it and the BillingManager
            // chain behind it.
            AppServiceFieldInjector.injectDataManager(service,
                    this.componentImpl.dataManagerProvider.get());
            return service;
        }

        /**
         * Only the two VpnServiceWiring setters run here; this service gets no notification
         * helper.
         */
        private OpenVpnService injectOpenVpnService(OpenVpnService service) {
            VpnServiceWiring.setDatabase(service, this.componentImpl.getAppDatabase());
            VpnServiceWiring.setHandler(service, this.componentImpl.dataRemainingManagerProvider.get());
            return service;
        }

        /**
         * Sets the database and the NotificationHelper. Neither VpnServiceWiring setter runs for
         * this service.
         */
        private SstpVpnService injectSstpVpnService(SstpVpnService service) {
            SstpVpnServiceFieldInjector.injectAppDatabase(service,
                    this.componentImpl.getAppDatabase());
            SstpVpnServiceFieldInjector.injectNotificationHelper(service,
                    this.componentImpl.notificationHelperProvider.get());
            return service;
        }

        @Override
        public void inject(SstpVpnService service) {
            this.injectSstpVpnService(service);
        }

        @Override
        public void inject(AppService service) {
            this.injectAppService(service);
        }

        /**
         * Named setService, but it does the same field injection as the inject overloads.
         */
        @Override
        public void setService(OpenVpnService service) {
            this.injectOpenVpnService(service);
        }
    }

    /**
     * Builds view components for an activity. view(...) must be called before build().
     */
    private static final class ViewCBuilder implements ViewComponentBuilder {
        private final AppComponentImpl componentImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private View view;

        private ViewCBuilder(AppComponentImpl componentImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl) {
            this.componentImpl = componentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public WidgetBase build() {
            // Throws IllegalStateException when view(...) was never called.
            Preconditions.checkBuilderRequirement(this.view, View.class);
            return new ViewCImpl(this.componentImpl, this.activityRetainedCImpl,
                    this.activityCImpl, this.view);
        }

        @Override
        public ViewCBuilder view(View view) {
            // A null view throws NullPointerException here.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Per-view component. It fills two widget types, each with one application singleton, and has
     * no bindings of its own.
     */
    private static final class ViewCImpl extends WidgetBase {
        private final ViewCImpl self = this;

        private final AppComponentImpl componentImpl;

        private final ActivityCImpl activityCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private ViewCImpl(AppComponentImpl componentImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, View view) {
            this.componentImpl = componentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        private TohDataTextView injectTohDataTextView(TohDataTextView view) {
            // Receives the same DataRemainingManager that activities get through injectPrefs.
            TohDataTextViewBinder.injectRemainingManager(view, this.componentImpl.dataRemainingManagerProvider.get());
            return view;
        }

        private TohSetting injectTohSetting(TohSetting setting) {
            // Receives the shared PremiumManager.
            TohSettingBinder.injectSettingManager(setting, this.componentImpl.appsMangaerProvider.get());
            return setting;
        }

        @Override
        public void inject(TohDataTextView view) {
            this.injectTohDataTextView(view);
        }

        @Override
        public void inject(TohSetting setting) {
            this.injectTohSetting(setting);
        }
    }

    /**
     * Both the SavedStateHandle and the ViewModelLifecycle value must be set before build(); build passes each
     * through Preconditions.checkBuilderRequirement first.
     */
    private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private final AppComponentImpl componentImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Set by savedStateHandle(...); build() rejects it while null.
         */
        private SavedStateHandle lifecycleOwner;

        /**
         * Set by viewModelLifecycle(...); build() rejects it while null.
         */
        private ViewModelLifecycle viewModelModule;

        private ViewModelCBuilder(AppComponentImpl componentImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.componentImpl = componentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            // A null handle throws NullPointerException here.
            this.lifecycleOwner = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            // A null lifecycle throws NullPointerException here.
            this.viewModelModule = Preconditions.checkNotNull(lifecycle);
            return this;
        }

        @Override
        public ViewBase build() {
            Preconditions.checkBuilderRequirement(this.lifecycleOwner, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(this.viewModelModule, ViewModelLifecycle.class);
            // Each build creates a new ViewModelCImpl, and with it fresh cached DAO providers.
            return new ViewModelCImpl(this.componentImpl, this.activityRetainedCImpl,
                    this.lifecycleOwner, this.viewModelModule);
        }
    }

    /**
     * View-model component. It owns two DAO providers cached for its own lifetime and three
     * uncached view-model providers, which it exposes through getHiltViewModelMap.
     */
    private static final class ViewModelCImpl extends ViewBase {
        private Provider<AppViewModel> appViewModelProvider;

        /**
         * Holds id 1, a DAO cached per ViewModelCImpl and read only by the AppViewModel branch.
         */
        private Provider<AppDao> appsManagerProvider;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Holds id 3, a DAO cached per ViewModelCImpl and read only by the ServerViewModel branch.
         */
        private Provider<ServerDao> serverManagerProvider;

        private Provider<ZenneRioViewModel> zenneRioViewModelProvider;

        private Provider<ServerViewModel> serverViewModelProvider;

        private final AppComponentImpl componentImpl;

        private final ViewModelCImpl self = this;

        private ViewModelCImpl(AppComponentImpl componentImpl, ActivityRetainedCImpl activityRetainedCImpl,
                SavedStateHandle handle, final ViewModelLifecycle lifecycle) {
            this.componentImpl = componentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            // The handle and lifecycle reach initialize, but none of the provider branches below
            // reads them.
            this.initialize(handle, lifecycle);
        }

        /**
         * The manager providers (ids 1 and 3) are wrapped in DoubleCheck.provider, while the view model
         * providers (ids 0, 2 and 4) are not. Every get() on a view model provider therefore
         * constructs a new view model.
         */
        private void initialize(final SavedStateHandle handle, final ViewModelLifecycle lifecycle) {
            this.appsManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.componentImpl, this.activityRetainedCImpl,
                            this.self, 1));
            this.appViewModelProvider = new SwitchingProvider(this.componentImpl,
                    this.activityRetainedCImpl, this.self, 0);
            this.serverManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.componentImpl, this.activityRetainedCImpl,
                            this.self, 3));
            this.serverViewModelProvider = new SwitchingProvider(this.componentImpl,
                    this.activityRetainedCImpl, this.self, 2);
            this.zenneRioViewModelProvider = new SwitchingProvider(this.componentImpl,
                    this.activityRetainedCImpl, this.self, 4);
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // Returns an empty map, so this component registers no assisted view-model factories.
            return ImmutableMap.of();
        }

        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            // The keys are the view models' class names as strings, which LazyClassKeyMap matches
            // against the requested Class. Renaming or moving a view-model class requires changing
            // its string here.
            return LazyClassKeyMap.of(ImmutableMap.<String, Provider<ViewModel>>of(
                    "com.obralix.vpn.ui.settings.app.AppViewModel",
                    (Provider) this.appViewModelProvider, "com.obralix.vpn.ui.servers.ServerViewModel",
                    (Provider) this.serverViewModelProvider,
                    "com.obralix.vpn.ui.settings.wifi.ZenneRioViewModel",
                    (Provider) this.zenneRioViewModelProvider));
        }

        /**
         * Mirrors the application SwitchingProvider but also holds the view-model component, so
         * the view-model branches can read its cached DAO providers.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl componentImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final int id;

            private final ViewModelCImpl viewModelCImpl;

            SwitchingProvider(AppComponentImpl componentImpl, ActivityRetainedCImpl activityRetainedCImpl,
                    ViewModelCImpl viewModelCImpl, int id) {
                this.componentImpl = componentImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            // Creates the view model or view-model-scoped binding selected by id.
            @Override
            public T get() {
                // The ids are 0 AppViewModel, 1 AppsManager, 2 ServerViewModel, 3 ServerManager
                // and 4 ZenneRioViewModel; any other id throws. View models reach their
                // managers through viewModelCImpl's wrapped fields, not by calling the manager
                // branch directly.
                int providerId = this.id;
                if (providerId != 0) {
                    if (providerId != 1) {
                        if (providerId != 2) {
                            if (providerId != 3) {
                                if (providerId != 4) {
                                    // An unknown id fails on first get() with AssertionError
                                    // carrying that id.
                                    throw new AssertionError(this.id);
                                }
                                // Id 4 takes the application-wide database directly, not a
                                // view-model-scoped DAO.
                                return (T) new ZenneRioViewModel(
                                        this.componentImpl.getAppDatabase());
                            }
                            // Id 3 is built from the application context, and the DoubleCheck
                            // wrapper in initialize keeps one per ViewModelCImpl.
                            return (T) SettingsDaoProvider.provideSettingsDao(
                                    ApplicationContextModule_ProvideContextFactory.provideContext(
                                            this.componentImpl.appModule));
                        }
                        // Id 2 reads the cached id 3 provider. Two ServerViewModel builds from the
                        // same component would therefore share one DAO but still be two separate
                        // view models.
                        return (T) new ServerViewModel(
                                this.viewModelCImpl.serverManagerProvider.get());
                    }
                    // Id 1, a DAO built from the application context and cached per component by
                    // its DoubleCheck wrapper.
                    return (T) EventDaoProvider.provideEventDao(
                            ApplicationContextModule_ProvideContextFactory.provideContext(this.componentImpl.appModule));
                }
                // Id 0 builds a new AppViewModel on every call around the component's single
                // cached id 1 DAO.
                return (T) new AppViewModel(this.viewModelCImpl.appsManagerProvider.get());
            }
        }
    }

    /**
     * Builds components for views attached to a fragment. view(...) must be called before build().
     */
    private static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
        private final AppComponentImpl componentImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private View view;

        private ViewWithFragmentCBuilder(AppComponentImpl componentImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl) {
            this.componentImpl = componentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }

        @Override
        public ViewWithFragmentCBuilder view(View view) {
            // A null view throws NullPointerException here.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ContextBase build() {
            // Throws IllegalStateException when view(...) was never called.
            Preconditions.checkBuilderRequirement(this.view, View.class);
            return new ViewWithFragmentCImpl(this.componentImpl, this.activityRetainedCImpl,
                    this.activityCImpl, this.fragmentCImpl, this.view);
        }
    }

    /**
     * Stores its four parent components but defines no inject methods and no bindings of its own.
     */
    private static final class ViewWithFragmentCImpl extends ContextBase {
        private final ViewWithFragmentCImpl self = this;

        private final AppComponentImpl componentImpl;

        private final FragmentCImpl fragmentCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private ViewWithFragmentCImpl(AppComponentImpl componentImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, View view) {
            this.componentImpl = componentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }
    }

    /**
     * Each call returns a new, empty Builder. HiltBaseApplication uses it with a module that wraps
     * the application instance.
     */
    public static Builder builder() {
        return new Builder();
    }
}
