/*
 * Injects a data-remaining manager and a database into an OpenVpnService by assigning its fields
 * directly from static helpers.
 */
package openvpn.core;

import com.obralix.vpn.data.local.db.AppDatabase;
import app.manager.DataRemainingManager;

public final class VpnServiceWiring {
    public static void setHandler(OpenVpnService service, DataRemainingManager handler) {
        service.dataRemainingManager = handler;
    }

    public static void setDatabase(OpenVpnService service, AppDatabase database) {
        service.database = database;
    }
}
