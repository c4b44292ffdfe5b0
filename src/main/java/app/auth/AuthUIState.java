/*
 * Holds one immutable set of display values: visibility flags for several sections, an auth type
 * and action title, email and phone inputs with hint, code and flag, a birthdate, compliance and
 * checkbox messages and flags, a verification code, and profile values such as name, picture and
 * country code. All 24 fields are final and there are no setters, so any change means building a
 * new instance. The constructor requires seven arguments to be non-null; the other strings may be
 * null. equals, hashCode and toString cover every field, so two instances holding the same values
 * compare equal and hash alike.
 */
package app.auth;

import com.pridalor.core.model.user.AuthType;

import kotlin.jvm.internal.Intrinsics;

public final class AuthUIState {

    private final String actionTitle;

    /**
     * Required: the constructor rejects null, and equals compares it by reference with !=.
     */
    private final AuthType authType;
    /**
     * Kept as a raw long with no conversion here; equals and hashCode treat it as a long.
     */
    private final long birthdate;
    /**
     * Nothing in this class links this flag to showCheckbox, so any combination of the two can be
     * stored.
     */
    private final boolean checkboxSkippable;

    /**
     * May be null, as may messageWithCheckbox; hashCode adds 0 for either when null.
     */
    private final String complianceMessage;

    private final String countryCode;

    private final String email;

    private final String flag;

    /**
     * Required, as is countryCode, while picture may be null.
     */
    private final String fullName;

    private final String messageWithCheckbox;

    /**
     * Required, as is phoneHint, while phoneNumber may be null; hashCode relies on this to skip
     * null guards for the two required ones.
     */
    private final String phoneCode;

    private final String phoneHint;

    private final String phoneNumber;

    private final String picture;
    private final boolean showCheckbox;
    private final boolean showEmailUI;
    private final boolean showEmojiHeader;
    private final boolean showImagoType;
    private final boolean showInvitedObject;
    private final boolean showPhoneUI;
    private final boolean isSubscribed;
    private final boolean isSignUp;

    private final String remainingToBirthday;

    /**
     * Required, yet equals checks it in a separate final test after every other field; the outcome
     * is the same as including it in the main condition.
     */
    private final String verificationCode;

    /**
     * The argument order sets the field order that hashCode and toString follow.
     */
    public AuthUIState(boolean showEmojiHeader, boolean showInvitedObject, boolean showEmailUI, boolean showPhoneUI, AuthType authType, String actionTitle, String email, String phoneNumber, String phoneHint, String phoneCode, String flag, long birthdate, String complianceMessage, String messageWithCheckbox, boolean showCheckbox, boolean checkboxSkippable, boolean isSubscribed, String verificationCode, String remainingToBirthday, String fullName, String picture, String countryCode, boolean isSignUp, boolean showImagoType) {
        // Only these seven arguments are checked. A null here throws NullPointerException before
        // any field is assigned, so a partly built state is never returned.
        Intrinsics.checkNotNullParameter(authType, "authType");
        Intrinsics.checkNotNullParameter(actionTitle, "actionTitle");
        Intrinsics.checkNotNullParameter(phoneHint, "phoneHint");
        Intrinsics.checkNotNullParameter(phoneCode, "phoneCode");
        Intrinsics.checkNotNullParameter(verificationCode, "verificationCode");
        Intrinsics.checkNotNullParameter(fullName, "fullName");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        this.showEmojiHeader = showEmojiHeader;
        this.showInvitedObject = showInvitedObject;
        this.showEmailUI = showEmailUI;
        this.showPhoneUI = showPhoneUI;
        this.authType = authType;
        this.actionTitle = actionTitle;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.phoneHint = phoneHint;
        this.phoneCode = phoneCode;
        this.flag = flag;
        this.birthdate = birthdate;
        this.complianceMessage = complianceMessage;
        this.messageWithCheckbox = messageWithCheckbox;
        this.showCheckbox = showCheckbox;
        this.checkboxSkippable = checkboxSkippable;
        this.isSubscribed = isSubscribed;
        this.verificationCode = verificationCode;
        this.remainingToBirthday = remainingToBirthday;
        this.fullName = fullName;
        this.picture = picture;
        this.countryCode = countryCode;
        this.isSignUp = isSignUp;
        this.showImagoType = showImagoType;
    }

