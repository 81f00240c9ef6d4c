package consent;

public final class ConsentViewIds {
    /**
     * View id of the button inside the consent warning.
     */
    public static final int viewId = R.id.btnConsentWarning;
}
