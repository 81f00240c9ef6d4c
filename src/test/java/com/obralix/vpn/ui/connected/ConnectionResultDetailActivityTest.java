/*
 * Robolectric test of ConnectionResultDetailActivity. It starts the activity through its companion
 * launcher from a bare host activity and builds it from the recorded intent. It checks the server
 * IP, the country and the success status. It then pushes a traffic update through VpnController's
 * manager and expects the upload text to match TrafficFormatter's output for 2048.
 */
package com.obralix.vpn.ui.connected;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.obralix.vpn.R;
import com.obralix.vpn.data.models.Server;
import com.obralix.vpn.manager.TrafficChangedInfo;
import openvpn.core.TrafficFormatter;
import openvpn.core.VpnController;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectionResultDetailActivityTest {

    @Test
    public void connectedScreenShowsServerAndLiveTraffic() {
        Server server = new Server();
        server.setIp("10.1.2.3");
        server.setCountryName("Germany");
        // A bare Activity serves as the host, so startDetailsScreen has a context whose shadow
        // records the started intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ConnectionResultDetailActivity.Companion.startDetailsScreen(host, server, false);
        Intent started = shadowOf(host).getNextStartedActivity();
        // Built from the captured intent, so the server passed to startDetailsScreen arrives as
        // the activity's extras.
        ConnectionResultDetailActivity activity = Robolectric.buildActivity(ConnectionResultDetailActivity.class, started).setup().get();

        assertEquals("10.1.2.3", ((TextView) activity.findViewById(R.id.tv_server_ip)).getText().toString());
        assertEquals("Germany", ((TextView) activity.findViewById(R.id.tv_country)).getText().toString());
        assertEquals(activity.getString(R.string.msg_connect_success), ((TextView) activity.findViewById(R.id.tv_status)).getText().toString());

        // The activity must already be listening when this is sent. The test expects the third
        // value, 2048, to be what appears as the upload speed.
        VpnController.getManager().notifyTrafficChanged(new TrafficChangedInfo(0, 0, 2048, 4096));
        shadowOf(Looper.getMainLooper()).idle();
        // The expected text is produced by TrafficFormatter with the activity's own resources, so
        // the test does not depend on the exact wording or units.
        assertEquals(TrafficFormatter.format(2048, true, activity.getResources()),
                ((TextView) activity.findViewById(R.id.tv_upload_speed)).getText().toString());
    }
}
