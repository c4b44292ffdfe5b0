/*
 * Hosts TotalRepliesHeaderView in a RecyclerView row. The factory creates a bare ComposeView from
 * the parent's context, and ViewHolder draws the given Int count as the header inside IRLTheme.
 */
package co.pridalor.android.view_objects.viewholder

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import co.pridalor.ui.compose.components.ComposeViewHolder
import co.pridalor.ui.compose.theme.IRLTheme

class TotalRepliesHeaderViewHolder(composeView: ComposeView) : ComposeViewHolder<Int>(composeView) {

    @Composable
    override fun ViewHolder(value: Int) {
        IRLTheme {
            TotalRepliesHeaderView(value)
        }
    }

    companion object Factory {

        fun create(parent: ViewGroup): TotalRepliesHeaderViewHolder {
            return TotalRepliesHeaderViewHolder(
                ComposeView(context = parent.context)
            )
        }
    }
}
