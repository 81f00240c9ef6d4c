/*
 * Reads network facts of the device and converts between IPv4 forms. Lookups walk the interfaces
 * from NetworkInterface (the first non-loopback IPv4 address, the wlan0 hardware address), scan
 * the ARP table file for the MAC bound to an IP, or run an external command and pull a regex group
 * from its output. The converters turn dotted IPv4 text into a big-endian long and back, an int
 * with its low byte first into text, and a dotted subnet mask into a prefix length. The shared
 * INSTANCE holds no state, so calls can come in any order.
 */
package app.util;

import android.os.Build;
import android.util.Patterns;

import app.AppStrings;
import app.MainApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class NetworkInfo2 {

    public static final NetworkInfo2 INSTANCE = new NetworkInfo2();

    private NetworkInfo2() {
    }

    /**
     * Joins the platform model name with a localized label in parentheses, so model X gives "X
     * (label)".
     */
    public String getDeviceModel() {
        String deviceModel = Build.MODEL + " (" + MainApplication.getInstance().getString2(AppStrings.DEVICE_MODEL) + ")";
        Intrinsics.checkNotNullExpressionValue(deviceModel, "builder.toString()");
        return deviceModel;
    }

    /**
     * Returns the host text of the first non-loopback IPv4 address in interface and address
     * enumeration order, skipping IPv6 addresses. Returns null when no such address exists or when
     * the interface list cannot be read.
     */
    public String getLocalIpv4Address() {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            Intrinsics.checkNotNullExpressionValue(en, "getNetworkInterfaces()");
            while (en.hasMoreElements()) {
                NetworkInterface networkInterFace = en.nextElement();
                Intrinsics.checkNotNullExpressionValue(networkInterFace, "en.nextElement()");
                Enumeration<InetAddress> enumIp = networkInterFace.getInetAddresses();
                Intrinsics.checkNotNullExpressionValue(enumIp, "networkInterFace.inetAddresses");
                while (enumIp.hasMoreElements()) {
                    InetAddress inetAddress = enumIp.nextElement();
                    Intrinsics.checkNotNullExpressionValue(inetAddress, "enumIp.nextElement()");
                    InetAddress address = inetAddress;
                    if (!address.isLoopbackAddress() && (address instanceof Inet4Address)) {
                        return address.getHostAddress();
                    }
                }
            }
            return null;
        } catch (SocketException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /** Convierte una IP en entero (byte menos significativo primero) a texto. */
    public final String intToIpString(int i) {
        StringBuilder buf = new StringBuilder();
        int n = 0;
        while (n < 4) {
            buf.append((i >> (8 * n)) & 0xFF).append(".");
            n++;
        }
        // Drops the trailing dot left by the loop. The buffer always holds four parts here, so it
        // is never empty.
        String ipString = buf.substring(0, buf.length() - 1);
        return ipString;
    }

    public final String longToIpString(long ip) {
        String buf = "";
        int n = 3;
        while (-1 < n) {
            buf = buf + ((ip >> (8 * n)) & 255) + ".";
            n--;
        }
        String ipString = buf.substring(0, buf.length() - 1);
        Intrinsics.checkNotNullExpressionValue(ipString, "this as java.lang.String…ing(startIndex, endIndex)");
        return ipString;
    }

    /**
     * Looks for the interface named wlan0, ignoring case, and formats its hardware address as
     * colon-separated two-digit lowercase hex. Returns an empty string when that interface is
     * absent, when it has no hardware address, or when any exception occurs.
     */
    public String getWlanMacAddress() {
        try {
            List<NetworkInterface> list = Collections.list(NetworkInterface.getNetworkInterfaces());
            Intrinsics.checkNotNullExpressionValue(list, "list(NetworkInterface.getNetworkInterfaces())");
            for (NetworkInterface intf : list) {
                if (StringsKt.equals(intf.getName(), "wlan0", true)) {
                    byte[] macBytes = intf.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }
                    StringBuilder buf = new StringBuilder();
                    for (byte b : macBytes) {
                        // Masking with 255 turns a signed byte into 0..255, so -1 becomes "ff". A
                        // single hex digit gets a leading zero, so 10 becomes "0a".
                        String q = Integer.toHexString(b & 255);
                        buf.append(q.length() == 1 ? "0" + q : q).append(":");
                    }
                    // Removes the last colon. The guard covers an empty address array, which
                    // yields an empty string.
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    String res1 = buf.toString();
                    return res1;
                }
            }
            return "";
        } catch (Exception e) {
            return "";
        }
    }

    /** Busca en la tabla ARP del sistema la MAC asociada a la IP. */
    public String getMacByIp(String ip) {
        BufferedReader bufferedReader = null;
        String new_line;
        // Default result. It is returned unchanged when ip is null or no ARP line matches, and a
        // read error returns the same value.
        String mac = "00:00:00:00:00:00";
        try {
            if (ip != null) {
                StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                // Dots in ip are escaped so that they match literally. A matching line holds that
                // IP, hardware type 0x1, flags 0x2, the MAC as group 1, a '*' mask column and a
                // device name, all separated by whitespace.
                String pattern_string = String.format("^%s\\s+0x1\\s+0x2\\s+([:0-9a-fA-F]+)\\s+\\*\\s+\\w+$", Arrays.copyOf(new Object[]{StringsKt.replace(ip, ".", "\\.", false)}, 1));
                Intrinsics.checkNotNullExpressionValue(pattern_string, "format(format, *args)");
                Pattern pattern = Pattern.compile(pattern_string);
                bufferedReader = new BufferedReader(new FileReader("/proc/net/arp"), 8192);
                // Reads line by line and stops at the first full match. Reaching the end of the
                // file ends the loop with the default still in place.
                do {
                    new_line = bufferedReader.readLine();
                    if (new_line != null) {
                        Intrinsics.checkNotNullExpressionValue(new_line, "readLine()");
                        Matcher matcher = pattern.matcher(new_line);
                        Intrinsics.checkNotNullExpressionValue(matcher, "pattern.matcher(line)");
                        if (matcher.matches()) {
                            mac = matcher.group(1);
                            Intrinsics.checkNotNullExpressionValue(mac, "it.group(1)");
                            break;
                        }
                    }
                } while (new_line != null);
            }
            return mac;
        } catch (IOException e) {
            return "00:00:00:00:00:00";
        } finally {
            // The reader is closed on every path, including the early return and the IOException
            // branch. A failure to close is only printed.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final long ipToLong(String ip) {
        Intrinsics.checkNotNullParameter(ip, "ip");
        String[] ipSplit = (String[]) new Regex("\\.").split(ip, 0).toArray(new String[0]);
        return Integer.parseInt(ipSplit[0]) * 16777216L + Integer.parseInt(ipSplit[1]) * 65536L + Integer.parseInt(ipSplit[2]) * 256L + Integer.parseInt(ipSplit[3]);
    }

    /**
     * Requires the whole string to match Android's Patterns.IP_ADDRESS.
     */
    public final boolean isValidIp(String ip) {
        Intrinsics.checkNotNullParameter(ip, "ip");
        return Patterns.IP_ADDRESS.matcher(ip).matches();
    }

    /** Longitud de prefijo a partir de una máscara de subred. */
    public final int ipToMaskLength(String ip) {
        Intrinsics.checkNotNullParameter(ip, "ip");
        double subnetCount = -2.0d;
        String[] ipSplit = (String[]) new Regex("\\.").split(ip, 0).toArray(new String[0]);
        for (String element : ipSplit) {
            subnetCount += 256.0d - Double.parseDouble(element);
        }
        return 32 - ((int) (Math.log(subnetCount) / Math.log(2.0d)));
    }

    /**
     * Returns null unless the file at path exists. Otherwise it runs path + cmd as one command
     * string, which exec splits on whitespace, so cmd normally begins with a space. It returns
     * group 1 of the first stdout line that ptn matches in full, or null when the output ends with
     * no match or any exception occurs, including a pattern that has no group.
     */
    public final String runCommandAndMatch(String path, String cmd, String ptn) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(cmd, "cmd");
        Intrinsics.checkNotNullParameter(ptn, "ptn");
        try {
            if (!new File(path).exists()) {
                return null;
            }
            Pattern pattern = Pattern.compile(ptn);
            Process process = Runtime.getRuntime().exec(path + cmd);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 8192);
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    return null;
                }
                Matcher matcher = pattern.matcher(line);
                Intrinsics.checkNotNullExpressionValue(matcher, "pattern.matcher(line)");
                if (matcher.matches()) {
                    return matcher.group(1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
