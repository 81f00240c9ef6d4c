/*
 * Exposes the consent warning icon's drawable resource id as a constant.
 */
package consent;

import com.obralix.vpn.R;

public final class ConsentDrawableIds {
    public static final int drawableId = R.drawable.ic_consent_warning;
}
