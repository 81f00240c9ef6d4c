// Stand-in for ics-openvpn's de.blinkt.openvpn.core.NativeUtils (JNI helpers of the native OpenVPN library, not loaded here).
package openvpn.core;

public final class NativeUtils {
    public static final NativeUtils INSTANCE = new NativeUtils();

    private NativeUtils() {
    }

    /**
     * The native library reports the ABI it was built for; without it the JVM's architecture is
     * given.
     */
    public String getDeviceInfo() {
        return System.getProperty("os.arch", "unknown");
    }
}
