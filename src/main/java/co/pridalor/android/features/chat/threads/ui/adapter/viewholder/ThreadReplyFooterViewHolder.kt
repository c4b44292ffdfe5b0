/*
 * Shows a thread reply footer row as Compose content and reports clicks to a callback fixed when
 * the holder is created.
 */
package co.pridalor.android.features.chat.threads.ui.adapter.viewholder

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import co.pridalor.android.features.chat.threads.ui.adapter.views.ThreadReplyFooterView
import co.pridalor.ui.compose.components.ComposeViewHolder
import co.pridalor.ui.compose.theme.IRLTheme
import com.pridalor.core.model.items.ChatItem

class ThreadReplyFooterViewHolder(
  composeView: ComposeView,
  private val onClick: (ChatItem) -> Unit,
) : ComposeViewHolder<ChatItem>(composeView) {

  @Composable
  override fun ViewHolder(input: ChatItem) {
    IRLTheme {
      // Each click passes the item of the current composition, so a reused holder reports the
      // newly bound ChatItem rather than an earlier one.
      ThreadReplyFooterView(
        onClick = { onClick(input) },
      )
    }
  }

  companion object {

    fun create(
      parent: ViewGroup,
      onClick: (ChatItem) -> Unit,
    ): ThreadReplyFooterViewHolder {
      return ThreadReplyFooterViewHolder(
        composeView = ComposeView(parent.context),
        onClick = onClick,
      )
    }

  }
}
