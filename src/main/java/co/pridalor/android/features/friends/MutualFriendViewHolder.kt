package co.pridalor.android.features.friends

import android.view.ViewGroup
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import co.pridalor.android.features.profile.ProfileFriendListener
import co.pridalor.ui.compose.components.ComposeViewHolder
import co.pridalor.ui.compose.components.IRLPersonRow
import co.pridalor.ui.compose.components.UserImage
import co.pridalor.ui.compose.theme.IRLTheme
import com.pridalor.core.model.items.FriendItem
import dimens.personImageSize
import mappers.UserImageMapper

class MutualFriendViewHolder(
    composeView: ComposeView,
    private val profileListener: ProfileFriendListener
): ComposeViewHolder<FriendItem>(composeView) {


    @Composable
    override fun ViewHolder(input: FriendItem) {
        IRLTheme {
            // A row click hands the whole FriendItem to the listener, not just its friend. The
            // image height is fixed to personImageSize.
            IRLPersonRow(friend = input.friend,
                leadingImage = {
                    UserImage(modifier = Modifier.height(personImageSize),
                        image = UserImageMapper.from(input.friend)
                    )
                },
                handleFriendClicked = {
                    profileListener.onFriendItemClick(input)
                })
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup, profileListener: ProfileFriendListener): MutualFriendViewHolder
        {
            // Only the parent's context is used to build the ComposeView; the view is not attached
            // to the parent here.
            return MutualFriendViewHolder(ComposeView(parent.context), profileListener)
        }
    }
}
