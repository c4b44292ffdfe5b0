/*
 * Holds a notification id together with one associated text, boldedString, as an immutable
 * parcelable value. Both fields are required, and equality and hashing use both. writeToParcel and
 * IRLNotificationBoldedCreator move the two fields across a Parcel in the same order, id first.
 */
package com.pridalor.core.model.notifications;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IRLNotificationBolded implements Parcelable {
    private final String boldedString;
    private final String notificationId;

    /**
     * Both arguments throw if null, so neither getter ever returns null.
     */
    public IRLNotificationBolded(String notificationId, String boldedString) {
        Intrinsics.checkNotNullParameter(notificationId, "notificationId");
        Intrinsics.checkNotNullParameter(boldedString, "boldedString");
        this.notificationId = notificationId;
        this.boldedString = boldedString;
    }

    public final String getBoldedString() {
        return this.boldedString;
    }

    public final String getNotificationId() {
        return this.notificationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IRLNotificationBolded)) {
            return false;
        }
        IRLNotificationBolded iRLNotificationBolded = (IRLNotificationBolded) other;
        if (!Intrinsics.areEqual(this.notificationId, iRLNotificationBolded.notificationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.boldedString, iRLNotificationBolded.boldedString)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two as 31 times the id hash plus the text hash; both fields are non-null,
        // so no null guard is needed.
        return (this.notificationId.hashCode() * 31) + this.boldedString.hashCode();
    }

    @Override
    public String toString() {
        return "IRLNotificationBolded(notificationId=" + this.notificationId + ", boldedString=" + this.boldedString + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The id goes first and the text second; createFromParcel must read them back in that same
        // order.
        out.writeString(this.notificationId);
        out.writeString(this.boldedString);
    }

    public static final Companion Companion = new Companion(null);

    public static final Parcelable.Creator<IRLNotificationBolded> CREATOR = new IRLNotificationBoldedCreator();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class IRLNotificationBoldedCreator implements Parcelable.Creator<IRLNotificationBolded> {
        @Override
        public final IRLNotificationBolded createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A null string read from the parcel reaches the constructor and makes it throw rather
            // than build a partial object.
            return new IRLNotificationBolded(parcel.readString(), parcel.readString());
        }

        @Override
        public final IRLNotificationBolded[] newArray(int i) {
            // Returns an array of the requested size whose slots are all null.
            return new IRLNotificationBolded[i];
        }
    }
}
