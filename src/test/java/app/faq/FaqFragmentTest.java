/*
 * Opens the settings screen under Robolectric, taps the FAQ row and expects the FAQ list to hold
 * ten entries. Before the tap, the main looper is idled until the shared click throttle expires,
 * so the tap is not dropped. After the tap, one second is idled for the FAQ screen to appear.
 */
package app.faq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.util2.VpnUtils;
import androidx.recyclerview.widget.RecyclerView;
import com.obralix.vpn.R;
import com.obralix.vpn.ui.settings.SettingActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaqFragmentTest {

    @Test
    public void faqRowShowsTheQuestions() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        waitThrottle();
        activity.findViewById(R.id.st_faq).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = activity.findViewById(R.id.rvFAQ);
        // The test fails if the list shows anything other than exactly ten entries.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    /** Row clicks share one 300 ms throttle whose last time outlives a test; waits it out. */
    private static void waitThrottle() {
        while (!VpnUtils.INSTANCE.isThrottleExpired()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // 400 ms is more than the 300 ms window, so the next click is well clear of it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }
}
