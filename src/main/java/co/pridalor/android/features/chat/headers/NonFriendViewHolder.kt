/*
 * Shows a Compose header in a chat list offering friend actions for someone who is not yet a
 * friend. The item's friend status is passed to ChatNoFriendModal and its three callbacks are
 * wired to the listener. A null friend is shown as FriendStatus.None, and each callback then does
 * nothing.
 */
package co.pridalor.android.features.chat.headers

import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import co.pridalor.android.features.chat.composables.ChatNoFriendModal
import co.pridalor.ui.compose.components.ComposeViewHolder
import co.pridalor.ui.compose.theme.IRLTheme
import com.pridalor.core.domain.entity.FriendStatus
import com.pridalor.core.model.user.Friend
import ui.common.FriendListener
import app.theme.AppTheme

class NonFriendViewHolder(
  composeView: ComposeView,
  private val listener: FriendListener?
) : ComposeViewHolder<NonFriendItem>(composeView) {

  @Composable
  override fun ViewHolder(input: NonFriendItem) {
    IRLTheme {
      val modifier = Modifier
        .padding(horizontal = AppTheme.dimens.horizontalPadding)
      // The callbacks are positional: the first invites, the second blocks, and the third picks
      // its action from the current status. A null listener makes every one a no-op.
      ChatNoFriendModal(
        modifier,
        input.friend?.friendStatus ?: FriendStatus.None,
        { if (input.friend != null) listener?.onFriendInvited(input.friend) },
        { if (input.friend != null) listener?.onFriendBlocked(input.friend) },
        { input.friend.handleFriendAction(listener) }
      )
    }
  }

  companion object {
    /**
     * The ComposeView takes the parent's context but is not added to the parent here.
     */
    fun create(parent: ViewGroup, listener: FriendListener?) =
      NonFriendViewHolder(ComposeView(parent.context), listener)
  }
}

/**
 * The bar's friend button, by the friendship's state: a sent request is cancelled, a received one
 * taken, a block lifted, and anyone else asked to be a friend.
 */
private fun Friend?.handleFriendAction(listener: FriendListener?) {
  // A null friend returns before any listener method is reached.
  val friend = this ?: return
  when (friend.friendStatus) {
    FriendStatus.RequestSent -> listener?.onFriendCancelled(friend)
    FriendStatus.RequestReceived -> listener?.onFriendSelected(friend)
    FriendStatus.Blocked -> listener?.onFriendUnblocked(friend)
    else -> listener?.onFriendInvited(friend)
  }
}
