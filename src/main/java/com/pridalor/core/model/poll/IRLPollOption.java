/*
 * Holds one poll option with its title, vote count, whether the user voted and the raw userIds
 * string, and moves it between Android components as a Parcelable. writeToParcel and
 * ParcelCreator.createFromParcel must keep the same field order, with userId written as a presence
 * flag followed by its value only when set. The mask constructor replaces timestamp and userId
 * with 0 and null when their bits are set. Keys, title, timestamp and userId have setters, while
 * votesCount, didUserVoted and userIds are fixed at construction; equals is not overridden, so
 * instances compare by identity.
 */
package com.pridalor.core.model.poll;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class IRLPollOption implements Parcelable {
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<IRLPollOption> CREATOR = new ParcelCreator();
    /**
     * Matches the name of the optionKey field.
     */
    public static final String FIELD_OPTION_KEY = "optionKey";
    private final boolean didUserVoted;
    private String optionKey;
    private String pollKey;
    private long timestamp;
    private String title;
    private Long userId;
    private final String userIds;
    private final int votesCount;

    public static final class ParcelCreator implements Parcelable.Creator<IRLPollOption> {
        public IRLPollOption createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates these arguments left to right, so the reads run in exactly the order
            // writeToParcel wrote them; a null from readString for a non-null parameter makes the
            // constructor throw.
            return new IRLPollOption(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt() != 0, parcel.readString(), parcel.readLong(), parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()));
        }

        public IRLPollOption[] newArray(int size) {
            return new IRLPollOption[size];
        }
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setOptionKey(String optionKey) {
        Intrinsics.checkNotNullParameter(optionKey, "<set-?>");
        this.optionKey = optionKey;
    }

    public final void setPollKey(String pollKey) {
        Intrinsics.checkNotNullParameter(pollKey, "<set-?>");
        this.pollKey = pollKey;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setUserId(Long userId) {
        this.userId = userId;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Rejects a null optionKey, pollKey, title or userIds; only userId may be null.
     */
    public IRLPollOption(String optionKey, String pollKey, String title, int votesCount, boolean didUserVoted, String userIds, long timestamp, Long userId) {
        Intrinsics.checkNotNullParameter(optionKey, "optionKey");
        Intrinsics.checkNotNullParameter(pollKey, "pollKey");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(userIds, "userIds");
        this.optionKey = optionKey;
        this.pollKey = pollKey;
        this.title = title;
        this.votesCount = votesCount;
        this.didUserVoted = didUserVoted;
        this.userIds = userIds;
        this.timestamp = timestamp;
        this.userId = userId;
    }

    public final boolean getDidUserVoted() {
        return this.didUserVoted;
    }

    public final String getOptionKey() {
        return this.optionKey;
    }

    public final String getPollKey() {
        return this.pollKey;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUserIds() {
        return this.userIds;
    }

    public final int getVotesCount() {
        return this.votesCount;
    }

    public final Long getUserId() {
        return this.userId;
    }

    // Default-argument constructor: bits of mask select defaults for timestamp and userId
    public IRLPollOption(String optionKey, String pollKey, String title, int votesCount, boolean didUserVoted, String userIds, long timestamp, Long userId, int mask, DefaultConstructorMarker marker) {
        // Bit 64 is the seventh parameter, timestamp, and bit 128 the eighth, userId; for example
        // mask 192 gives timestamp 0 and userId null, whatever values were passed.
        this(optionKey, pollKey, title, votesCount, didUserVoted, userIds, (mask & 64) != 0 ? 0 : timestamp, (mask & 128) != 0 ? null : userId);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.optionKey);
        parcel.writeString(this.pollKey);
        parcel.writeString(this.title);
        parcel.writeInt(this.votesCount);
        parcel.writeInt(this.didUserVoted ? 1 : 0);
        parcel.writeString(this.userIds);
        parcel.writeLong(this.timestamp);
        // A null Long cannot be written as a long, so a 0 or 1 flag goes first and
        // createFromParcel reads the long only after a non-zero flag.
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
