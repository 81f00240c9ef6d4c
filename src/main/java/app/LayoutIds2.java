package app;

import com.obralix.vpn.R;

/**
 * Layout resource ids of the speed notification and the network info panel.
 */
public final class LayoutIds2 {
    public static final int speedNotification = R.layout.speed_notification;
    public static final int fragmentNetworkInfo = R.layout.result_panel;

    private LayoutIds2() {
    }
}
