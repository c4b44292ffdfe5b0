/*
 * Renders one ProfileItem as a Compose profile card and turns its clicks into
 * ProfileFriendListener calls. ViewHolder wraps the card in IRLTheme and maps the item's friend,
 * counts, image data and own-profile flag onto the FriendProfileItem composable. It also wires
 * four click callbacks. The friend button's action goes through handleFriendAction, which picks
 * the listener method, and create builds the holder around a new ComposeView.
 */
package co.pridalor.android.features.profile

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.ui.items.ProfileItem
import app.util.LogUtils
import co.pridalor.android.features.profile.components.FriendButtonAction
import co.pridalor.android.features.profile.components.ProfileItem as FriendProfileItem
import co.pridalor.ui.compose.components.ComposeViewHolder
import co.pridalor.ui.compose.theme.IRLTheme
import com.pridalor.core.model.user.Friend

class ProfileViewHolder(
    composeView: ComposeView,
    val profileListener: ProfileFriendListener
) : ComposeViewHolder<ProfileItem>(composeView) {

    @Composable
    override fun ViewHolder(input: ProfileItem) {
        IRLTheme {
            // Used only in the log line below; the card itself receives the whole friend object.
            val blocked = input.friend.isBlocked
            // Logs at error level each time this composable runs, so every recomposition repeats
            // the entry.
            LogUtils.error("block", input.friend.toString() + " - $blocked", null)
            // Every callback captures this input, so clicks act on the friend of the item last
            // rendered; the see-friends click and the add-friend button both reach
            // onFriendSelected.
            FriendProfileItem(
                user = input.friend,
                // ProfileItem's isPublic is the own-profile flag: no message button, and Edit Profile.
                isPublic = input.isCurrentUserProfile,
                followersCount = input.followersTotal,
                mutualFriendImageData = input.mutualFriendsImageData,
                friendRequestsImageData = input.friendRequestImageData,
                friendRequestsNames = input.friendsRequestsUsernames,
                friendRequestsCount = input.friendsRequestsTotal,
                mutualFriendCount = input.mutualFriendsTotal,
                friendButtonClickListener = {
                    handleFriendAction(input.friend, it, profileListener)
                },
                seeFriendsClickListener = {
                    profileListener.onFriendSelected(input.friend)
                },
                seeFriendsFollowingClickListener = {
                    profileListener.onUpdateVisibility(input.isCurrentUserProfile, false, input.friend.key)
                },
                dmButtonClickListener = {
                    profileListener.onClickDirectMessage(input.friend)
                }
            )
        }
    }

    /**
     * Several actions share onFriendOptionsShow (the options sheet offers what fits the state), so the
     * listener cannot tell them apart from this call alone. Actions not listed here do nothing.
     */
    private fun handleFriendAction(
        friend: Friend,
        friendButtonAction: FriendButtonAction,
        listener: ProfileFriendListener
    ) {
        when (friendButtonAction) {
            // FOLLOW maps to onClickFollow, while FOLLOWING maps to onClickUnfollow.
            FriendButtonAction.FOLLOW -> {
                listener.onClickFollow(friend)
            }

            FriendButtonAction.FOLLOWING -> {
                listener.onClickUnfollow(friend)
            }

            FriendButtonAction.ADD_FRIEND -> {
                // This is the same listener call as the see-friends click, so the listener cannot
                // tell the two apart.
                listener.onFriendSelected(friend)
            }

            FriendButtonAction.BLOCKED -> {
                listener.onFriendOptionsShow(friend)
            }

            FriendButtonAction.FRIENDS -> {
                listener.onFriendOptionsShow(friend)
            }

            FriendButtonAction.REQUESTED -> {
                listener.onFriendOptionsShow(friend)
            }

            FriendButtonAction.RESPOND,
            FriendButtonAction.ACCEPT -> {
                listener.onFriendOptionsShow(friend)
            }

            FriendButtonAction.EDIT_PROFILE -> {
                // Passes the rendered friend rather than any separately stored current user.
                listener.onEditProfile(friend)
            }

            else -> {
            }
        }
    }

    companion object {

        /**
         * The ComposeView takes only the parent's context and is not added to parent here.
         */
        fun create(parent: ViewGroup, listener: ProfileFriendListener): ProfileViewHolder {
            return ProfileViewHolder(ComposeView(parent.context), listener)
        }
    }
}
