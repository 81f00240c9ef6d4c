/*
 * Exposes the consent warning overlay's layout resource id as a constant.
 */
package consent;

import com.obralix.vpn.R;

public final class ConsentLayoutIds {
    public static final int layoutId = R.layout.view_consent_warning_overlay;
}
