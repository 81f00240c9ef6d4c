/*
 * Opens settings, taps the connection center row, then flips the cellular switch and checks that
 * the stored cellular preference changed. Each of the two row taps is preceded by a wait for the
 * shared click throttle.
 */
package settings;

import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.util2.VpnUtils;
import app.settings.AppPrefs;
import com.obralix.vpn.R;
import com.obralix.vpn.ui.settings.SettingActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectionCenterFragmentTest {

    @Test
    public void cellularToggleIsSaved() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        waitThrottle();
        activity.findViewById(R.id.st_connection_center).performClick();
        // The switch click also goes through the throttle, which restarted with the row tap above.
        waitThrottle();
        // Comparing against the value read just before the tap keeps the check valid whichever
        // value earlier tests left in the shared preferences.
        boolean before = AppPrefs.instance.isCellularNetwork();
        activity.findViewById(R.id.ts_cellular_network).performClick();
        assertNotEquals(before, AppPrefs.instance.isCellularNetwork());
    }

    /** Row clicks share one 300 ms throttle whose last time outlives a test; waits it out. */
    private static void waitThrottle() {
        while (!VpnUtils.INSTANCE.isThrottleExpired()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }
}
