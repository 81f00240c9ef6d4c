/*
 * Abstract singleton-level Hilt component base: it joins SingletonComponent with the application
 * injector, the startup initializer entry point, the fragment context flag entry point and the
 * builders for activity-retained and service components.
 */
package app.di;

import com.obralix.vpn.startup.HiltWrapper_InitializerEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class InitializerBase
    implements
    AppInjector,
    HiltWrapper_InitializerEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    SingletonComponent,
    GeneratedComponent {
}
