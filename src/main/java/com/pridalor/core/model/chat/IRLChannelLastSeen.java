/*
 * Parcelable value holding a channel id, a user id and a timestamp, with equals, hashCode and
 * toString over all three fields. writeToParcel writes channelId, then userId, then timestamp, and
 * LastSeenCreator reads them back in the same order, so both sides must change together. Only
 * channelId is null-checked, since the two longs cannot be null.
 */
package com.pridalor.core.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class IRLChannelLastSeen implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<IRLChannelLastSeen> CREATOR = new LastSeenCreator();
    private final String channelId;
    private final long timestamp;
    private long userId;

    public IRLChannelLastSeen(String channelId, long userId, long timestamp) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        this.channelId = channelId;
        this.userId = userId;
        this.timestamp = timestamp;
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final long getUserId() {
        return this.userId;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.channelId);
        out.writeLong(this.userId);
        out.writeLong(this.timestamp);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IRLChannelLastSeen)) {
            return false;
        }
        IRLChannelLastSeen seen = (IRLChannelLastSeen) obj;
        return Intrinsics.areEqual(this.channelId, seen.channelId) && this.userId == seen.userId && this.timestamp == seen.timestamp;
    }

    @Override
    public int hashCode() {
        // Folds the three field hashes with multiplier 31, so equal objects hash equally and int
        // overflow wraps. For example, field hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        return (((this.channelId.hashCode() * 31) + Long.hashCode(this.userId)) * 31) + Long.hashCode(this.timestamp);
    }

    @Override
    public String toString() {
        return "IRLChannelLastSeen(channelId=" + this.channelId + ", userId=" + this.userId + ", timestamp=" + this.timestamp + ")";
    }

    public static final class LastSeenCreator implements Parcelable.Creator<IRLChannelLastSeen> {
        @Override // android.os.Parcelable.Creator
        public final IRLChannelLastSeen createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the first readLong yields userId and the
            // second yields timestamp, which matches the write order.
            return new IRLChannelLastSeen(parcel.readString(), parcel.readLong(), parcel.readLong());
        }

        @Override // android.os.Parcelable.Creator
        public final IRLChannelLastSeen[] newArray(int size) {
            return new IRLChannelLastSeen[size];
        }
    }
}
