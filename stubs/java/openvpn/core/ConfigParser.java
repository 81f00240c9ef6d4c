// Stand-in for ics-openvpn's de.blinkt.openvpn.core.ConfigParser (parses an .ovpn config into a VpnProfile).
package openvpn.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import profile.VpnProfile;

public class ConfigParser {
    /**
     * No method here throws this error; ics-openvpn's parser raises it for options it cannot parse
     * or does not support.
     */
    public static class ConfigParseError extends Exception {
        public ConfigParseError(String reason) {
            super(reason);
        }
    }

    private final StringBuilder config = new StringBuilder();
    private final List<String[]> remotes = new ArrayList<>();
    private String proto = "udp";

    /**
     * Reads the options line by line; inline blocks (&lt;ca&gt;...&lt;/ca&gt;) are kept in the config
     * text. Comment lines start with # or ;.
     */
    public void parseConfig(Reader reader) throws IOException {
        BufferedReader br = new BufferedReader(reader);
        String line;
        boolean inBlock = false;
        while ((line = br.readLine()) != null) {
            config.append(line).append('\n');
            String trimmed = line.trim();
            if (trimmed.startsWith("</")) {
                inBlock = false;
                continue;
            }
            if (trimmed.startsWith("<")) {
                inBlock = true;
                continue;
            }
            if (inBlock || trimmed.isEmpty() || trimmed.startsWith("#") || trimmed.startsWith(";")) {
                continue;
            }
            String[] parts = trimmed.split("\\s+");
            if (parts[0].equals("remote") && parts.length > 1) {
                remotes.add(parts);
            } else if (parts[0].equals("proto") && parts.length > 1) {
                proto = parts[1];
            }
        }
    }

    /**
     * The first remote gives the server, its port (default 1194) and, when given, its protocol.
     */
    public VpnProfile convertProfile() {
        VpnProfile profile = new VpnProfile(remotes.isEmpty() ? "converted Profile" : remotes.get(0)[1]);
        if (!remotes.isEmpty()) {
            String[] remote = remotes.get(0);
            profile.serverName = remote[1];
            profile.remoteHost = remote[1];
            if (remote.length > 2) {
                profile.serverPort = remote[2];
            }
            if (remote.length > 3) {
                proto = remote[3];
            }
        }
        profile.useUdp = !proto.startsWith("tcp");
        profile.config = config.toString();
        return profile;
    }
}
