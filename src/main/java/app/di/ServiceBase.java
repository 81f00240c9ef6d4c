package app.di;

import com.obralix.vpn.services.AppServiceInjector;

import components.ServiceEntryPoint;
import generated.GeneratedComponent;
import openvpn.core.VpnServiceListener;
import sttp.service.ServiceHelper;

/**
 * Also implements VpnServiceListener, so instances can act as that listener.
 */
public abstract class ServiceBase
    implements
    AppServiceInjector,
    ServiceEntryPoint,
    GeneratedComponent,
    VpnServiceListener, ServiceHelper {
}
