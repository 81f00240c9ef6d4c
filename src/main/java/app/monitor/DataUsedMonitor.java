package app.monitor;

import app.init.AppManager;

/**
 * Tells the listener when the data-used panel of the notification is switched on or off.
 */
public final class DataUsedMonitor extends SettingMonitor {

    public interface DataUsedListener {
        void onDataUsedToggled(boolean active);
    }

    private final DataUsedListener listener;

    public DataUsedMonitor(DataUsedListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean isEnabled() {
        return AppManager.getInstance().getSettings().isDataUsedEnabled();
    }

    @Override
    protected void onToggled(boolean enabled) {
        listener.onDataUsedToggled(enabled);
    }
}
