package co.pridalor.android.features.group.members

import app.social.DataItem
import com.pridalor.core.model.items.FriendItem
import com.pridalor.uimodel.PersonAction

/**
 * What a row of the members list hands back to MembersFragment: taps, the row's action buttons,
 * its options and the contact-sync tile.
 */
interface MemberActionListener {
    fun onInvite(item: DataItem)
    fun onMoreOptions(item: DataItem)
    fun onBlockFriend(item: DataItem)
    fun onFriendOptions(action: PersonAction, item: FriendItem)
    fun onAddMember(item: DataItem)
    fun onItemClick(item: DataItem)
    fun onFollowAction(action: PersonAction, item: FriendItem)
    fun onClickSyncContact()
}
