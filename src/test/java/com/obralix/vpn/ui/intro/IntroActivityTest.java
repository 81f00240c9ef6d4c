/*
 * Robolectric tests of IntroActivity's consent screen, built fresh for each test with first open
 * set and consent not yet given. Ticking the box and agreeing stores consent and shows an offer
 * whose text contains the store price. Closing the offer then starts SplashActivity, clears first
 * open and finishes the intro. Agreeing without ticking stores nothing and never adds the offer
 * view.
 */
package com.obralix.vpn.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import app.settings.AppPrefs;
import com.obralix.vpn.R;
import com.obralix.vpn.ui.SplashActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    /**
     * Replaced by open() before each test, so no activity state carries from one test to the next.
     */
    private IntroActivity intro;

    @Before
    public void open() {
        AppPrefs.instance.setFirstOpenApp(true);
        AppPrefs.instance.setPrivacyPolicyAccepted(false);
        intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void acceptingStoresConsentShowsTheOfferAndClosingGoesOn() {
        // The box must be ticked before agree is clicked. The second test shows that agree alone
        // changes nothing.
        intro.findViewById(R.id.checkLayout).performClick();
        intro.findViewById(R.id.btn_agree_and_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppPrefs.instance.isPrivacyPolicyAccepted());
        // The onboarding offer shows the subscription's price that the store lists.
        TextView price = intro.findViewById(R.id.tv_free_trial_info);
        // Only the number is matched, so currency symbol and formatting around it do not matter.
        assertTrue(price.getText().toString().contains("4.99"));

        intro.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The start is recorded on the application's shadow, not the activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(AppPrefs.instance.isFirstOpenApp());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void agreeingWithoutTickingTheBoxStoresNothing() {
        intro.findViewById(R.id.btn_agree_and_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppPrefs.instance.isPrivacyPolicyAccepted());
        // findViewById returns null here, so the offer view is not in the hierarchy at all, not
        // merely hidden.
        assertNull(intro.findViewById(R.id.tv_free_trial_info));
    }
}
