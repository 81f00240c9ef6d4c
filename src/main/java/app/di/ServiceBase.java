/*
 * Abstract Hilt service component base joining the service injector with ServiceComponent and the
 * listener and helper interfaces below.
 */
package app.di;

import com.obralix.vpn.services.AppServiceInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;
import openvpn.core.VpnServiceListener;
import sttp.service.ServiceHelper;

public abstract class ServiceBase
    implements
    AppServiceInjector,
    ServiceComponent,
    GeneratedComponent,
    VpnServiceListener, ServiceHelper {
}
