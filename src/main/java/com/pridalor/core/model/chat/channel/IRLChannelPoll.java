/*
 * Immutable value holding a channel id, a poll key and an integer index, with value equality over
 * all three fields and the ability to be written to and restored from an Android Parcel.
 * writeToParcel and PollCreator.createFromParcel must keep the same field order (string, string,
 * int), or reading back mixes up the fields.
 */
package com.pridalor.core.model.chat.channel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IRLChannelPoll implements Parcelable {
    public static final Parcelable.Creator<IRLChannelPoll> CREATOR = new PollCreator();
    private final String channelId;
    private final int index;
    private final String pollKey;

    public IRLChannelPoll(String channelId, String pollKey, int index) {
        // Both strings are rejected when null, which lets hashCode call their hashCode without
        // null checks; index has no range check.
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intrinsics.checkNotNullParameter(pollKey, "pollKey");
        this.channelId = channelId;
        this.pollKey = pollKey;
        this.index = index;
    }

    // Default-argument constructor: mask bit 4 makes index 0.
    public IRLChannelPoll(String str, String str2, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 4 is clear, the passed index is kept, so a mask of 0 behaves like the main
        // constructor.
        this(str, str2, (i2 & 4) != 0 ? 0 : i);
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getPollKey() {
        return this.pollKey;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IRLChannelPoll)) {
            return false;
        }
        IRLChannelPoll poll = (IRLChannelPoll) other;
        if (!Intrinsics.areEqual(this.channelId, poll.channelId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pollKey, poll.pollKey)) {
            return false;
        }
        return this.index == poll.index;
    }

    public int hashCode() {
        // Example: channelId "a" (hash 97), pollKey "b" (hash 98) and index 2 give (97*31+98)*31+2
        // = 96257; large values wrap around in int arithmetic.
        return (this.channelId.hashCode() * 31 + this.pollKey.hashCode()) * 31 + this.index;
    }

    public String toString() {
        return "IRLChannelPoll(channelId=" + this.channelId + ", pollKey=" + this.pollKey + ", index=" + this.index + ")";
    }

    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.channelId);
        out.writeString(this.pollKey);
        out.writeInt(this.index);
    }

    public static final class PollCreator implements Parcelable.Creator<IRLChannelPoll> {
        public final IRLChannelPoll createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in the exact order writeToParcel wrote, so the first string becomes channelId
            // and the second becomes pollKey.
            return new IRLChannelPoll(parcel.readString(), parcel.readString(), parcel.readInt());
        }

        public final IRLChannelPoll[] newArray(int i) {
            return new IRLChannelPoll[i];
        }
    }
}
