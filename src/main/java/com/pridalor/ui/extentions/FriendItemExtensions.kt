/*
 * Renders a friend item as one of two composables chosen by the render scope. The mutual-friend
 * scope shows a friend row with a 40dp avatar, and tapping it emits a navigate-to-friend
 * interaction with the friend's id and key. Any other scope, including null, shows a
 * suggested-friend card whose actions are forwarded as user-action interactions that carry the
 * scope.
 */
package com.pridalor.ui.extentions

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.chat.toImageData
import app.social.EventInteraction
import app.ui.lists.UserActionInteraction

import co.pridalor.ui.compose.components.FriendCompose
import co.pridalor.ui.compose.components.UserImage

import com.pridalor.core.model.items.FriendItem
import com.pridalor.ui.widget.components.user.SuggestedFriend

@Composable
fun FriendItem.getCompose(
    renderScope: RenderScope?,
    interactions: (EventInteraction) -> Unit
) {
    if (renderScope is RenderScope.MutualFriendRenderScope)
        FriendCompose(
            friend = friend,
            personImage = {
                UserImage(
                    modifier = Modifier
                        .size(avatarSize),
                    data = friend.toImageData(),
                )
            }
        ) { interactions.invoke(FriendItem.NavigateToFriend(friend.id, friend.key)) }
    else
        SuggestedFriend(friend = friend) { people, action ->
            interactions.invoke(
                UserActionInteraction(people, action, renderScope)
            )
        }
}

/**
 * Fixed avatar size used only by the mutual-friend row.
 */
private val avatarSize = 40.dp
