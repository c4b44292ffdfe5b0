/*
 * Single-method callback that hands a Friend to its implementer.
 */
package app.emoji;

import com.pridalor.core.model.user.Friend;

public interface FriendSelectListener {
    void onFriendSelected(Friend friend);
}
