package friends

import com.pridalor.core.model.user.Friend

/** What the friend buttons of a user's header ask for (user_additional_info_layout's relation). */
interface FriendActions {
    fun onReport(user: Friend)
    fun onClickAddFriend(user: Friend)
    fun onClickAcceptFriendRequest(user: Friend)
    fun onBlock(user: Friend)
    fun onClickCancelFriendRequest(user: Friend)
    fun onClickUnfollow(user: Friend)
    fun onClickFollow(user: Friend)
    fun onClickUnfriend(user: Friend)
    fun onClickMessage(user: Friend)
}
