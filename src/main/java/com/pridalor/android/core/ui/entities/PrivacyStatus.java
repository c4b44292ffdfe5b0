/*
 * Holds two flags, whether something is public and whether it may be modified, as an immutable
 * parcelable value. It goes through a Parcel as two ints, isPublic then canModify, and any nonzero
 * int reads back as true. copy and copy$default build altered copies. The constructors default
 * isPublic to false and canModify to true.
 */
package com.pridalor.android.core.ui.entities;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyStatus implements Parcelable {
    public static final Parcelable.Creator<PrivacyStatus> CREATOR = new PrivacyStatusCreator();
    private final boolean canModify;
    private final boolean isPublic;

    public static final class PrivacyStatusCreator implements Parcelable.Creator<PrivacyStatus> {
        @Override // android.os.Parcelable.Creator
        public final PrivacyStatus createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PrivacyStatus(parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override // android.os.Parcelable.Creator
        public final PrivacyStatus[] newArray(int i) {
            return new PrivacyStatus[i];
        }
    }

    public PrivacyStatus(boolean z, boolean z2) {
        this.isPublic = z;
        this.canModify = z2;
    }

    /**
     * Bit 1 of i swaps in false for isPublic and bit 2 swaps in true for canModify, so i = 2 keeps
     * z and forces canModify to true.
     */
    public PrivacyStatus(boolean z, boolean z2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? false : z, (i & 2) != 0 ? true : z2);
    }

    /**
     * Each set bit in i replaces that argument with the source's own value, so i = 3 returns a
     * copy equal to the source.
     */
    public static PrivacyStatus copy$default(PrivacyStatus privacyStatus, boolean z, boolean z2, int i, Object obj) {
        if ((i & 1) != 0) {
            z = privacyStatus.isPublic;
        }
        if ((i & 2) != 0) {
            z2 = privacyStatus.canModify;
        }
        return privacyStatus.copy(z, z2);
    }

    public final PrivacyStatus copy(boolean z, boolean z2) {
        return new PrivacyStatus(z, z2);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final boolean getCanModify() {
        return this.canModify;
    }

    public final boolean getIsPublic() {
        return this.isPublic;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PrivacyStatus) && this.isPublic == ((PrivacyStatus) obj).isPublic && this.canModify == ((PrivacyStatus) obj).canModify;
        }
        return true;
    }

    public int hashCode() {
        // Each flag maps to 0 or 1, giving isPublic*31 + canModify: (true, false) hashes to 31 and
        // (true, true) to 32.
        boolean z = this.isPublic;
        int i = 1;
        int i2 = z ? 1 : 0;
        if (z) {
            i2 = 1;
        }
        int i3 = i2 * 31;
        boolean z2 = this.canModify;
        if (!z2) {
            i = z2 ? 1 : 0;
        }
        return i3 + i;
    }

    public String toString() {
        return "PrivacyStatus(isPublic=" + this.isPublic + ", canModify=" + this.canModify + ')';
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.isPublic ? 1 : 0);
        out.writeInt(this.canModify ? 1 : 0);
    }

    /**
     * Mask 3 applies both defaults, so this yields isPublic false and canModify true, not the
     * false passed for canModify.
     */
    public PrivacyStatus() {
        this(false, false, 3, null);
    }
}
