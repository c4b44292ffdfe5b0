/*
 * Parcelable value holding a channel id, a user id and a message text, with equals, hashCode and
 * toString over all three fields. Both strings must be non-null. writeToParcel writes channelId,
 * then userId, then message, and MessageDraftCreator reads them back in the same order.
 */
package com.pridalor.core.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class MessageDraft implements Parcelable {
    /**
     * Android finds this static CREATOR by name when rebuilding a MessageDraft from a Parcel.
     */
    public static final Parcelable.Creator<MessageDraft> CREATOR = new MessageDraftCreator();
    private final String channelId;
    private final String message;
    private final long userId;

    /**
     * A null channelId or message throws here, and this check also runs for instances rebuilt from
     * a Parcel.
     */
    public MessageDraft(String channelId, long userId, String message) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intrinsics.checkNotNullParameter(message, "message");
        this.channelId = channelId;
        this.userId = userId;
        this.message = message;
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final String getMessage() {
        return this.message;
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
        out.writeString(this.message);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageDraft)) {
            return false;
        }
        MessageDraft messageDraft = (MessageDraft) obj;
        return Intrinsics.areEqual(this.channelId, messageDraft.channelId) && this.userId == messageDraft.userId && Intrinsics.areEqual(this.message, messageDraft.message);
    }

    @Override
    public int hashCode() {
        // Folds the field hashes with multiplier 31, and overflow wraps around. For field hashes
        // 1, 2 and 3 the result is (1*31+2)*31+3 = 1026.
        return (((this.channelId.hashCode() * 31) + Long.hashCode(this.userId)) * 31) + this.message.hashCode();
    }

    @Override
    public String toString() {
        return "MessageDraft(channelId=" + this.channelId + ", userId=" + this.userId + ", message=" + this.message + ")";
    }

    public static final class MessageDraftCreator implements Parcelable.Creator<MessageDraft> {
        @Override // android.os.Parcelable.Creator
        public final MessageDraft createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Left-to-right evaluation reads channelId, then userId, then message, which matches
            // writeToParcel. Reordering either side misaligns the fields.
            return new MessageDraft(parcel.readString(), parcel.readLong(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final MessageDraft[] newArray(int size) {
            return new MessageDraft[size];
        }
    }
}
