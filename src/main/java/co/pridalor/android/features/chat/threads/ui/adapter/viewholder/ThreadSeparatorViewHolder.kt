/*
 * Shows a thread separator row as Compose content, drawing a ThreadSeparatorView that takes no
 * arguments, under IRLTheme.
 */
package co.pridalor.android.features.chat.threads.ui.adapter.viewholder

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import co.pridalor.android.features.chat.threads.ui.adapter.views.ThreadSeparatorView
import co.pridalor.ui.compose.components.ComposeViewHolder
import co.pridalor.ui.compose.theme.IRLTheme

class ThreadSeparatorViewHolder(
  composeView: ComposeView,
) : ComposeViewHolder<Int>(composeView) {

  @Composable
  override fun ViewHolder(input: Int) {
    IRLTheme {
      ThreadSeparatorView()
    }
  }

  companion object {

    fun create(
      parent: ViewGroup,
    ): ThreadSeparatorViewHolder {
      // The ComposeView is built from the parent's context only and is not added to parent here.
      return ThreadSeparatorViewHolder(
        composeView = ComposeView(parent.context),
      )
    }

  }
}
