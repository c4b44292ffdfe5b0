/*
 * Profile record for one user, built in a single constructor call. The constructor stores every
 * argument without checks, so any reference field may be null, and equals and hashCode guard each
 * one. getDisplayName builds a capitalised name from firstName and lastName, with a fixed
 * fallback, and getInitial builds on that result. equals, hashCode and toString each cover all
 * fields in constructor order, which keeps the equality and hashing contracts in step.
 */
package app.social;

import com.pridalor.core.domain.entity.FriendStatus;

import java.util.Date;
import java.util.Locale;
import text.StringUtilsKt;

public final class User2 {

    /**
     * Held as a long. getIntId narrows it to int, while equals and hashCode use the full 64-bit
     * value.
     */
    private final long id;

    private final String key;

    private final String username;

    /**
     * firstName and lastName are the inputs to getDisplayName and, through it, getInitial; either
     * may be null.
     */
    private String firstName;

    private String lastName;

    private final String bio;

    private final boolean isDeleted;

    private final boolean isPublic;

    private final boolean isVerified;

    private final Long organizationId;

    private final String picture;

    private final boolean signedUp;

    private final String phone;

    private final String email;

    /**
     * equals compares this field by reference, not through areEqual.
     */
    private FriendStatus friendStatus;

    private String isoCode;

    private String code;

    private boolean grantedNotifs;

    /**
     * latitude and longitude are boxed Doubles, so equals uses Double.equals: NaN matches NaN, and
     * 0.0 differs from -0.0.
     */
    private Double latitude;

    private Double longitude;

    private String timezone;

    /**
     * The Date is stored by reference as passed. Date.equals compares millisecond times, so if a
     * caller later mutates the same Date object, equality and the hash change with it.
     */
    private Date birthday;

    private String gender;

    private String webBlob;

    private Integer addMeCloseFriend;

    private String shareUrl;

    private boolean canDirectMessage;

    private String suggestedReason;

    private String schoolState;

    private String schoolName;

    private String schoolType;

    private String friendButtonSuccessCopy;

    private String friendButtonCopy;

    private boolean appAvailable;

    private boolean shouldPersist;

    private boolean isBlocked;

    /**
     * Assigns the arguments in order with no null checks, unlike the other value types in this
     * package. Callers may therefore leave any reference field null, and the helpers below
     * tolerate that.
     */
    public User2(final long id, final String key, final String username, final String firstName, final String lastName, final String bio, final boolean isDeleted, final boolean isPublic, final boolean isVerified, final Long organizationId, final String picture, final boolean signedUp, final String phone, final String email, final FriendStatus friendStatus, final String isoCode, final String code, final boolean grantedNotifs, final Double latitude, final Double longitude, final String timezone, final Date birthday, final String gender, final String webBlob, final Integer addMeCloseFriend, final String shareUrl, final boolean canDirectMessage, final String suggestedReason, final String schoolState, final String schoolName, final String schoolType, final String friendButtonSuccessCopy, final String friendButtonCopy, final boolean appAvailable, final boolean shouldPersist, final boolean isBlocked) {
        this.id = id;
        this.key = key;
        this.username = username;
        this.firstName = firstName;
        this.lastName = lastName;
        this.bio = bio;
        this.isDeleted = isDeleted;
        this.isPublic = isPublic;
        this.isVerified = isVerified;
        this.organizationId = organizationId;
        this.picture = picture;
        this.signedUp = signedUp;
        this.phone = phone;
        this.email = email;
        this.friendStatus = friendStatus;
        this.isoCode = isoCode;
        this.code = code;
        this.grantedNotifs = grantedNotifs;
        this.latitude = latitude;
        this.longitude = longitude;
        this.timezone = timezone;
        this.birthday = birthday;
        this.gender = gender;
        this.webBlob = webBlob;
        this.addMeCloseFriend = addMeCloseFriend;
        this.shareUrl = shareUrl;
        this.canDirectMessage = canDirectMessage;
        this.suggestedReason = suggestedReason;
        this.schoolState = schoolState;
        this.schoolName = schoolName;
        this.schoolType = schoolType;
        this.friendButtonSuccessCopy = friendButtonSuccessCopy;
        this.friendButtonCopy = friendButtonCopy;
        this.appAvailable = appAvailable;
        this.shouldPersist = shouldPersist;
        this.isBlocked = isBlocked;
    }

