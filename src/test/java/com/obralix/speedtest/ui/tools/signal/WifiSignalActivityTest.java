/*
 * Robolectric test of WifiSignalActivity. It sets up a connected network with SSID "HomeNet" and
 * RSSI -60 through the shadow WifiManager, along with location permission and an enabled GPS
 * provider. It then launches the activity, clears the ClickThrottle singleton, clicks start and
 * alternates real sleeps with looper time. Finally it expects the network name and the "good"
 * signal label.
 */
package com.obralix.speedtest.ui.tools.signal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;
import com.obralix.vpn.R;
import java.time.Duration;
import app.util.ClickThrottle;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class WifiSignalActivityTest {

    @Test
    public void startShowsTheStrengthOfTheConnectedWifi() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Fine location and an enabled location provider are set before launch, so any location
        // check the activity makes on start passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        // -60 is the RSSI that the final assertion expects the activity to label as good.
        shadowOf(info).setRssi(-60);
        shadowOf(wifiManager).setConnectionInfo(info);

        Activity activity = Robolectric.buildActivity(WifiSignalActivity.class).setup().get();
        // The click throttle outlives a test, but Robolectric restarts SystemClock for each one.
        Field throttle = ClickThrottle.class.getDeclaredField("instance");
        throttle.setAccessible(true);
        // Setting the static field to null means the next use of ClickThrottle builds a new one.
        // getDeclaredField throws if the field named "instance" is renamed.
        throttle.set(null, null);
        // Runs setup work and moves the main looper clock forward one second before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.btn_start).performClick();
        // Ten rounds of 200 ms real sleep plus 500 ms of looper time. The sleeps let any
        // background thread post its result, idleFor then runs it, for 5 s of looper time in all.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }

        assertEquals("HomeNet", ((TextView) activity.findViewById(R.id.tv_wifi_name)).getText().toString());
        assertEquals(activity.getString(R.string.misc_signal_good), ((TextView) activity.findViewById(R.id.tv_signal_status)).getText().toString());
    }
}
