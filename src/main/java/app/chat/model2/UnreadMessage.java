/*
 * Immutable record of one unread chat message, identified by its message key, primary key and
 * channel id together with a numeric timestamp. All three strings must be non-null, and instances
 * compare and hash by all four fields.
 */
package app.chat.model2;

import kotlin.jvm.internal.Intrinsics;

public final class UnreadMessage {
    private final String messageKey;
    private final String primaryKey;
    private final String channelId;
    private final double timestamp;

    public UnreadMessage(String messageKey, String primaryKey, String channelId, double timestamp) {
        Intrinsics.checkNotNullParameter(messageKey, "messageKey");
        Intrinsics.checkNotNullParameter(primaryKey, "primaryKey");
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        this.messageKey = messageKey;
        this.primaryKey = primaryKey;
        this.channelId = channelId;
        this.timestamp = timestamp;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnreadMessage)) {
            return false;
        }
        UnreadMessage unreadMessage = (UnreadMessage) other;
        // The timestamp is compared with Double.compare, so NaN equals NaN and 0.0 differs from
        // -0.0. This matches the Double.hashCode used in hashCode, keeping equal instances on
        // equal hashes.
        return Intrinsics.areEqual(this.messageKey, unreadMessage.messageKey) && Intrinsics.areEqual(this.primaryKey, unreadMessage.primaryKey) && Intrinsics.areEqual(this.channelId, unreadMessage.channelId) && Double.compare(this.timestamp, unreadMessage.timestamp) == 0;
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final String getMessageKey() {
        return this.messageKey;
    }

    public final String getPrimaryKey() {
        return this.primaryKey;
    }

    public final double getTimestamp() {
        return this.timestamp;
    }

    public int hashCode() {
        return (((((this.messageKey.hashCode() * 31) + this.primaryKey.hashCode()) * 31) + this.channelId.hashCode()) * 31) + Double.hashCode(this.timestamp);
    }

    public String toString() {
        return "IRLUnreadMessage(messageKey=" + this.messageKey + ", primaryKey=" + this.primaryKey + ", channelId=" + this.channelId + ", timestamp=" + this.timestamp + ')';
    }
}
