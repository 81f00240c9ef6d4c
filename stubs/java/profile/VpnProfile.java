// Stand-in for ics-openvpn's de.blinkt.openvpn.VpnProfile (an OpenVPN connection profile built from a parsed config).
package profile;

import java.util.HashSet;
import java.util.UUID;

public class VpnProfile {
    public static final String INLINE_TAG = "[[INLINE]]";
    public static final String DISPLAYNAME_TAG = "[[NAME]]";
    public static final CompanionHolder Companion = new CompanionHolder();

    public static final class CompanionHolder {
        private CompanionHolder() {
        }

        /**
         * True when the value holds the data itself (an inline block) rather than a file name.
         */
        public boolean isEmbedded(String data) {
            if (data == null) {
                return false;
            }
            return data.startsWith(INLINE_TAG) || data.startsWith(DISPLAYNAME_TAG)
                    || data.contains("-----BEGIN");
        }
    }

    public String name;
    public String city;
    public String username;
    public String password;
    public String serverName;
    public String remoteHost;
    public String serverPort = "1194";
    public boolean useUdp = true;
    public String config = "";
    public HashSet<String> allowedApps = new HashSet<>();
    public boolean allowedAppsEnabled;
    private final UUID uuid;

    public VpnProfile(String name) {
        this.name = name;
        this.uuid = UUID.randomUUID();
    }

    /**
     * The start command for the VPN service with this profile's UUID, as VPNLaunchHelper sends it:
     * to the app's own VPN service as its manifest declares it (the core's service when none is).
     */
    public android.content.Intent getStartServiceIntent(android.content.Context context) {
        android.content.Intent intent = new android.content.Intent(android.net.VpnService.SERVICE_INTERFACE)
                .setPackage(context.getPackageName());
        java.util.List<android.content.pm.ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        intent = services == null || services.isEmpty()
                ? new android.content.Intent(context, openvpn.core.OpenVpnService.class)
                : new android.content.Intent().setClassName(context, services.get(0).serviceInfo.name);
        intent.setAction(openvpn.core.OpenVpnService.START_SERVICE);
        intent.putExtra(openvpn.core.OpenVpnService.EXTRA_PROFILE_UUID, getUUIDString());
        return intent;
    }

    public UUID getUUID() {
        return uuid;
    }

    public String getUUIDString() {
        return uuid.toString();
    }

    /**
     * The city when the app set one, otherwise the profile name.
     */
    public String displayName() {
        return city != null && !city.isEmpty() ? city : name;
    }

    @Override
    public String toString() {
        return name;
    }
}
