/*
 * Resolves a drawable resource id for a country flag from a two-letter code. A fixed table is
 * tried first, then a lookup through FlagIcons; a generic location icon is returned when neither
 * yields a positive id or when the lookup throws.
 */
package app.util2;

import android.content.Context;

import com.obralix.vpn.R;

import app.flags.FlagIcons;

import java.util.Locale;

public final class FlagResources {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public static int getFlagDrawable(Context context, String countryCode) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(countryCode, "countryCode");
            // Lowercasing with Locale.ROOT keeps matching independent of the device language;
            // under a Turkish locale, for example, "IN" would lowercase with a dotless i and miss
            // the "in" case.
            String normalized = countryCode.toLowerCase(Locale.ROOT);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(normalized, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            // A match returns at once; an unmatched code such as "xx" breaks out and goes on to
            // the dynamic lookup below.
            switch (normalized) {
                case "us":
                    return R.drawable.flag_united_states_of_america;
                case "ru":
                    return R.drawable.flag_russian_federation;
                case "br":
                    return R.drawable.flag_brazil;
                case "de":
                    return R.drawable.flag_germany;
                case "in":
                    return R.drawable.flag_india;
                case "gb":
                    return R.drawable.flag_united_kingdom;
                case "jp":
                    return R.drawable.flag_japan;
                case "fr":
                    return R.drawable.flag_france;
                case "sw":
                    return R.drawable.flag_sweden;
                case "kp":
                    return R.drawable.flag_north_korea;
                case "au":
                    return R.drawable.flag_australia;
                case "ca":
                    return R.drawable.flag_canada;
                case "hk":
                    return R.drawable.flag_hong_kong;
                case "nl":
                    return R.drawable.flag_netherlands;
                case "kr":
                    return R.drawable.flag_south_korea;
                case "mx":
                    return R.drawable.flag_mexico;
                case "sg":
                    return R.drawable.flag_singapore;
                case "th":
                    return R.drawable.flag_thailand;
                case "vn":
                    return R.drawable.flag_vietnam;
                default:
                    break;
            }
            // Fall back to a dynamic lookup, then to the generic location icon
            int fallbackId = R.drawable.ic_home_bottom_location;
            // The result starts as the fallback, so every path below ends with a resource id.
            int flagResId = fallbackId;
            try {
                FlagIcons flagIcons = FlagIcons.INSTANCE;
                String code = countryCode.toLowerCase(Locale.ROOT);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(code, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                int resId = flagIcons.getFlagResId(context, code);
                // A result of zero or less counts as not found; for "xx", a lookup returning 0
                // gives the location icon.
                flagResId = resId > 0 ? resId : fallbackId;
            } catch (Exception e) {
                flagResId = fallbackId;
            }

            return flagResId;
        }
    }
}
