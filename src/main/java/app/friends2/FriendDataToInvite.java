package app.friends2;

import com.pridalor.core.model.people.IRLContactDataToInvite;
import com.pridalor.core.model.user.Friend;

import java.util.Map;

import k40.i_2;

import kotlin.collections.t_2;

import v40.l_2;

/**
 * Pairs a friend with the contact data used to invite them, and chooses which of the two goes into
 * the request.
 */
public final class FriendDataToInvite {
    private final IRLContactDataToInvite dataToInvite;
    private final Friend friend;

    public FriendDataToInvite(Friend friend, IRLContactDataToInvite dataToInvite) {
        l_2.k(friend, "friend");
        l_2.k(dataToInvite, "dataToInvite");
        this.friend = friend;
        this.dataToInvite = dataToInvite;
    }

    /**
     * The friend's id under "user_id" wins when the friend is a user. Otherwise it wins only when
     * preferUserId is set and the id is positive. In every other case, including an id of 0, the
     * contact data's own params are used.
     */
    public final Map<String, Object> toInviteParams(boolean preferUserId) {
        if (this.friend.isUser() || (this.friend.getId() > 0 && preferUserId)) {
            return t_2.e(i_2.a("user_id", Long.valueOf(this.friend.getId())));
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
        if (!l_2.f(this.friend, friendDataToInvite.friend)) {
            return false;
        }
        return l_2.f(this.dataToInvite, friendDataToInvite.dataToInvite);
    }

    @Override
    public int hashCode() {
        // friend*31 + dataToInvite, the same two fields that equals compares.
        return (this.friend.hashCode() * 31) + this.dataToInvite.hashCode();
    }

    @Override
    public String toString() {
        return "FriendDataToInvite(friend=" + this.friend + ", dataToInvite=" + this.dataToInvite + ")";
    }
}
