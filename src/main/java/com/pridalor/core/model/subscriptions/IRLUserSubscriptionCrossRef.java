/*
 * Immutable Parcelable pairing a user id with a subscription name, so the pair can move between
 * Android components and be compared by value. writeToParcel writes the id and then the name, and
 * CrossRefCreator reads them back in that same order. The Android runtime finds CrossRefCreator
 * through the public static CREATOR field when it rebuilds an instance from a parcel. equals and
 * hashCode both use the two fields, so instances behave as value keys in sets and maps.
 */
package com.pridalor.core.model.subscriptions;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class IRLUserSubscriptionCrossRef implements Parcelable {
    private final long userId;

    private final String subscriptionName;

    public IRLUserSubscriptionCrossRef(long userId, String subscriptionName) {
        // A null name throws here, so a parcel whose string reads back as null also fails inside
        // createFromParcel.
        Intrinsics.checkNotNullParameter(subscriptionName, "subscriptionName");
        this.userId = userId;
        this.subscriptionName = subscriptionName;
    }

    public final String getSubscriptionName() {
        return this.subscriptionName;
    }

    public final long getUserId() {
        return this.userId;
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
        if (!(obj instanceof IRLUserSubscriptionCrossRef)) {
            return false;
        }
        IRLUserSubscriptionCrossRef iRLUserSubscriptionCrossRef = (IRLUserSubscriptionCrossRef) obj;
        // The cheap long comparison runs first; the name is compared only when the ids match.
        if (this.userId != iRLUserSubscriptionCrossRef.userId) {
            return false;
        }
        return Intrinsics.areEqual(this.subscriptionName, iRLUserSubscriptionCrossRef.subscriptionName);
    }

    @Override
    public int hashCode() {
        // Example: userId 1 and name "a" give 1 * 31 + 97 = 128.
        return (Long.hashCode(this.userId) * 31) + this.subscriptionName.hashCode();
    }

    @Override
    public String toString() {
        return "IRLUserSubscriptionCrossRef(userId=" + this.userId + ", subscriptionName=" + this.subscriptionName + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.userId);
        // The id must precede the name because createFromParcel reads a long first; changing the
        // order on one side alone misreads the parcel.
        out.writeString(this.subscriptionName);
    }

    public static final class CrossRefCreator implements Parcelable.Creator<IRLUserSubscriptionCrossRef> {

        @Override
        public final IRLUserSubscriptionCrossRef createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new IRLUserSubscriptionCrossRef(parcel.readLong(), parcel.readString());
        }

        @Override
        public final IRLUserSubscriptionCrossRef[] newArray(int i) {
            return new IRLUserSubscriptionCrossRef[i];
        }
    }

    public static final Parcelable.Creator<IRLUserSubscriptionCrossRef> CREATOR = new CrossRefCreator();
}
