/*
 * Represents a chat channel as a data item that can be sent through an Android Parcel. It can be
 * built directly or through Companion.fromChannel, which copies the channel's fields and adds the
 * loading flag and latest sender given by the caller. channelType is stored as a plain int and
 * tested by the is-channel checks, and those checks decide which typed id getter returns objectId.
 * writeToParcel and the nested creator must keep the same field order, including the presence flag
 * written before the optional latestSender.
 */
package com.pridalor.core.model.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridalor.core.model.chat.channel.IRLChatChannel;

import app.social.DataItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A chat channel row. channelType decides how objectId is interpreted: 1 means group, 2 means
 * direct and 0 means the type-zero kind.
 */
public final class ChatChannelItem extends DataItem implements Parcelable {

    public static final ChatChannelItemFactory Companion = new ChatChannelItemFactory(null);

    public static final Parcelable.Creator<ChatChannelItem> CREATOR = new ChatChannelItemCreator();

    private final String channelId;
    private final int channelType;
    private final boolean didLoadEntireChat;

    private final String firstChatKey;
    private final long objectId;

    /**
     * This is the only non-final field, and it still feeds equals and hashCode, so a changed value
     * changes both results.
     */
    private String latestSeenPrimaryKey;

    /**
     * May be null; writeToParcel marks whether it is present with an extra int written before the
     * value.
     */
    private final Long latestSender;

    private final String threadId;

    /**
     * Only channelId is checked for null; the other references, including threadId and
     * latestSender, may be null.
     */
    public ChatChannelItem(String channelId, long objectId, int channelType, String threadId, String firstChatKey, String latestSeenPrimaryKey, boolean didLoadEntireChat, Long latestSender) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        this.channelId = channelId;
        this.objectId = objectId;
        this.channelType = channelType;
        this.threadId = threadId;
        this.firstChatKey = firstChatKey;
        this.latestSeenPrimaryKey = latestSeenPrimaryKey;
        this.didLoadEntireChat = didLoadEntireChat;
        this.latestSender = latestSender;
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final int getChannelType() {
        return this.channelType;
    }

    public final boolean getDidLoadEntireChat() {
        return this.didLoadEntireChat;
    }

    /**
     * Returns null unless channelType is 1. Any channelType outside 0, 1 and 2 makes all three
     * typed getters return null.
     */
    public final Long getGroupObjectId() {
        if (isGroupChannel()) {
            return Long.valueOf(this.objectId);
        }
        return null;
    }

    public final String getFirstChatKey() {
        return this.firstChatKey;
    }

    public final Long getDirectObjectId() {
        // Follows the same rule as getGroupObjectId but for channelType 2; the result is boxed, so
        // callers get null rather than a default id for other types.
        if (isDirectChannel()) {
            return Long.valueOf(this.objectId);
        }
        return null;
    }

    public final Long getTypeZeroObjectId() {
        // Returns objectId only when channelType is 0.
        if (isTypeZeroChannel()) {
            return Long.valueOf(this.objectId);
        }
        return null;
    }

    public final String getLatestSeenPrimaryKey() {
        return this.latestSeenPrimaryKey;
    }

    public final long getObjectId() {
        return this.objectId;
    }

    public final String getThreadId() {
        return this.threadId;
    }

    public final boolean isGroupChannel() {
        return this.channelType == 1;
    }

    public final boolean isDirectChannel() {
        return this.channelType == 2;
    }

    public final boolean isTypeZeroChannel() {
        return this.channelType == 0;
    }

    public final boolean hasThreadId() {
        // Only a null threadId returns false; an empty string still counts as present.
        return this.threadId != null;
    }

    public static final class ChatChannelItemFactory {
        private ChatChannelItemFactory() {
        }

        public final ChatChannelItem fromChannel(IRLChatChannel it, boolean didLoadEntireChat, Long latestSender) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The first six arguments come from the channel and the last two from the caller, in
            // the same order as the main constructor's parameters.
            return new ChatChannelItem(it.getChannelId(), it.getObjectId(), it.getChannelType(), it.getThreadId(), it.getFirstChatKey(), it.getLatestSeenPrimaryKey(), didLoadEntireChat, latestSender);
        }

        public ChatChannelItemFactory(DefaultConstructorMarker marker) {
            this();
        }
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
        if (!(obj instanceof ChatChannelItem)) {
            return false;
        }
        ChatChannelItem chatChannelItem = (ChatChannelItem) obj;
        // Every field is compared, and Intrinsics.areEqual treats two nulls as equal, so two items
        // that both lack a threadId or a latestSender can still be equal.
        if (!Intrinsics.areEqual(this.channelId, chatChannelItem.channelId) || this.objectId != chatChannelItem.objectId || this.channelType != chatChannelItem.channelType || !Intrinsics.areEqual(this.threadId, chatChannelItem.threadId) || !Intrinsics.areEqual(this.firstChatKey, chatChannelItem.firstChatKey) || !Intrinsics.areEqual(this.latestSeenPrimaryKey, chatChannelItem.latestSeenPrimaryKey) || this.didLoadEntireChat != chatChannelItem.didLoadEntireChat || !Intrinsics.areEqual(this.latestSender, chatChannelItem.latestSender)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = ((((((this.channelId.hashCode() * 31) + Long.hashCode(this.objectId)) * 31) + this.channelType) * 31) + (this.threadId == null ? 0 : this.threadId.hashCode())) * 31;
        String chatKey = this.firstChatKey;
        int hashCode2 = (hashCode + (chatKey == null ? 0 : chatKey.hashCode())) * 31;
        String seenKey = this.latestSeenPrimaryKey;
        // didLoadEntireChat adds 1 or 0, and each null reference adds 0 before the next multiply
        // by 31, which matches how equals handles those fields.
        int hashCode3 = (((hashCode2 + (seenKey == null ? 0 : seenKey.hashCode())) * 31) + (this.didLoadEntireChat ? 1 : 0)) * 31;
        Long sender = this.latestSender;
        return hashCode3 + (sender != null ? sender.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ChatChannelItem(channelId=" + this.channelId + ", objectId=" + this.objectId + ", channelType=" + this.channelType + ", threadId=" + this.threadId + ", firstChatKey=" + this.firstChatKey + ", latestSeenPrimaryKey=" + this.latestSeenPrimaryKey + ", didLoadEntireChat=" + this.didLoadEntireChat + ", latestSender=" + this.latestSender + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.channelId);
        out.writeLong(this.objectId);
        out.writeInt(this.channelType);
        out.writeString(this.threadId);
        out.writeString(this.firstChatKey);
        out.writeString(this.latestSeenPrimaryKey);
        // The boolean is written as an int, 1 for true and 0 for false, and the reader turns it
        // back by testing for non-zero.
        out.writeInt(this.didLoadEntireChat ? 1 : 0);
        Long sender = this.latestSender;
        // A null sender writes only the flag 0, while a sender of 42 writes 1 then 42, so the
        // reader must check the flag before reading a long.
        if (sender == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(sender.longValue());
        }
    }

    public static final class ChatChannelItemCreator implements Parcelable.Creator<ChatChannelItem> {
        @Override
        public final ChatChannelItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the reads follow the write order; the last
            // argument reads the presence flag and reads a long only when the flag is non-zero.
            return new ChatChannelItem(parcel.readString(), parcel.readLong(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()));
        }

        @Override
        public final ChatChannelItem[] newArray(int size) {
            return new ChatChannelItem[size];
        }
    }
}
