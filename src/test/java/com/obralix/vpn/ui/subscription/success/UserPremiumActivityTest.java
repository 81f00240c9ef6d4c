/*
 * Checks that the premium success screen's benefits line joins the no-ad and no-limit labels with
 * " & ", and that tapping the toolbar back image finishes the activity.
 */
package com.obralix.vpn.ui.subscription.success;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.obralix.vpn.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserPremiumActivityTest {

    @Test
    public void showsThePremiumBenefitsAndCloses() {
        UserPremiumActivity activity = Robolectric.buildActivity(UserPremiumActivity.class).setup().get();
        TextView benefits = activity.findViewById(R.id.text_four);
        assertEquals(activity.getString(R.string.lbl_no_ad) + " & " + activity.getString(R.string.lbl_no_limit), benefits.getText().toString());
        activity.findViewById(R.id.img_toolbar_back).performClick();
        // isFinishing is true once finish() has been called, even though the activity has not been
        // destroyed.
        assertTrue(activity.isFinishing());
    }
}
