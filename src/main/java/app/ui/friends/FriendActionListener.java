/*
 * Callbacks a friend list uses to report row actions. Most pass a position and an InviteItem, but
 * onFriendSelected passes a Friend and onFriendViewClick passes a View.
 */
package app.ui.friends;

import android.view.View;

import app.ui.items.InviteItem;

import com.pridalor.core.model.user.Friend;

public interface FriendActionListener {

    void onFriendToggled(int position, InviteItem mFriend, boolean checked);
    void onFriendSelected(int position, Friend friend);
    void onFriendMoreClick(int position, InviteItem friend);
    void onFriendViewClick(View line, InviteItem friend, int checked);
    void onFriendClick(int position, InviteItem message);
    void onFriendRemove(int position, InviteItem friend);
}
