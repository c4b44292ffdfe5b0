/*
 * Static checks that reject the region code "001". A calling code is supported only when the
 * library's map lists it and its region list lacks "001". Unmapped codes are unsupported.
 */
package app.phone;

import java.util.List;

public final class RegionUtil
{
    public static boolean isSupportedCallingCode(int countryCallingCode) {
        List<String> regionCodes = (List<String>) com.google.i18n.phonenumbers.CountryCodeToRegionCodeMap.getCountryCodeToRegionCodeMap().get(countryCallingCode);
        return (regionCodes != null)?!regionCodes.contains("001"):false;
    }

    public static boolean isNotNonGeoRegion(String regionCode) {
        return !regionCode.equals("001");
    }
}