    public final AuthType getAuthType() {
        return this.authType;
    }

    public final long getBirthdate() {
        return this.birthdate;
    }

    public final boolean getCheckboxSkippable() {
        return this.checkboxSkippable;
    }

    public final String getComplianceMessage() {
        return this.complianceMessage;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFlag() {
        return this.flag;
    }

    public final String getFullName() {
        return this.fullName;
    }

    public final String getMessageWithCheckbox() {
        return this.messageWithCheckbox;
    }

    public final String getPhoneCode() {
        return this.phoneCode;
    }

    public final String getPhoneHint() {
        return this.phoneHint;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getPicture() {
        return this.picture;
    }

    public final boolean getShowCheckbox() {
        return this.showCheckbox;
    }

    public final boolean getShowEmailUI() {
        return this.showEmailUI;
    }

    public final boolean getShowPhoneUI() {
        return this.showPhoneUI;
    }

    public final String getVerificationCode() {
        return this.verificationCode;
    }

    public final boolean isSignUp() {
        return this.isSignUp;
    }

    public final boolean isSubscribed() {
        return this.isSubscribed;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthUIState)) {
            return false;
        }
        AuthUIState authUIState = (AuthUIState) obj;
        // Booleans, birthdate and authType use ==/!=, and strings use null-aware equality, so two
        // null emails are equal. The chain returns false at the first differing field.
        if (this.showEmojiHeader != authUIState.showEmojiHeader || this.showInvitedObject != authUIState.showInvitedObject || this.showEmailUI != authUIState.showEmailUI || this.showPhoneUI != authUIState.showPhoneUI || this.authType != authUIState.authType || !Intrinsics.areEqual(this.actionTitle, authUIState.actionTitle) || !Intrinsics.areEqual(this.email, authUIState.email) || !Intrinsics.areEqual(this.phoneNumber, authUIState.phoneNumber) || !Intrinsics.areEqual(this.phoneHint, authUIState.phoneHint) || !Intrinsics.areEqual(this.phoneCode, authUIState.phoneCode) || !Intrinsics.areEqual(this.flag, authUIState.flag) || this.birthdate != authUIState.birthdate || !Intrinsics.areEqual(this.complianceMessage, authUIState.complianceMessage) || !Intrinsics.areEqual(this.messageWithCheckbox, authUIState.messageWithCheckbox) || this.showCheckbox != authUIState.showCheckbox || this.checkboxSkippable != authUIState.checkboxSkippable || this.isSubscribed != authUIState.isSubscribed || !Intrinsics.areEqual(this.remainingToBirthday, authUIState.remainingToBirthday) || !Intrinsics.areEqual(this.fullName, authUIState.fullName) || !Intrinsics.areEqual(this.picture, authUIState.picture) || !Intrinsics.areEqual(this.countryCode, authUIState.countryCode) || this.isSignUp != authUIState.isSignUp || this.showImagoType != authUIState.showImagoType) {
            return false;
        }
        // Checked after the main condition, so verificationCode still takes part in equality.
        if (!Intrinsics.areEqual(this.verificationCode, authUIState.verificationCode)) {
            return false;
        }
        return true;
    }

