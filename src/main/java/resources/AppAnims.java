package resources;

import app.R;

/**
 * Animation resource ids used by the tool screens.
 */
public final class AppAnims {

    public static final int BLINK = R.anim.blink;

    private AppAnims() {
    }
}
