/*
 * Shows one invite row in a RecyclerView through Compose: the holder's ViewHolder composable draws
 * EventItemCompose inside IRLTheme and hands item clicks to the listener given at creation.
 */
package co.pridalor.android.explore.adapter

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.ui.items.InviteItem
import co.pridalor.ui.compose.components.ComposeViewHolder
import co.pridalor.ui.compose.theme.IRLTheme
import com.pridalor.ui.widget.dataitem.EventItemCompose

internal class EventItemViewHolder(
    composeView: ComposeView,
    val listener: (InviteItem) -> Unit
) : ComposeViewHolder<InviteItem>(composeView) {

    @Composable
    override fun ViewHolder(input: InviteItem) {
        IRLTheme {
            EventItemCompose(data = input, onItemClick = listener)
        }
    }

    companion object {

        /**
         * Builds a fresh ComposeView from the parent's context for each holder, so every item this
         * holder shows reports clicks to that one callback.
         */
        fun create(parent: ViewGroup, listener: (InviteItem) -> Unit): EventItemViewHolder =
            EventItemViewHolder(
                ComposeView(parent.context),
                listener
            )

    }
}
