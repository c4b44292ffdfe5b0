/*
 * Immutable value holding edited profile fields: names, username, bio, birthday, a public flag and
 * a picture. Birthday and picture may be null while the other strings may not, and equals,
 * hashCode and toString all handle the nullable pair.
 */
package app.friends2;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class UpdatedUserInfo {
    private final String bio;
    /**
     * The field keeps the mutable Date reference passed in and getBirthday returns that same
     * object, so changing it afterwards changes this object's equality and hash.
     */
    private final Date birthday;
    private final String firstName;
    private final boolean isPublic;
    private final String lastName;
    private final String picture;
    private final String username;

    /**
     * Only firstName, lastName, username and bio go through Intrinsics.k. Birthday and picture are stored
     * as passed, null included.
     */
    public UpdatedUserInfo(String firstName, String lastName, String username, Date birthday, String bio, boolean isPublic, String picture) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(bio, "bio");
        this.firstName = firstName;
        this.lastName = lastName;
        this.username = username;
        this.birthday = birthday;
        this.bio = bio;
        this.isPublic = isPublic;
        this.picture = picture;
    }

    public final String getBio() {
        return this.bio;
    }

    public final Date getBirthday() {
        return this.birthday;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getPicture() {
        return this.picture;
    }

    public final String getUsername() {
        return this.username;
    }

    public final boolean isPublic() {
        return this.isPublic;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdatedUserInfo)) {
            return false;
        }
        UpdatedUserInfo updatedUserInfo = (UpdatedUserInfo) other;
        if (!Intrinsics.areEqual(this.firstName, updatedUserInfo.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, updatedUserInfo.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, updatedUserInfo.username)) {
            return false;
        }
        // Intrinsics.areEqual accepts null on either side, so two null birthdays compare equal and
        // a null here never throws.
        if (!Intrinsics.areEqual(this.birthday, updatedUserInfo.birthday)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bio, updatedUserInfo.bio)) {
            return false;
        }
        if (this.isPublic != updatedUserInfo.isPublic) {
            return false;
        }
        return Intrinsics.areEqual(this.picture, updatedUserInfo.picture);
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order equals compares them, multiplying the running value
        // by 31 before each new term.
        int iHashCode = ((((this.firstName.hashCode() * 31) + this.lastName.hashCode()) * 31) + this.username.hashCode()) * 31;
        Date date = this.birthday;
        // A null birthday adds 0 and the flag adds 1 or 0; e.g. with h as the value above, a null
        // birthday and a public profile give ((h + 0)*31 + bio.hashCode())*31 + 1, then times 31
        // for the picture term.
        int iHashCode2 = (((((iHashCode + (date == null ? 0 : date.hashCode())) * 31) + this.bio.hashCode()) * 31) + (this.isPublic ? 1 : 0)) * 31;
        String str = this.picture;
        // A null picture adds 0, so it hashes like a string whose hash is 0, though equals still
        // tells the two apart.
        return iHashCode2 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "UpdatedUserInfo(firstName=" + this.firstName + ", lastName=" + this.lastName + ", username=" + this.username + ", birthday=" + this.birthday + ", bio=" + this.bio + ", isPublic=" + this.isPublic + ", picture=" + this.picture + ")";
    }
}
