package consent;

import com.obralix.vpn.R;

public final class ConsentViewIds {
    /**
     * View id of the button inside the consent warning.
     */
    public static final int viewId = R.id.btnConsentWarning;
}
