package openads;

import java.lang.ref.WeakReference;

/**
 * State of the app-open ad shared by its helper and lifecycle observer: the held ad reference and
 * whether the ad is active.
 */
public final class OpenAdsState {
    private static WeakReference<Object> reference;
    private static boolean active;

    private OpenAdsState() {
    }

    public static WeakReference<Object> getReference() {
        return reference;
    }

    public static void setReference(WeakReference<Object> newReference) {
        reference = newReference;
    }

    public static void setActive(boolean newActive) {
        active = newActive;
    }
}
