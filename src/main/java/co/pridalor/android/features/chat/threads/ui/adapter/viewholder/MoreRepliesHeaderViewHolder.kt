/*
 * Shows a thread-list row as Compose content, drawing MoreRepliesHeaderView under IRLTheme for the
 * Int bound to the holder.
 */
package co.pridalor.android.features.chat.threads.ui.adapter.viewholder

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import co.pridalor.android.features.chat.threads.ui.adapter.views.MoreRepliesHeaderView
import co.pridalor.ui.compose.components.ComposeViewHolder
import co.pridalor.ui.compose.theme.IRLTheme

class MoreRepliesHeaderViewHolder(
  composeView: ComposeView,
) : ComposeViewHolder<Int>(composeView) {

  @Composable
  override fun ViewHolder(input: Int) {
    IRLTheme {
      MoreRepliesHeaderView(input)
    }
  }

  companion object {

    fun create(
      parent: ViewGroup,
    ): MoreRepliesHeaderViewHolder {
      // Only the parent's context is used, so the ComposeView shares its theme and resources but
      // is not added to parent here.
      return MoreRepliesHeaderViewHolder(
        composeView = ComposeView(parent.context),
      )
    }

  }
}
