/*
 * Immutable pairing of a ChatMetadata item with an optional User2, equal to another instance when
 * both parts are equal.
 */
package app.social;

public final class UserMedia {
    /**
     * media must be non-null, while the user argument is stored even when it is null.
     */
    public UserMedia(final ChatMetadata media, final User2 User2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(media, "media");
        this.media = media;
        this.user = User2;
    }

    public final ChatMetadata getMedia() {
        return this.media;
    }

    public final User2 getUser() {
        return this.user;
    }

    public String toString() {
        return "UserMedia(media=" + this.media + ", user=" + this.user + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserMedia)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.media, ((UserMedia) other).media)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.user, ((UserMedia) other).user)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // media is hashed without a null check because the constructor rejects null for it. The
        // hash descends into ChatMetadata.hashCode and, when a user is present, User2.hashCode, so
        // one call walks both sets of fields.
        int result = this.media.hashCode();
        result = result * 31 + (this.user != null ? this.user.hashCode() : 0);
        return result;
    }

    private final ChatMetadata media;

    private final User2 user;

}
