/*
 * Pairs a friend with contact data and turns the pair into parameters for an invite request.
 * toInviteParams chooses between a single user_id entry and the map the contact data builds, and
 * equality and hashing cover both fields.
 */
package app.friends2;

import com.pridalor.core.model.people.IRLContactDataToInvite;
import com.pridalor.core.model.user.Friend;

import java.util.Map;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class FriendDataToInvite {
    private final IRLContactDataToInvite dataToInvite;
    private final Friend friend;

    public FriendDataToInvite(Friend friend, IRLContactDataToInvite dataToInvite) {
        Intrinsics.checkNotNullParameter(friend, "friend");
        Intrinsics.checkNotNullParameter(dataToInvite, "dataToInvite");
        this.friend = friend;
        this.dataToInvite = dataToInvite;
    }

    public final Map<String, Object> toInviteParams(boolean preferUserId) {
        // The user_id branch is taken when the friend is a user, or when preferUserId is true and
        // the id is positive; e.g. a non-user with id 42 yields {user_id=42} only when
        // preferUserId is true, and a non-user with id 0 always falls through to the contact
        // data's parameters.
        if (this.friend.isUser() || (this.friend.getId() > 0 && preferUserId)) {
            // The id is boxed as a Long, so the map value is a Long rather than an Integer.
            return MapsKt.mapOf(TuplesKt.to("user_id", Long.valueOf(this.friend.getId())));
        }
        return this.dataToInvite.toParams();
    }

    public final IRLContactDataToInvite getDataToInvite() {
        return this.dataToInvite;
    }

    public final Friend getFriend() {
        return this.friend;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FriendDataToInvite)) {
            return false;
        }
        FriendDataToInvite friendDataToInvite = (FriendDataToInvite) other;
        if (!Intrinsics.areEqual(this.friend, friendDataToInvite.friend)) {
            return false;
        }
        return Intrinsics.areEqual(this.dataToInvite, friendDataToInvite.dataToInvite);
    }

    @Override
    public int hashCode() {
        return (this.friend.hashCode() * 31) + this.dataToInvite.hashCode();
    }

    @Override
    public String toString() {
        return "FriendDataToInvite(friend=" + this.friend + ", dataToInvite=" + this.dataToInvite + ")";
    }
}
