/*
 * Identifier made of a numeric id and an optional string key. Equality, hashing and toString all
 * use both parts. It travels through a Parcel as a long followed by a string. The no-argument
 * constructor gives id 0 with an empty key by going through the default-argument constructor.
 */
package com.pridalor.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EntityId implements Parcelable {
    public static final Parcelable.Creator<EntityId> CREATOR = new EntityIdCreator();
    private final long id;
    private final String key;

    public static final class EntityIdCreator implements Parcelable.Creator<EntityId> {
        public EntityIdCreator() {
        }

        @Override
        public final EntityId createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in write order, the long id first, then the key, which may come back null.
            return new EntityId(parcel.readLong(), parcel.readString());
        }

        @Override
        public final EntityId[] newArray(int size) {
            return new EntityId[size];
        }
    }

    public EntityId() {
        // Mask 3 sets both bits, so both defaults apply: id 0 and an empty key instead of null.
        this(0, (String) null, 3, (DefaultConstructorMarker) null);
    }

    public EntityId(long id, String key) {
        this.id = id;
        this.key = key;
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
        if (!(obj instanceof EntityId)) {
            return false;
        }
        EntityId entityId = (EntityId) obj;
        if (this.id != entityId.id) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.key, (Object) entityId.key)) {
            return false;
        }
        return true;
    }

    public final long getId() {
        return this.id;
    }

    @Override
    public int hashCode() {
        int idHash = Long.hashCode(this.id) * 31;
        String str = this.key;
        // A null key adds 0, the same as an empty key, whose String hash is also 0; equals still
        // tells the two apart.
        return idHash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        return "EntityId(id=" + this.id + ", key=" + this.key + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.id);
        parcel.writeString(this.key);
    }

    public EntityId(long id, String key, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Each mask bit swaps one argument for its default. Bit value 1 gives id 0 and bit value 2
        // gives key ""; for example, mask 2 keeps the passed id and drops the passed key.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : key);
    }
}
