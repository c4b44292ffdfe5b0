/*
 * Shows one FriendItem as a mutual-friend row built in Compose under IRLTheme, and passes row taps
 * to a ProfileFriendListener. The Factory creates the ComposeView from a parent's context, and
 * ViewHolder composes the row for whatever item it is given.
 */
package co.pridalor.android.features.friends

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.chat.toImageData
import co.pridalor.android.features.profile.ProfileFriendListener
import co.pridalor.ui.compose.components.ComposeViewHolder
import co.pridalor.ui.compose.components.MutualFriend
import co.pridalor.ui.compose.components.UserImage
import co.pridalor.ui.compose.theme.IRLTheme
import com.pridalor.core.model.items.FriendItem

/**
 * The listener is fixed for the holder's life, so every item shown by this holder reports to the
 * same listener.
 */
class MutualFriendViewHolder(
    composeView: ComposeView,
    private val profileListener: ProfileFriendListener
): ComposeViewHolder<FriendItem>(composeView) {


    @Composable
    override fun ViewHolder(input: FriendItem) {
        IRLTheme {
            // A row click hands the whole FriendItem to the listener, not just its friend. The
            // image takes UserImage's default (medium) size.
            MutualFriend(friend = input.friend,
                personImage = {
                    UserImage(data = input.friend.toImageData())
                },
                openUserProfile = {
                    profileListener.onFriendItemClick(input)
                })
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup, profileListener: ProfileFriendListener): MutualFriendViewHolder
        {
            // Only the parent's context is used; the new view is not added to the parent here.
            return MutualFriendViewHolder(ComposeView(parent.context), profileListener)
        }
    }
}
