/*
 * Declares callbacks for the dismiss, invite, message and remove actions, and for picking a
 * friend.
 */
package app.features.groupmember;

import com.pridalor.core.model.user.Friend;

public interface MemberActionListener {

    void onDismiss();

    void onInvite();

    void onMessage();
    void onRemove();

    void onFriendSelected(Friend friend);
}
