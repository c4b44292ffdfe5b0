/*
 * Holds one recorded vote linking a voteKey to the option and poll it targets, with a timestamp
 * and an optional userId, and carries it across Android components as an immutable Parcelable.
 * writeToParcel and createFromParcel share one field order, ending in a presence flag for userId.
 */
package com.pridalor.core.model.poll;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class IRLPollVote implements Parcelable {
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<IRLPollVote> CREATOR = new ParcelCreator();
    /**
     * Matches the name of the voteKey field.
     */
    public static final String FIELD_VOTE_KEY = "voteKey";
    private final String optionKey;
    private final String pollKey;
    private final long timestamp;
    private final Long userId;
    private final String voteKey;

    public static final class ParcelCreator implements Parcelable.Creator<IRLPollVote> {
        public IRLPollVote createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments evaluate left to right, so the readString calls return voteKey, optionKey
            // and pollKey in write order; the userId long is read only when the preceding flag is
            // non-zero.
            return new IRLPollVote(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()));
        }

        public IRLPollVote[] newArray(int size) {
            return new IRLPollVote[size];
        }
    }

    /**
     * A null voteKey, optionKey or pollKey makes this throw, including when a parcel yields null
     * strings.
     */
    public IRLPollVote(String voteKey, String optionKey, String pollKey, long timestamp, Long userId) {
        Intrinsics.checkNotNullParameter(voteKey, "voteKey");
        Intrinsics.checkNotNullParameter(optionKey, "optionKey");
        Intrinsics.checkNotNullParameter(pollKey, "pollKey");
        this.voteKey = voteKey;
        this.optionKey = optionKey;
        this.pollKey = pollKey;
        this.timestamp = timestamp;
        this.userId = userId;
    }

    public final String getOptionKey() {
        return this.optionKey;
    }

    public final String getPollKey() {
        return this.pollKey;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final Long getUserId() {
        return this.userId;
    }

    public final String getVoteKey() {
        return this.voteKey;
    }

    public int describeContents() {
        return 0;
    }

    // Default-argument constructor: bits of mask select defaults for timestamp and userId
    public IRLPollVote(String voteKey, String optionKey, String pollKey, long timestamp, Long userId, int mask, DefaultConstructorMarker marker) {
        // Bit 8 marks timestamp, the fourth parameter, and bit 16 userId, the fifth; mask 24
        // yields timestamp 0 and userId null.
        this(voteKey, optionKey, pollKey, (mask & 8) != 0 ? 0 : timestamp, (mask & 16) != 0 ? null : userId);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.voteKey);
        parcel.writeString(this.optionKey);
        parcel.writeString(this.pollKey);
        parcel.writeLong(this.timestamp);
        // Writes 0 alone for a missing userId, or 1 then the value, matching the flag check in
        // createFromParcel.
        Long userId = this.userId;
        if (userId == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeLong(userId.longValue());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
