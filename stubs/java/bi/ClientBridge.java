// Stand-in for the SSTP client's ClientBridge (Open SSTP Client kittoku.osc.client.ClientBridge): the state shared by one SSTP connection.
package bi;

import android.content.Context;

public class ClientBridge {
    public final Context service;
    public final ControlClient controlClient = new ControlClient();

    public ClientBridge(Context service) {
        this.service = service;
    }

    /**
     * The connection's control loop; inactive once the service is released.
     */
    public static class ControlClient {
        private volatile boolean active = true;

        public void setActive(boolean active) {
            this.active = active;
        }

        public boolean isActive() {
            return active;
        }
    }
}
