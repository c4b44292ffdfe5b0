package app.util

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * The country of the device as an upper-case ISO 3166 code: the SIM's country, else the network's,
 * else the default locale's; empty when none of them tells.
 */
object CountryLocator {
    fun getCountryCode(context: Context): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val code = telephony?.simCountryIso?.takeIf { it.isNotBlank() }
            ?: telephony?.networkCountryIso?.takeIf { it.isNotBlank() }
            ?: Locale.getDefault().country
        return code.orEmpty().uppercase(Locale.ROOT)
    }
}
