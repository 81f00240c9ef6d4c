/*
 * Supplies a Runnable whose run does nothing, held by SpeedTestActivity.
 */
package com.obralix.speedtest.ui.main;

public final class NoOpRunnable implements Runnable {
    NoOpRunnable() {
    }

    @Override
    public void run() {
    }
}
