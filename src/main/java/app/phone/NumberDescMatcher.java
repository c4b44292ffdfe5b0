/*
 * Tests a phone number against a metadata number description, with a caller-chosen matching flag.
 */
package app.phone;

import com.google.i18n.phonenumbers.Phonemetadata$PhoneNumberDesc;

public interface NumberDescMatcher
{
    boolean matches(CharSequence phoneNumber, Phonemetadata$PhoneNumberDesc phoneNumberDesc, boolean shouldExactlyMatch);
}
