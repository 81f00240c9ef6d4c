// Stand-in for ics-openvpn's de.blinkt.openvpn.core.VPNLaunchHelper (starts the OpenVPN service for a profile).
package openvpn.core;

import android.content.Context;
import android.content.Intent;

import profile.VpnProfile;

public class VPNLaunchHelper {
    private VPNLaunchHelper() {
    }

    /**
     * Saves the profile and sends the start command to the VPN service: the service itself when
     * it asks, otherwise the core's service class.
     */
    public static void startOpenVpn(VpnProfile profile, Context context) {
        ProfileManager.getInstance(context).saveProfile(profile);
        ProfileManager.setConnectedVpnProfile(profile);
        Intent startVpn = new Intent(context, context instanceof OpenVpnService ? context.getClass() : OpenVpnService.class);
        startVpn.setAction(OpenVpnService.START_SERVICE);
        startVpn.putExtra(OpenVpnService.EXTRA_PROFILE_UUID, profile.getUUIDString());
        context.startService(startVpn);
    }
}
