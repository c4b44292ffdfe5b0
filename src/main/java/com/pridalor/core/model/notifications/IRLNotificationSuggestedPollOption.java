/*
 * Holds a notification id together with a suggested poll option text as an immutable parcelable
 * value. Both strings are required and take part in equals and hashCode. writeToParcel and
 * PollOptionCreator carry them through a Parcel id first, then pollOption.
 */
package com.pridalor.core.model.notifications;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IRLNotificationSuggestedPollOption implements Parcelable {
    private final String notificationId;
    private final String pollOption;

    /**
     * Throws if either argument is null, so every instance carries two non-null strings.
     */
    public IRLNotificationSuggestedPollOption(String notificationId, String pollOption) {
        Intrinsics.checkNotNullParameter(notificationId, "notificationId");
        Intrinsics.checkNotNullParameter(pollOption, "pollOption");
        this.notificationId = notificationId;
        this.pollOption = pollOption;
    }

    public final String getNotificationId() {
        return this.notificationId;
    }

    public final String getPollOption() {
        return this.pollOption;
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
        if (!(other instanceof IRLNotificationSuggestedPollOption)) {
            // Any other type, including null, is unequal; matching instances need both the id and
            // the option text to be equal.
            return false;
        }
        IRLNotificationSuggestedPollOption iRLNotificationSuggestedPollOption = (IRLNotificationSuggestedPollOption) other;
        if (!Intrinsics.areEqual(this.notificationId, iRLNotificationSuggestedPollOption.notificationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pollOption, iRLNotificationSuggestedPollOption.pollOption)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, an id hash of 2 and an option hash of 5 give 2 * 31 + 5 = 67; large hashes
        // wrap on int overflow.
        return (this.notificationId.hashCode() * 31) + this.pollOption.hashCode();
    }

    @Override
    public String toString() {
        return "IRLNotificationSuggestedPollOption(notificationId=" + this.notificationId + ", pollOption=" + this.pollOption + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // createFromParcel relies on this write order, so adding a field means changing both
        // places together.
        out.writeString(this.notificationId);
        out.writeString(this.pollOption);
    }

    public static final Companion Companion = new Companion(null);

    public static final Parcelable.Creator<IRLNotificationSuggestedPollOption> CREATOR = new PollOptionCreator();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class PollOptionCreator implements Parcelable.Creator<IRLNotificationSuggestedPollOption> {
        @Override
        public final IRLNotificationSuggestedPollOption createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the id and then the option; a null string from the parcel fails the
            // constructor's check instead of creating a half-filled instance.
            return new IRLNotificationSuggestedPollOption(parcel.readString(), parcel.readString());
        }

        @Override
        public final IRLNotificationSuggestedPollOption[] newArray(int i) {
            return new IRLNotificationSuggestedPollOption[i];
        }
    }
}
