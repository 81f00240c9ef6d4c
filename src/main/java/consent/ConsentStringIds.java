/*
 * Collects string resource ids for the consent warning title and its two buttons, plus two ad
 * messages. The secondary button reuses a string named for lens permission settings.
 */
package consent;

import com.obralix.vpn.R;

public final class ConsentStringIds {
    public static final int titleId = R.string.consent_warning_title;
    public static final int primaryButtonId = R.string.consent_warning_button_consent;
    public static final int secondaryButtonId = R.string.lens_permission_button_settings;
    public static final int adm_ads_please_wait = R.string.adm_ads_please_wait;
    public static final int adm_reward_back_after_ads = R.string.adm_reward_back_after_ads;
}
