/*
 * StandIns.start and StandIns.stop bracket each test. The test builds SpeedTestActivity and
 * listens on a local broadcast for the saved History. It fakes a Wi-Fi connection named HomeNet by
 * setting the WifiInfo and the network capabilities, then calls every registered network callback.
 * Once loading has ended and the start button shows, it checks the network name, resets the click
 * throttle and clicks start. The saved item must have an id, a positive download and upload,
 * HomeNet as its network, and the ping the screen shows.
 */
package app.speedtest.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.speedtest.model.History;
import com.obralix.speedtest.ui.main.SpeedTestActivity;
import com.obralix.vpn.R;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import app.util.ClickThrottle;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiInfo;
import stubs.StandIns;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestFragmentTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @After
    public void tearDown() {
        StandIns.stop();
    }

    @Test
    public void startMeasuresPingDownloadUploadAndSavesTheResult() throws Exception {
        Activity activity = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        // A one-element array lets the anonymous receiver hand its result back to the test method.
        History[] saved = new History[1];
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                saved[0] = intent.getParcelableExtra("SpeedTestNewItem");
            }
        }, new IntentFilter("SpeedTestNewItemAction"));

        // The device joins a Wi-Fi network: the system reports it to the default-network callbacks.
        android.net.wifi.WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID("HomeNet");
        // WifiInfo is set on the application context's WifiManager, where the SSID is read.
        shadowOf((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork();
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Capabilities are set before the callbacks fire, so a lookup during onAvailable already
        // sees Wi-Fi transport.
        shadowOf(cm).setNetworkCapabilities(network, caps);
        // Every callback registered so far is told the network is available, standing for the
        // system's report.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(network);
        }

        View start = activity.findViewById(R.id.startButton);
        View loading = activity.findViewById(R.id.loadingView);
        // The test waits until loading has ended and the start button shows, so the click reaches
        // a ready screen.
        waitFor(() -> loading.getVisibility() == View.GONE && start.getVisibility() == View.VISIBLE);
        assertEquals("HomeNet", ((TextView) activity.findViewById(R.id.networkNameText)).getText().toString());
        // The click throttle outlives a test, but Robolectric restarts SystemClock for each one.
        Field throttle = ClickThrottle.class.getDeclaredField("instance");
        throttle.setAccessible(true);
        // Setting the static field to null drops the throttle left by an earlier test.
        throttle.set(null, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        start.performClick();
        waitFor(() -> saved[0] != null);

        History history = saved[0];
        // The saved item must carry an assigned id, and both measured speeds must be above zero.
        assertTrue(history.getId() > 0);
        assertTrue(history.getDownload() > 0 && history.getUpload() > 0);
        assertEquals("HomeNet", history.getConnectName());
        // The ping shown on screen must be the same number as the saved one.
        assertEquals(String.valueOf(history.getPing()), ((TextView) activity.findViewById(R.id.pingValue)).getText().toString());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 600 rounds run, each idling the looper 200 ms and sleeping 50 ms. That is up to
        // 120 s of looper time and about 30 s of wall time.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        // The test fails here if the condition never held within the rounds.
        assertTrue(condition.getAsBoolean());
    }
}
