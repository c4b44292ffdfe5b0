/*
 * Callback contract for the friend actions a profile preview can raise. These are blocking,
 * unblocking, removing, reporting, messaging, sending a request, opening a profile, and toggling
 * favourite or mute with the new boolean state.
 */
package profile.preview;

import co.pridalor.android.features.profile.components.FriendButtonAction;

import com.pridalor.core.model.user.Friend;

public interface FriendActionListener {
    void onFriendBlocked(Friend friend);

    void onFriendButtonClicked(FriendButtonAction action);

    void onFriendFavoriteChanged(Friend friend, boolean favorite);

    void onFriendMessageClicked(Friend friend);

    void onFriendMuteChanged(Friend friend, boolean muted);

    void onFriendProfileOpened(Friend friend);

    void onFriendRemoved(Friend friend);

    void onFriendReportClicked(Friend friend);

    void onFriendRequestSent(Friend friend);

    void onFriendUnblocked(Friend friend);
}
