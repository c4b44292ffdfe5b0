/*
 * Renders a date header row in a RecyclerView by drawing Compose content inside a ComposeView:
 * create builds the view from the parent's context, and ViewHolder draws DateHeaderView with the
 * item's value and unread state inside IRLTheme.
 */
package co.pridalor.android.view_objects.viewholder

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.emoji.DateHeaderItem
import co.pridalor.ui.compose.components.ComposeViewHolder
import co.pridalor.ui.compose.components.DateHeaderView
import co.pridalor.ui.compose.theme.IRLTheme

class DateHeaderViewHolder(composeView: ComposeView) : ComposeViewHolder<DateHeaderItem>(composeView) {

  companion object {
    fun create(parent: ViewGroup) = DateHeaderViewHolder(ComposeView(parent.context))
  }

  @Composable
  override fun ViewHolder(input: DateHeaderItem) {
    IRLTheme {
      DateHeaderView(input.value, input.isUnread())
    }
  }
}
