/*
 * Holds an immutable set of attributes for one chat message's media or attachment. The id, type,
 * thumbnail, url and channelId must be non-null, while the size, duration, timestamp, user, key,
 * title and message type may be null. Instances compare and hash by all thirteen fields, and
 * toChatMessage copies the same values, in the same order, into the app.social.ChatMetadata type.
 */
package app.chat.model2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChatMetadata {
    private final String id;
    private final Integer height;
    private final Integer width;
    private final Double duration;
    private final String type;
    private final String thumbnail;
    private final String url;
    private final Double timeStamp;
    private final String channelId;
    private final Long userId;
    private final String messageKey;
    private final String title;
    private final String messageType;

    public static final Companion Companion = new Companion(null);

    /**
     * Rejects null for the five required parameters before any field is set, so a partly built
     * instance is never created; the eight other arguments are stored as given, nulls included.
     */
    public ChatMetadata(String id, Integer height, Integer width, Double duration, String type, String thumbnail, String url, Double timeStamp, String channelId, Long userId, String messageKey, String title, String messageType) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        this.id = id;
        this.height = height;
        this.width = width;
        this.duration = duration;
        this.type = type;
        this.thumbnail = thumbnail;
        this.url = url;
        this.timeStamp = timeStamp;
        this.channelId = channelId;
        this.userId = userId;
        this.messageKey = messageKey;
        this.title = title;
        this.messageType = messageType;
    }

    /**
     * Applies defaults chosen by bits of mask before delegating: bit 2048 replaces title with null
     * and bit 4096 replaces messageType with null, whatever was passed, and other bits and marker
     * are ignored. For example mask 6144 (2048 + 4096) nulls both values, while mask 0 keeps both.
     */
    public ChatMetadata(String id, Integer height, Integer width, Double duration, String type, String thumbnail, String url, Double timeStamp, String channelId, Long userId, String messageKey, String title, String messageType, int mask, DefaultConstructorMarker marker) {
        this(id, height, width, duration, type, thumbnail, url, timeStamp, channelId, userId, messageKey, (mask & 2048) != 0 ? null : title, (mask & 4096) != 0 ? null : messageType);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatMetadata)) {
            return false;
        }
        ChatMetadata chatMetadata = (ChatMetadata) other;
        // Compares all thirteen fields with null-tolerant equality; boxed numbers use their own
        // equals, so two Double NaN values match while 0.0 and -0.0 do not.
        return Intrinsics.areEqual(this.id, chatMetadata.id) && Intrinsics.areEqual((Object) this.height, (Object) chatMetadata.height) && Intrinsics.areEqual((Object) this.width, (Object) chatMetadata.width) && Intrinsics.areEqual((Object) this.duration, (Object) chatMetadata.duration) && Intrinsics.areEqual(this.type, chatMetadata.type) && Intrinsics.areEqual(this.thumbnail, chatMetadata.thumbnail) && Intrinsics.areEqual(this.url, chatMetadata.url) && Intrinsics.areEqual((Object) this.timeStamp, (Object) chatMetadata.timeStamp) && Intrinsics.areEqual(this.channelId, chatMetadata.channelId) && Intrinsics.areEqual(this.userId, chatMetadata.userId) && Intrinsics.areEqual(this.messageKey, chatMetadata.messageKey) && Intrinsics.areEqual(this.title, chatMetadata.title) && Intrinsics.areEqual(this.messageType, chatMetadata.messageType);
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final Double getDuration() {
        return this.duration;
    }

    public final Integer getHeight() {
        return this.height;
    }

    public final String getId() {
        return this.id;
    }

    public final String getMessageKey() {
        return this.messageKey;
    }

    public final String getMessageType() {
        return this.messageType;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final Double getTimeStamp() {
        return this.timeStamp;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }

    public final Long getUserId() {
        return this.userId;
    }

    public final Integer getWidth() {
        return this.width;
    }

    public int hashCode() {
        // Folds the same thirteen fields as equals in declaration order: each step adds the
        // field's hash (0 when null) and multiplies by 31, and the last field is added without
        // multiplying. Keep this list in step with equals when fields are added or removed.
        int result = this.id.hashCode() * 31;
        Integer height = this.height;
        result = (result + (height == null ? 0 : height.hashCode())) * 31;
        Integer width = this.width;
        result = (result + (width == null ? 0 : width.hashCode())) * 31;
        Double duration = this.duration;
        result = (((((((result + (duration == null ? 0 : duration.hashCode())) * 31) + this.type.hashCode()) * 31) + this.thumbnail.hashCode()) * 31) + this.url.hashCode()) * 31;
        Double timeStamp = this.timeStamp;
        result = (((result + (timeStamp == null ? 0 : timeStamp.hashCode())) * 31) + this.channelId.hashCode()) * 31;
        Long userId = this.userId;
        result = (result + (userId == null ? 0 : userId.hashCode())) * 31;
        String messageKey = this.messageKey;
        result = (result + (messageKey == null ? 0 : messageKey.hashCode())) * 31;
        String title = this.title;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        String messageType = this.messageType;
        return result + (messageType != null ? messageType.hashCode() : 0);
    }

    public String toString() {
        return "IRLChatMetadata(id=" + this.id + ", height=" + this.height + ", width=" + this.width + ", duration=" + this.duration + ", type=" + this.type + ", thumbnail=" + this.thumbnail + ", url=" + this.url + ", timeStamp=" + this.timeStamp + ", channelId=" + this.channelId + ", userId=" + this.userId + ", messageKey=" + this.messageKey + ", title=" + this.title + ", messageType=" + this.messageType + ')';
    }

    /**
     * Passes every field positionally in declaration order. Same-typed neighbours such as height
     * and width, or thumbnail and url, must therefore line up with the target constructor's
     * parameter order, or they are swapped without any error.
     */
    public final app.social.ChatMetadata toChatMessage() {
        return new app.social.ChatMetadata(this.id, this.height, this.width, this.duration, this.type, this.thumbnail, this.url, this.timeStamp, this.channelId, this.userId, this.messageKey, this.title, this.messageType);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