    /**
     * Traced results: ("ana","lee") gives "Ana Lee", (null,"lee") gives "Lee", ("ana",null) gives
     * "Ana", and (null,null) gives "Unknown".
     */
    public final String getDisplayName() {
        // The full-name branch runs only when lastName is present; otherwise control goes straight
        // to the first-name-only path below.
        if (this.lastName != null) {
            String value = this.firstName;
            if (value != null) {
                final Locale locale = Locale.getDefault();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                // capitalize changes only the first character, using the default locale, and
                // leaves the rest as it is. So "mcDonald" becomes "McDonald", "ANA" stays "ANA",
                // and under a Turkish locale "ilk" becomes "İlk".
                value = kotlin.text.StringsKt.capitalize(value, locale);
            } else {
                value = null;
            }
            final Locale locale = Locale.getDefault();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            String lastName = kotlin.text.StringsKt.capitalize(this.lastName, locale);
            // An empty lastName still takes this branch: ("ana","") yields "Ana " with a trailing
            // space, and (null,"") yields "".
            String fName = value == null ? lastName : value + " " + lastName;
            // fName cannot be null here because lastName was non-null, so this branch always
            // returns. The code below therefore runs only when lastName is null.
            if (fName != null) return fName;
        }
        String fName = this.firstName;
        if (fName != null) {
            final Locale locale = Locale.getDefault();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            fName = kotlin.text.StringsKt.capitalize(fName, locale);
        } else {
            fName = null;
        }
        // "Unknown" is the fallback when both name parts are null, so callers always get a
        // non-null string.
        return fName == null ? "Unknown" : fName;
    }

    /**
     * The isValidString guard runs before charAt(0), which would throw on an empty name such as
     * the "" produced for (null,""). For the "Unknown" fallback, both outcomes give "U".
     */
    public final String getInitial() {
        final String displayName = getDisplayName();
        return StringUtilsKt.isValidString(displayName) ? String.valueOf(displayName.charAt(0)) : "U";
    }

    /**
     * The cast keeps only the low 32 bits. So 42 stays 42, 4294967338 (2^32 + 42) also becomes 42,
     * and 2147483648 becomes -2147483648.
     */
    public final int getIntId() {
        return (int) this.id;
    }

    public final String getPicture() {
        return this.picture;
    }

