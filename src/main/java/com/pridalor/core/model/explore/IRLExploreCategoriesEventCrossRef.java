/*
 * Records an event's place in a category list as a string id, an event id and an int index, and
 * all three decide equality and the hash. Instances cross component boundaries as Parcels, written
 * as string, long, int and rebuilt in that same order by ParcelCreator, so a change to one side
 * needs the same change to the other.
 */
package com.pridalor.core.model.explore;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class IRLExploreCategoriesEventCrossRef implements Parcelable {

    private final String id;
    private final long eventId;
    private int index;

    public static final Parcelable.Creator<IRLExploreCategoriesEventCrossRef> CREATOR = new ParcelCreator();

    public IRLExploreCategoriesEventCrossRef(String id, long eventId, int index) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.eventId = eventId;
        this.index = index;
    }

    public final long getEventId() {
        return this.eventId;
    }

    public final String getId() {
        return this.id;
    }

    public final int getIndex() {
        return this.index;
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
        if (!(obj instanceof IRLExploreCategoriesEventCrossRef)) {
            return false;
        }
        IRLExploreCategoriesEventCrossRef other = (IRLExploreCategoriesEventCrossRef) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (this.eventId != other.eventId) {
            return false;
        }
        // Index takes part in equality, so the same id and event at two positions count as two
        // distinct entries.
        return this.index == other.index;
    }

    @Override
    public int hashCode() {
        // Example: id "a" (97), eventId 2 and index 1 give (97 * 31 + 2) * 31 + 1 = 93280.
        return (((this.id.hashCode() * 31) + Long.hashCode(this.eventId)) * 31) + this.index;
    }

    @Override
    public String toString() {
        return "IRLExploreCategoriesEventCrossRef(id=" + this.id + ", eventId=" + this.eventId + ", index=" + this.index + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeLong(this.eventId);
        out.writeInt(this.index);
    }

    public static final class ParcelCreator implements Parcelable.Creator<IRLExploreCategoriesEventCrossRef> {
        @Override
        public final IRLExploreCategoriesEventCrossRef createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in write order (string, long, int); a null string from the Parcel is refused
            // by the constructor's check.
            return new IRLExploreCategoriesEventCrossRef(parcel.readString(), parcel.readLong(), parcel.readInt());
        }

        @Override
        public final IRLExploreCategoriesEventCrossRef[] newArray(int size) {
            return new IRLExploreCategoriesEventCrossRef[size];
        }
    }
}
