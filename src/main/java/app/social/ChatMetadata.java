/*
 * Immutable value type that carries the details of one chat media message: string identifiers, a
 * height and width, a duration, type, thumbnail and URL strings, a timestamp, a user id, a title
 * and a message type. The constructor rejects null for id, type, thumbnail, url and channelId and
 * accepts null for every other field. That split is what lets hashCode call those five fields'
 * hashCode directly while guarding the rest. equals and hashCode both walk every field in the same
 * order, so two instances built from equal values compare equal and hash alike.
 */
package app.social;

public final class ChatMetadata {
    /**
     * Takes every field positionally; the Integer, Double and Long parameters are boxed so callers
     * can pass null for an absent value.
     */
    public ChatMetadata(final String id, final Integer height, final Integer width, final Double duration, final String type, final String thumbnail, final String url, final Double timeStamp, final String channelId, final Long userId, final String messageKey, final String title, final String messageType) {
        // Each check throws before any field is assigned when its argument is null, naming the
        // parameter in the message, so no partly built instance is returned.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelId, "channelId");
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

    public final String getId() {
        return this.id;
    }

    public final Double getDuration() {
        return this.duration;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getTitle() {
        return this.title;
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

    public final String getMessageKey() {
        return this.messageKey;
    }

    /**
     * Prints every field in constructor order, with absent values shown as "null", e.g.
     * "ChatMetadata(id=a, height=null, ...)".
     */
    public String toString() {
        return "ChatMetadata(id=" + this.id + ", height=" + this.height + ", width=" + this.width + ", duration=" + this.duration + ", type=" + this.type + ", thumbnail=" + this.thumbnail + ", url=" + this.url + ", timeStamp=" + this.timeStamp + ", channelId=" + this.channelId + ", userId=" + this.userId + ", messageKey=" + this.messageKey + ", title=" + this.title + ", messageType=" + this.messageType + ")";
    }

    @Override
    public boolean equals(Object other) {
        // The identity test comes first; the instanceof test then rejects both null and other
        // types, because instanceof is false for null.
        if (this == other) return true;
        if (!(other instanceof ChatMetadata)) return false;

        // Intrinsics.areEqual is a null-safe equals: two nulls match, one null against a value
        // does not, and otherwise the left value's equals decides.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, ((ChatMetadata) other).id)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.height, ((ChatMetadata) other).height)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.width, ((ChatMetadata) other).width)) return false;
        // Double fields go through Double.equals, which compares bit patterns: NaN equals NaN,
        // while 0.0 and -0.0 are different.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.duration, ((ChatMetadata) other).duration)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.type, ((ChatMetadata) other).type)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.thumbnail, ((ChatMetadata) other).thumbnail)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.url, ((ChatMetadata) other).url)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.timeStamp, ((ChatMetadata) other).timeStamp)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.channelId, ((ChatMetadata) other).channelId)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.userId, ((ChatMetadata) other).userId)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.messageKey, ((ChatMetadata) other).messageKey)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, ((ChatMetadata) other).title)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.messageType, ((ChatMetadata) other).messageType)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // id, type, thumbnail, url and channelId are hashed without null checks because the
        // constructor has already rejected null for them; every other field adds 0 when null.
        int result = this.id.hashCode();
        // Each step multiplies the running value by 31 and adds the next field's hash, so field
        // order matters. For example, with id hash h and a null height, the value after this line
        // is 31*h. Overflow wraps silently in int arithmetic.
        result = result * 31 + (this.height != null ? this.height.hashCode() : 0);
        result = result * 31 + (this.width != null ? this.width.hashCode() : 0);
        result = result * 31 + (this.duration != null ? this.duration.hashCode() : 0);
        result = result * 31 + this.type.hashCode();
        result = result * 31 + this.thumbnail.hashCode();
        result = result * 31 + this.url.hashCode();
        result = result * 31 + (this.timeStamp != null ? this.timeStamp.hashCode() : 0);
        result = result * 31 + this.channelId.hashCode();
        result = result * 31 + (this.userId != null ? this.userId.hashCode() : 0);
        result = result * 31 + (this.messageKey != null ? this.messageKey.hashCode() : 0);
        result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
        result = result * 31 + (this.messageType != null ? this.messageType.hashCode() : 0);
        return result;
    }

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
}
