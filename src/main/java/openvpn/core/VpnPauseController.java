/*
 * Declares a pause contract: switching pausing on or off, recording a PauseReason, installing an
 * allow check, requesting a pause and stopping.
 */
package openvpn.core;

public interface VpnPauseController {
    public enum PauseReason {
        noNetwork,
        userPause,
        pauseByWifiTrusted,
        screenOff
    }

    interface PauseCheck {
        boolean isAllowed();
    }

    void setPauseEnabled(boolean enable);

    void setPauseReason(PauseReason reason);

    void setPauseCheck(PauseCheck check);

    boolean onPauseRequested(boolean allowInternet);

    void stop();
}
