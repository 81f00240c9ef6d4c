package res;

/**
 * Window transition animations used when a screen opens.
 */
public final class AnimRes {
    public static final int enterAnim = android.R.anim.fade_in;
    public static final int exitAnim = android.R.anim.fade_out;

    private AnimRes() {
    }
}
