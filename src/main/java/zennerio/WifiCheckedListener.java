package zennerio;

import com.obralix.vpn.data.models.Wifi;

/**
 * Told when the user ticks or unticks a network in a Wi-Fi list.
 */
public interface WifiCheckedListener {
    void onWifiChecked(Wifi wifi, int position, boolean isChecked);
}