    // Booleans contribute 1 or 0 to the hash; nullable strings contribute 0 when null.
    public int hashCode() {
        // Starts with the four visibility flags, then authType and actionTitle. These two are
        // hashed without null checks because the constructor rejects null for both.
        int result = (((((((((((this.showEmojiHeader ? 1 : 0) * 31) + (this.showInvitedObject ? 1 : 0)) * 31) + (this.showEmailUI ? 1 : 0)) * 31) + (this.showPhoneUI ? 1 : 0)) * 31) + this.authType.hashCode()) * 31) + this.actionTitle.hashCode()) * 31;
        String email = this.email;
        result = (result + (email == null ? 0 : email.hashCode())) * 31;
        String phoneNumber = this.phoneNumber;
        // phoneHint and phoneCode are required, so only phoneNumber needs a null guard here.
        result = (((result + (phoneNumber == null ? 0 : phoneNumber.hashCode())) * 31 + this.phoneHint.hashCode()) * 31 + this.phoneCode.hashCode()) * 31;
        String flag = this.flag;
        // Long.hashCode folds the high and low 32 bits of birthdate together into one int.
        result = ((result + (flag == null ? 0 : flag.hashCode())) * 31 + Long.hashCode(this.birthdate)) * 31;
        String complianceMessage = this.complianceMessage;
        result = (result + (complianceMessage == null ? 0 : complianceMessage.hashCode())) * 31;
        String messageWithCheckbox = this.messageWithCheckbox;
        // verificationCode enters the hash here, between isSubscribed and remainingToBirthday, in
        // constructor order even though equals checks it last; equal objects still get equal
        // hashes.
        result = (((((result + (messageWithCheckbox == null ? 0 : messageWithCheckbox.hashCode())) * 31 + (this.showCheckbox ? 1 : 0)) * 31 + (this.checkboxSkippable ? 1 : 0)) * 31 + (this.isSubscribed ? 1 : 0)) * 31 + this.verificationCode.hashCode()) * 31;
        String remainingToBirthday = this.remainingToBirthday;
        result = ((result + (remainingToBirthday == null ? 0 : remainingToBirthday.hashCode())) * 31 + this.fullName.hashCode()) * 31;
        String picture = this.picture;
        result = ((result + (picture != null ? picture.hashCode() : 0)) * 31 + this.countryCode.hashCode()) * 31;
        result = (result + (this.isSignUp ? 1 : 0)) * 31;
        // The last flag is added without a further multiply, so the total is a polynomial in 31
        // over all 24 fields, with int overflow wrapping silently.
        return result + (this.showImagoType ? 1 : 0);
    }

    public String toString() {
        boolean showEmojiHeader = this.showEmojiHeader;
        boolean showInvitedObject = this.showInvitedObject;
        boolean showEmailUI = this.showEmailUI;
        boolean showPhoneUI = this.showPhoneUI;
        AuthType authType = this.authType;
        String actionTitle = this.actionTitle;
        String email = this.email;
        String phoneNumber = this.phoneNumber;
        String phoneHint = this.phoneHint;
        String phoneCode = this.phoneCode;
        String flag = this.flag;
        long birthdate = this.birthdate;
        String complianceMessage = this.complianceMessage;
        String messageWithCheckbox = this.messageWithCheckbox;
        boolean showCheckbox = this.showCheckbox;
        boolean checkboxSkippable = this.checkboxSkippable;
        boolean isSubscribed = this.isSubscribed;
        String fullName = this.fullName;
        String picture = this.picture;
        String countryCode = this.countryCode;
        boolean isSignUp = this.isSignUp;
        boolean showImagoType = this.showImagoType;
        // Lists all 24 fields by name in constructor order; null strings print as the text null.
        return "AuthUIState(showEmojiHeader=" + showEmojiHeader + ", showInvitedObject=" + showInvitedObject + ", showEmailUI=" + showEmailUI + ", showPhoneUI=" + showPhoneUI + ", authType=" + authType + ", actionTitle=" + actionTitle + ", email=" + email + ", phoneNumber=" + phoneNumber + ", phoneHint=" + phoneHint + ", phoneCode=" + phoneCode + ", flag=" + flag + ", birthdate=" + birthdate + ", complianceMessage=" + complianceMessage + ", messageWithCheckbox=" + messageWithCheckbox + ", showCheckbox=" + showCheckbox + ", checkboxSkippable=" + checkboxSkippable + ", isSubscribed=" + isSubscribed + ", verificationCode=" + this.verificationCode + ", remainingToBirthday=" + this.remainingToBirthday + ", fullName=" + fullName + ", picture=" + picture + ", countryCode=" + countryCode + ", isSignUp=" + isSignUp + ", showImagoType=" + showImagoType + ")";
    }
}
