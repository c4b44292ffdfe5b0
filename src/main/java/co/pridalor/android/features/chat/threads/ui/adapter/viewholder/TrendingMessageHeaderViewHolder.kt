/*
 * Shows a trending message header row as Compose content and routes its two actions to callbacks
 * fixed at creation: a join request gets the whole TrendingMessageHeader, while a tap on the row
 * gets only its objectId.
 */
package co.pridalor.android.features.chat.threads.ui.adapter.viewholder

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import co.pridalor.android.features.chat.threads.ui.adapter.views.TrendingMessageView
import co.pridalor.ui.compose.components.ComposeViewHolder
import co.pridalor.ui.compose.theme.IRLTheme
import brarerio.TrendingMessageHeader

class TrendingMessageHeaderViewHolder(
  composeView: ComposeView,
  private val onClickJoin: (TrendingMessageHeader) -> Unit,
  private val onClickGroup: (Long) -> Unit,
) : ComposeViewHolder<TrendingMessageHeader>(composeView) {

  @Composable
  override fun ViewHolder(input: TrendingMessageHeader) {
    IRLTheme {
      // Both lambdas read input from the current composition, so a reused holder reports the
      // header it is showing now.
      TrendingMessageView(
        data = input,
        onRequestToJoin = { onClickJoin(input) },
        onClick = { onClickGroup(input.objectId) },
      )
    }
  }

  companion object {

    fun create(
      parent: ViewGroup,
      onClickJoin: (TrendingMessageHeader) -> Unit,
      onClickGroup: (Long) -> Unit,
    ): TrendingMessageHeaderViewHolder {
      // Builds the view from the parent's context without adding it to parent.
      return TrendingMessageHeaderViewHolder(
        composeView = ComposeView(parent.context),
        onClickJoin = onClickJoin,
        onClickGroup = onClickGroup,
      )
    }

  }
}
