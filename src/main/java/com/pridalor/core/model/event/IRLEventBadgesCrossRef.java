/*
 * Immutable pair linking an event id to a badge string, with value equality over both fields and
 * Parcelable support. The parcel layout is a long followed by a string, written by writeToParcel
 * and read back in the same order by BadgesCrossRefCreator.
 */
package com.pridalor.core.model.event;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IRLEventBadgesCrossRef implements Parcelable {
    public static final Parcelable.Creator<IRLEventBadgesCrossRef> CREATOR = new BadgesCrossRefCreator();
    public static final CrossRefCompanion companion = new CrossRefCompanion(null);
    private final String badge;
    private final long eventId;

    public static final class BadgesCrossRefCreator implements Parcelable.Creator<IRLEventBadgesCrossRef> {
        public final IRLEventBadgesCrossRef createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Argument order follows the parcel layout: the long eventId first, then the badge
            // string.
            return new IRLEventBadgesCrossRef(parcel.readLong(), parcel.readString());
        }

        public final IRLEventBadgesCrossRef[] newArray(int i) {
            return new IRLEventBadgesCrossRef[i];
        }
    }

    public static final class CrossRefCompanion {
        private CrossRefCompanion() {
        }

        public CrossRefCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public IRLEventBadgesCrossRef(long eventId, String badge) {
        // badge must be non-null, which lets hashCode use it directly; any long eventId is
        // accepted, including zero or negative.
        Intrinsics.checkNotNullParameter(badge, "badge");
        this.eventId = eventId;
        this.badge = badge;
    }

    public final String getBadge() {
        return this.badge;
    }

    public final long getEventId() {
        return this.eventId;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Two refs are equal only when both eventId and badge content match, which keeps equals
     * consistent with hashCode.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IRLEventBadgesCrossRef)) {
            return false;
        }
        IRLEventBadgesCrossRef ref = (IRLEventBadgesCrossRef) other;
        if (this.eventId != ref.eventId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.badge, ref.badge)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits together with XOR; for example, eventId 5
        // and badge "x" (hash 120) give 5*31+120 = 275.
        return Long.hashCode(this.eventId) * 31 + this.badge.hashCode();
    }

    public String toString() {
        return "IRLEventBadgesCrossRef(eventId=" + this.eventId + ", badge=" + this.badge + ")";
    }

    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.eventId);
        out.writeString(this.badge);
    }
}
