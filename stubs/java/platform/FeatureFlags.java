// Stand-in for the gms ads internal platform-version check (play-services-ads-lite internal).
package platform;

public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static boolean isSupported() {
        return true;
    }
}
