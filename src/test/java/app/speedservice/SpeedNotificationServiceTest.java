/*
 * Starts the speed notification service with the "start_service" action and raises the total
 * received-bytes counter eight times while time passes. It then inflates the last foreground
 * notification and checks two things: upload speed shows formatSpeed(0.0) and download speed does
 * not. Finally, it clicks the data-used area and expects DataUsedActivity to be the next started
 * activity.
 */
package app.speedservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import app.util.DataSizeFormatter;
import com.obralix.speedtest.ui.tools.dataused.total.DataUsedActivity;
import com.obralix.vpn.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
public class SpeedNotificationServiceTest {

    @Test
    public void notificationShowsLiveSpeedAndOpensDataUsage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent start = new Intent(app, SpeedNotificationService.class).setAction("start_service");
        SpeedNotificationService service = Robolectric.buildService(SpeedNotificationService.class, start).create().startCommand(0, 1).get();
        // Traffic flows in while the service polls the counters.
        int rx = 0;
        for (int i = 0; i < 8; i++) {
            ShadowTrafficStats.setTotalRxBytes(rx += 500_000);
            // Both wall time and the main looper advance, so polling driven by either clock sees
            // the counter change.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }

        Notification notification = shadowOf(service).getLastForegroundNotification();
        // Applying the RemoteViews gives a real view tree whose texts and click can be checked.
        View panel = notification.contentView.apply(app, new FrameLayout(app));
        // The transmit counter is never set, so upload must show the zero speed.
        assertEquals(DataSizeFormatter.formatSpeed(0.0), ((TextView) panel.findViewById(R.id.uploadSpeedText)).getText().toString());
        assertNotEquals(DataSizeFormatter.formatSpeed(0.0), ((TextView) panel.findViewById(R.id.downloadSpeedText)).getText().toString());
        panel.findViewById(R.id.dataUsedLayout).performClick();
        // The click must have started DataUsedActivity, read from the application's
        // started-activity queue.
        assertEquals(DataUsedActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
