package l6

import app.util2.FlagResources
import com.obralix.vpn.BaseApplication
import java.util.Locale

/**
 * Country name and flag of a server's country code.
 */
object CountryInfo {

    /**
     * The country's name in the device language, e.g. "de" gives "Germany" on an English device.
     */
    fun countryName(countryCode: String): String =
        Locale(Locale.getDefault().language, countryCode).displayCountry

    fun flagDrawableId(countryCode: String): Int =
        FlagResources.Companion.getFlagDrawable(BaseApplication.instance, countryCode)
}
