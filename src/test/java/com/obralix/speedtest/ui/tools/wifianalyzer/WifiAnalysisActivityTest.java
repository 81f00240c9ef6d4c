/*
 * Robolectric test of WifiAnalysisActivity. It feeds the shadow WifiManager one scan result
 * ("HomeNet", level -55) after granting fine location and enabling GPS. It then lets the activity
 * run six seconds of looper time. Finally it lays out the RecyclerView and checks that there is
 * exactly one row showing that network's name and level.
 */
package com.obralix.speedtest.ui.tools.wifianalyzer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obralix.vpn.R;
import java.time.Duration;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WifiAnalysisActivityTest {

    @Test
    public void scannedNetworkIsListedWithItsLevel() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        // ScanResult is filled through its public fields. 2437 MHz is Wi-Fi channel 6 in the 2.4
        // GHz band.
        ScanResult result = new ScanResult();
        result.SSID = "HomeNet";
        result.BSSID = "aa:bb:cc:dd:ee:ff";
        result.capabilities = "[WPA2-PSK-CCMP]";
        result.frequency = 2437;
        result.level = -55;
        shadowOf(wifi).setScanResults(Collections.singletonList(result));

        WifiAnalysisActivity activity = Robolectric.buildActivity(WifiAnalysisActivity.class).setup().get();
        // Six seconds of main-looper time give the activity's posted scan and refresh work a
        // chance to run before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // A RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(0) would be null without these two calls. measure(0, 0) passes UNSPECIFIED
        // specs, and the 1000x2000 layout leaves room for the row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        // In this row layout R.id.status holds the network name and R.id.title holds the level, as
        // the two assertions expect.
        TextView name = list.getChildAt(0).findViewById(R.id.status);
        assertEquals("HomeNet", name.getText().toString());
        TextView level = list.getChildAt(0).findViewById(R.id.title);
        // The level is expected as the bare integer text, with no unit.
        assertEquals("-55", level.getText().toString());
    }
}
