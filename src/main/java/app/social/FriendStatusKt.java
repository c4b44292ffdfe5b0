/*
 * Maps a relationship string to a FriendStatus constant; null or unrecognised input falls back to
 * None.
 */
package app.social;

import com.pridalor.core.domain.entity.FriendStatus;

public final class FriendStatusKt {

    public static final  FriendStatus parseFriendStatus(final String value) {
        if (value != null) {
            // Values are matched exactly and case-sensitively, so "Friend" or " friend" fall
            // through to the default branch and yield None, just as null does.
            switch (value) {
                case "friend":
                    return FriendStatus.Friends;
                case "you_requested":
                    return FriendStatus.RequestSent;
                case "they_requested":
                    return FriendStatus.RequestReceived;
                case "following":
                    return FriendStatus.Following;
                case "followed":
                    return FriendStatus.Followed;
                case "you_blocked" :
                    return FriendStatus.Blocked;
                default:
                    break;
            }
        }
        return FriendStatus.None;
    }
}
