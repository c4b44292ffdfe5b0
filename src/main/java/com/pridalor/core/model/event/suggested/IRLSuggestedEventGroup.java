/*
 * Holds one pairing of a suggested-event id string with a group id as an immutable value that
 * Android can pass in a Parcel. writeToParcel writes the string and then the long, and
 * ParcelCreator.createFromParcel reads them back in that same order through the constructor, so
 * the two sides must stay in step. equals, hashCode and toString all use both fields.
 */
package com.pridalor.core.model.event.suggested;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class IRLSuggestedEventGroup implements Parcelable {

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<IRLSuggestedEventGroup> CREATOR = new ParcelCreator();

    private final String suggestedEventId;
    private final long groupId;

    public IRLSuggestedEventGroup(String suggestedEventId, long groupId) {
        // Rejects a null id up front, including a null read back from a Parcel, so hashCode can
        // call suggestedEventId.hashCode() without its own null check.
        Intrinsics.checkNotNullParameter(suggestedEventId, "suggestedEventId");
        this.suggestedEventId = suggestedEventId;
        this.groupId = groupId;
    }

    public final long getGroupId() {
        return this.groupId;
    }

    public final String getSuggestedEventId() {
        return this.suggestedEventId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IRLSuggestedEventGroup)) {
            return false;
        }
        IRLSuggestedEventGroup other = (IRLSuggestedEventGroup) obj;
        if (Intrinsics.areEqual(this.suggestedEventId, other.suggestedEventId)) {
            return this.groupId == other.groupId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: id "a" (hash 97) with groupId 5 gives 97 * 31 + 5 = 3012.
        return (this.suggestedEventId.hashCode() * 31) + Long.hashCode(this.groupId);
    }

    @Override
    public String toString() {
        return "IRLSuggestedEventGroup(suggestedEventId=" + this.suggestedEventId + ", groupId=" + this.groupId + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.suggestedEventId);
        out.writeLong(this.groupId);
    }

    public static final class ParcelCreator implements Parcelable.Creator<IRLSuggestedEventGroup> {
        @Override
        public final IRLSuggestedEventGroup createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new IRLSuggestedEventGroup(parcel.readString(), parcel.readLong());
        }

        @Override
        public final IRLSuggestedEventGroup[] newArray(int size) {
            return new IRLSuggestedEventGroup[size];
        }
    }
}
