package app.di;

import com.obralix.vpn.startup.HiltWrapper_InitializerEntryPoint;

import context.ContextUtils;
import generated.GeneratedComponent;

/**
 * Implements AppInjector, so a concrete subclass must provide injectApplication for
 * BaseApplication.
 */
public abstract class InitializerBase
    implements
    AppInjector,
    HiltWrapper_InitializerEntryPoint,
    ContextUtils.ContextEntryPoint,
    dagger.hilt.android.internal.managers.b_2.b_3,
    dagger.hilt.android.internal.managers.g_2.a_2,
    GeneratedComponent {
}
