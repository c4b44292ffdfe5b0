/*
 * Pairs a ChatMetadata with an optional IRLUser and turns the pair into a UserMedia payload.
 * Equality and hash combine both fields, and a null user counts as its own value.
 */
package app.chat.model2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridalor.core.model.people.IRLUser;

import app.social.UserMedia;

import kotlin.jvm.internal.Intrinsics;

public final class UserMediaRelation {

    @NonNull
    private final ChatMetadata media;
    @Nullable
    private final IRLUser user;

    public UserMediaRelation(@NonNull ChatMetadata media, @Nullable IRLUser user) {
        super();
        this.media = media;
        this.user = user;
    }

    @NonNull
    public final UserMedia toPayload() {
        // The media is converted with toChatMessage. The user's getValue result is passed, or null
        // when no user is attached.
        return new UserMedia(this.media.toChatMessage(), user != null ? user.getValue() : null);
    }

    @NonNull
    public final ChatMetadata getMedia() {
        return this.media;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof UserMediaRelation)) {
            return false;
        } else {
            UserMediaRelation userMediaEntityRelation = (UserMediaRelation) object;
            if (!Intrinsics.areEqual(this.media, userMediaEntityRelation.media)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.user, userMediaEntityRelation.user);
            }
        }
    }

    public int hashCode() {
        int result = this.media.hashCode();
        // A null user adds 0, so such a relation hashes to media.hashCode() * 31. This stays
        // consistent with equals, which treats two null users as equal.
        result = result * 31 + (this.user == null ? 0 : this.user.hashCode());
        return result;
    }

    @NonNull
    public String toString() {
        ChatMetadata media = this.media;
        IRLUser user = this.user;
        // The label says "UserMediaEntityRelation", not the class name.
        return "UserMediaEntityRelation(media=" + media + ", user=" + user + ')';
    }
}
