/*
 * Matches a phone number against the regex held in a number description, using a pattern cache
 * sized 100 that belongs to each instance. getInstance builds a new matcher, with its own empty
 * cache, on every call.
 */
package app.phone;

import com.google.i18n.phonenumbers.Phonemetadata$PhoneNumberDesc;
import com.google.i18n.phonenumbers.internal.RegexCache;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexNumberDescMatcher implements NumberDescMatcher
{
    private final RegexCache regexCache;

    private RegexNumberDescMatcher() {
        this.regexCache = new RegexCache(100);
    }

    private static boolean matchesPattern(CharSequence phoneNumber, Pattern regexPattern, boolean shouldExactlyMatch) {
        Matcher phoneNumberMatcher = regexPattern.matcher(phoneNumber);
        if(!phoneNumberMatcher.lookingAt()) {
            return false;
        }
        // A prefix-only match returns the flag itself. Example: pattern "12" on "123" gives
        // shouldExactlyMatch, "12" on "12" gives true, and "34" on "123" gives false.
        return phoneNumberMatcher.matches()?true:shouldExactlyMatch;
    }

    @Override
    public boolean matches(CharSequence phoneNumber, Phonemetadata$PhoneNumberDesc phoneNumberDesc, boolean shouldExactlyMatch) {
        String regex = phoneNumberDesc.b();
        // An empty regex string gives false without consulting the cache.
        return (regex.length() != 0)?RegexNumberDescMatcher.matchesPattern(phoneNumber, this.regexCache.a(regex), shouldExactlyMatch):false;
    }

    public static NumberDescMatcher getInstance() {
        return new RegexNumberDescMatcher();
    }
}
