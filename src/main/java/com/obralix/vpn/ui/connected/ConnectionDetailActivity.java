/*
 * A connection screen that reuses the result-detail activity, with isResultMode always returning
 * true.
 */
package com.obralix.vpn.ui.connected;

public final class ConnectionDetailActivity extends ConnectionResultDetailActivity {
    public static final Companion Companion = new Companion();

    @Override
    public boolean isResultMode() {
        return true;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
