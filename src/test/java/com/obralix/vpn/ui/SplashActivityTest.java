/*
 * Robolectric tests of SplashActivity's routing, with StandIns running around each test. Each test
 * sets the first-open and consent preferences, builds the splash and polls with nextStarted for
 * the next activity it launches. The first test expects IntroActivity showing the agree button.
 * The second expects MainActivity, which it builds from the intent, where the premium offer is
 * shown and the premium badge is hidden.
 */
package com.obralix.vpn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import app.settings.AppPrefs;
import com.obralix.vpn.R;
import com.obralix.vpn.ui.intro.IntroActivity;
import com.obralix.vpn.ui.main.MainActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.StandIns;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void startServers() {
        StandIns.start();
    }

    @After
    public void stopServers() {
        StandIns.stop();
    }

    /** Runs the main looper and the app's background work until the splash starts the next screen. */
    static Intent nextStarted(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void firstOpenAsksForPrivacyConsent() throws Exception {
        // Both flags are set before the splash is built, so its launch sees them.
        AppPrefs.instance.setFirstOpenApp(true);
        AppPrefs.instance.setPrivacyPolicyAccepted(false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = nextStarted(10);
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        // The recorded intent is not launched by Robolectric, so the test builds the next activity
        // from it itself.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
        assertNotNull(intro.findViewById(R.id.btn_agree_and_continue));
    }

    @Test
    public void laterOpenGoesToTheMainScreen() throws Exception {
        AppPrefs.instance.setFirstOpenApp(false);
        AppPrefs.instance.setPrivacyPolicyAccepted(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // This test allows 20 s, twice the first test's budget.
        Intent next = nextStarted(20);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Used here only to run one more second of looper time so the main screen's posted work
        // applies. The return value is ignored.
        nextStarted(1);
        // A free user is offered premium; the premium badge stays hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.llGoToPremium).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ivPremium).getVisibility());
    }
}
