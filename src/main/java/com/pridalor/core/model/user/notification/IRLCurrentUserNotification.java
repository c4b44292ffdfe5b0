/*
 * Immutable value pairing a user id with a notification id, passed between Android components as a
 * Parcelable. The creator rebuilds an instance by reading a long and then a string, which is the
 * order writeToParcel writes them, so those two methods must change together. Equality and hash
 * use both fields.
 */
package com.pridalor.core.model.user.notification;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class IRLCurrentUserNotification implements Parcelable {

    public static final Parcelable.Creator<IRLCurrentUserNotification> CREATOR = new IRLCurrentUserNotificationCreator();
    private final long userId;
    private final String notificationId;

    public static final class IRLCurrentUserNotificationCreator implements Parcelable.Creator<IRLCurrentUserNotification> {
        @Override
        public IRLCurrentUserNotification createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads fields in the order writeToParcel wrote them, long user id first and then the
            // string. A null string read back is rejected by the constructor's null check.
            return new IRLCurrentUserNotification(parcel.readLong(), parcel.readString());
        }

        @Override
        public IRLCurrentUserNotification[] newArray(int size) {
            return new IRLCurrentUserNotification[size];
        }
    }

    public IRLCurrentUserNotification(long userId, String notificationId) {
        // Rejects a null notification id through the Kotlin runtime check, which lets hashCode
        // call notificationId.hashCode() without a null guard.
        Intrinsics.checkNotNullParameter(notificationId, "notificationId");
        this.userId = userId;
        this.notificationId = notificationId;
    }

    public final String getNotificationId() {
        return this.notificationId;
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
        if (!(obj instanceof IRLCurrentUserNotification)) {
            return false;
        }
        IRLCurrentUserNotification iRLCurrentUserNotification = (IRLCurrentUserNotification) obj;
        if (this.userId != iRLCurrentUserNotification.userId) {
            return false;
        }
        return Intrinsics.areEqual(this.notificationId, iRLCurrentUserNotification.notificationId);
    }

    @Override
    public int hashCode() {
        // Combines both fields with multiplier 31, consistent with equals. For example, userId 1
        // hashes to 1, giving 31 plus the id string's hash.
        return (Long.hashCode(this.userId) * 31) + this.notificationId.hashCode();
    }

    @Override
    public String toString() {
        long userId = this.userId;
        String notificationId = this.notificationId;
        return "IRLCurrentUserNotification(userId=" + userId + ", notificationId=" + notificationId + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Write order must stay long then string to match createFromParcel.
        parcel.writeLong(this.userId);
        parcel.writeString(this.notificationId);
    }
}