    @Override
    public boolean equals(final Object other) {
        // Every field is compared in constructor order. Primitives and friendStatus use !=, and
        // the rest use the null-safe areEqual. Several fields are not final, so the result
        // reflects the values held at the time of the call.
        if (this == other) return true;
        if (!(other instanceof User2)) return false;
        if (this.id != ((User2) other).id) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.key, ((User2) other).key)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.username, ((User2) other).username)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.firstName, ((User2) other).firstName)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.lastName, ((User2) other).lastName)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.bio, ((User2) other).bio)) return false;
        if (this.isDeleted != ((User2) other).isDeleted) return false;
        if (this.isPublic != ((User2) other).isPublic) return false;
        if (this.isVerified != ((User2) other).isVerified) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.organizationId, ((User2) other).organizationId)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.picture, ((User2) other).picture)) return false;
        if (this.signedUp != ((User2) other).signedUp) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.phone, ((User2) other).phone)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.email, ((User2) other).email)) return false;
        if (this.friendStatus != ((User2) other).friendStatus) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.isoCode, ((User2) other).isoCode)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.code, ((User2) other).code)) return false;
        if (this.grantedNotifs != ((User2) other).grantedNotifs) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.latitude, ((User2) other).latitude)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.longitude, ((User2) other).longitude)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.timezone, ((User2) other).timezone)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.birthday, ((User2) other).birthday)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.gender, ((User2) other).gender)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.webBlob, ((User2) other).webBlob)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.addMeCloseFriend, ((User2) other).addMeCloseFriend)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.shareUrl, ((User2) other).shareUrl)) return false;
        if (this.canDirectMessage != ((User2) other).canDirectMessage) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.suggestedReason, ((User2) other).suggestedReason)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.schoolState, ((User2) other).schoolState)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.schoolName, ((User2) other).schoolName)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.schoolType, ((User2) other).schoolType)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.friendButtonSuccessCopy, ((User2) other).friendButtonSuccessCopy))
            return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.friendButtonCopy, ((User2) other).friendButtonCopy)) return false;
        if (this.appAvailable != ((User2) other).appAvailable) return false;
        if (this.shouldPersist != ((User2) other).shouldPersist) return false;
        if (this.isBlocked != ((User2) other).isBlocked) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the id as (int)(id ^ (id >>> 32)), so 42 hashes to 42. Each later
        // line multiplies the running value by 31 and adds the field's hash, using 0 for null and
        // 1 or 0 for booleans, over the same fields that equals compares.
        int result = Long.hashCode(this.id);
        result = result * 31 + (this.key != null ? this.key.hashCode() : 0);
        result = result * 31 + (this.username != null ? this.username.hashCode() : 0);
        result = result * 31 + (this.firstName != null ? this.firstName.hashCode() : 0);
        result = result * 31 + (this.lastName != null ? this.lastName.hashCode() : 0);
        result = result * 31 + (this.bio != null ? this.bio.hashCode() : 0);
        result = result * 31 + (this.isDeleted ? 1 : 0);
        result = result * 31 + (this.isPublic ? 1 : 0);
        result = result * 31 + (this.isVerified ? 1 : 0);
        result = result * 31 + (this.organizationId != null ? this.organizationId.hashCode() : 0);
        result = result * 31 + (this.picture != null ? this.picture.hashCode() : 0);
        result = result * 31 + (this.signedUp ? 1 : 0);
        result = result * 31 + (this.phone != null ? this.phone.hashCode() : 0);
        result = result * 31 + (this.email != null ? this.email.hashCode() : 0);
        // Uses the field's own hashCode while equals compares it by reference; the two agree
        // because the same reference always gives the same hash.
        result = result * 31 + (this.friendStatus != null ? this.friendStatus.hashCode() : 0);
        result = result * 31 + (this.isoCode != null ? this.isoCode.hashCode() : 0);
        result = result * 31 + (this.code != null ? this.code.hashCode() : 0);
        result = result * 31 + (this.grantedNotifs ? 1 : 0);
        result = result * 31 + (this.latitude != null ? this.latitude.hashCode() : 0);
        result = result * 31 + (this.longitude != null ? this.longitude.hashCode() : 0);
        result = result * 31 + (this.timezone != null ? this.timezone.hashCode() : 0);
        result = result * 31 + (this.birthday != null ? this.birthday.hashCode() : 0);
        result = result * 31 + (this.gender != null ? this.gender.hashCode() : 0);
        result = result * 31 + (this.webBlob != null ? this.webBlob.hashCode() : 0);
        result = result * 31 + (this.addMeCloseFriend != null ? this.addMeCloseFriend.hashCode() : 0);
        result = result * 31 + (this.shareUrl != null ? this.shareUrl.hashCode() : 0);
        result = result * 31 + (this.canDirectMessage ? 1 : 0);
        result = result * 31 + (this.suggestedReason != null ? this.suggestedReason.hashCode() : 0);
        result = result * 31 + (this.schoolState != null ? this.schoolState.hashCode() : 0);
        result = result * 31 + (this.schoolName != null ? this.schoolName.hashCode() : 0);
        result = result * 31 + (this.schoolType != null ? this.schoolType.hashCode() : 0);
        result = result * 31 + (this.friendButtonSuccessCopy != null ? this.friendButtonSuccessCopy.hashCode() : 0);
        result = result * 31 + (this.friendButtonCopy != null ? this.friendButtonCopy.hashCode() : 0);
        result = result * 31 + (this.appAvailable ? 1 : 0);
        result = result * 31 + (this.shouldPersist ? 1 : 0);
        result = result * 31 + (this.isBlocked ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The output begins "User(" rather than with the class name, and it labels firstName and
        // lastName as "first" and "last". Every field is printed, phone and email included.
        return "User(id=" + this.id + ", key=" + this.key + ", username=" + this.username + ", first=" + this.firstName + ", last=" + this.lastName + ", bio=" + this.bio + ", isDeleted=" + this.isDeleted + ", isPublic=" + this.isPublic + ", isVerified=" + this.isVerified + ", organizationId=" + this.organizationId + ", picture=" + this.picture + ", signedUp=" + this.signedUp + ", phone=" + this.phone + ", email=" + this.email + ", friendStatus=" + this.friendStatus + ", isoCode=" + this.isoCode + ", code=" + this.code + ", grantedNotifs=" + this.grantedNotifs + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", timezone=" + this.timezone + ", birthday=" + this.birthday + ", gender=" + this.gender + ", webBlob=" + this.webBlob + ", addMeCloseFriend=" + this.addMeCloseFriend + ", shareUrl=" + this.shareUrl + ", canDirectMessage=" + this.canDirectMessage + ", suggestedReason=" + this.suggestedReason + ", schoolState=" + this.schoolState + ", schoolName=" + this.schoolName + ", schoolType=" + this.schoolType + ", friendButtonSuccessCopy=" + this.friendButtonSuccessCopy + ", friendButtonCopy=" + this.friendButtonCopy + ", appAvailable=" + this.appAvailable + ", shouldPersist=" + this.shouldPersist + ", isBlocked=" + this.isBlocked + ")";
    }
}
