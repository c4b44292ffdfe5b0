/*
 * Phone-number helpers built on libphonenumber, reached through the INSTANCE singleton, except
 * getAreaCode, which is static. One method turns a region's example mobile number into a
 * placeholder without its country prefix. Another reformats a given number and returns an empty
 * string when parsing fails. The third extracts a US area code.
 */
package app.core;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.Phonenumber;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import app.util.LogUtils;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberUtils {
    private static final String TAG = PhoneNumberUtils.class.getSimpleName();

    public final String formatWithoutPrefix(String regionCode, String prefixPhoneCode) {
        Intrinsics.checkNotNullParameter(regionCode, "regionCode");
        Intrinsics.checkNotNullParameter(prefixPhoneCode, "prefixPhoneCode");
        // Uses the library's example mobile number for the region, so the output shows the
        // formatting pattern rather than a real number.
        Phonenumber.PhoneNumber phoneNumber = PhoneNumberUtil.getInstance().getExampleNumberForType(regionCode, PhoneNumberUtil.PhoneNumberType.MOBILE);
        String stringToRemove;
        if (phoneNumber == null) {
            // No example number for the region: fall back to the US one.
            phoneNumber = PhoneNumberUtil.getInstance().getExampleNumberForType("US", PhoneNumberUtil.PhoneNumberType.MOBILE);
            // The fallback number is a US one, so its own prefix is stripped and the caller's
            // prefixPhoneCode is ignored.
            stringToRemove = "+1";
        } else {
            stringToRemove = prefixPhoneCode;
        }

        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        String res = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        Intrinsics.checkNotNullExpressionValue(res, "getInstance()\n          \u2026mberFormat.INTERNATIONAL)");
        // removePrefix only strips text at the very start. For example, an international "+44 …"
        // with prefix "+44" keeps the space that follows, and a prefix that doesn't match leaves
        // the string unchanged.
        return StringsKt.removePrefix(res, stringToRemove);
    }

    public final String formatNumber(String phone, String regionCode, PhoneNumberUtil.PhoneNumberFormat format) {
        Intrinsics.checkNotNullParameter(format, "format");
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        String formattedPhoneNumber;
        try {
            Phonenumber.PhoneNumber numberProto = phoneUtil.parse(phone, regionCode);
            formattedPhoneNumber = phoneUtil.format(numberProto, format);
            Intrinsics.checkNotNullExpressionValue(formattedPhoneNumber, "phoneUtil.format(numberProto, format)");
        } catch (NumberParseException e) {
            // Parse failures are logged and mapped to "", so callers must treat an empty result as
            // "could not format".
            LogUtils.error(TAG, "NumberParseException was thrown: " + e, e);
            formattedPhoneNumber = "";
        }

        return formattedPhoneNumber;
    }

    private PhoneNumberUtils() {
    }

    public static String getAreaCode(String phone, String country) {
        String areaCode = "";
        // Only US numbers written with a leading "+1" yield a code; anything else, including null,
        // returns "".
        if (Intrinsics.areEqual(country, "US") &&  phone != null && StringsKt.startsWith(phone, "+1", false)) {
            // Takes the three characters after "+1", e.g. "+14155550123" gives "415"; this expects
            // at least five characters in phone.
            String digits = phone.substring(2, 5);
            Intrinsics.checkNotNullExpressionValue(digits, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            areaCode = digits;
        }

        return areaCode;
    }

    public static final PhoneNumberUtils INSTANCE;

    static {
        INSTANCE = new PhoneNumberUtils();
    }
}
