package app.monitor;

import app.init.AppManager;

/**
 * Tells the listener when the speed panel of the notification is switched on or off.
 */
public final class SpeedMonitor extends SettingMonitor {

    public interface SpeedListener {
        void onSpeedToggled(boolean active);
    }

    private final SpeedListener listener;

    public SpeedMonitor(SpeedListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean isEnabled() {
        return AppManager.getInstance().getSettings().isSpeedEnabled();
    }

    @Override
    protected void onToggled(boolean enabled) {
        listener.onSpeedToggled(enabled);
    }
}
