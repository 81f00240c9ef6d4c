/*
 * Opens the speed test screen and shows its info panel. It then picks the second sort option in
 * the dialog opened from the first panel. Finally it checks that the settings hold period type 8
 * and that the panel's label shows the chosen text. Reflection clears a static click time on
 * DataSizeFormatter before the panel tap so that the tap is not throttled.
 */
package ui.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.init.AppManager;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obralix.speedtest.ui.main.SpeedTestActivity;
import com.obralix.vpn.R;
import java.time.Duration;
import java.util.ArrayList;
import app.util.DataSizeFormatter;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NetworkInfoFragmentTest {

    @Test
    public void infoPanelStoresThePickedPeriod() throws Exception {
        Activity activity = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        activity.findViewById(R.id.infoButton).performClick();
        // The click throttle outlives a test, but Robolectric restarts SystemClock for each one.
        Field throttle = DataSizeFormatter.class.getDeclaredField("lastClickTime");
        throttle.setAccessible(true);
        // With the saved time at 0, the next click falls outside the throttle window even if the
        // restarted clock reads less than the time an earlier test stored.
        throttle.set(null, 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        activity.findViewById(R.id.panelOne).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ArrayList<View> items = new ArrayList<>();
        // Finds the item by its visible text, so the lookup does not depend on the option's
        // position in the list.
        dialog.getWindow().getDecorView().findViewsWithText(items, activity.getString(R.string.misc_sort_option2), View.FIND_VIEWS_WITH_TEXT);
        items.get(0).performClick();
        // In this dialog a single-choice list reports the pick only when the positive button is
        // pressed, unless alwaysCallSingleChoiceCallback is set, so the settings change only after
        // this press.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(8, AppManager.getInstance().getSettings().getPeriodType());
        assertEquals(activity.getString(R.string.misc_sort_option2), ((TextView) activity.findViewById(R.id.labelOne)).getText().toString());
    }
}
