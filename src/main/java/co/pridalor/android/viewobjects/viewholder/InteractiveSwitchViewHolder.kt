/*
 * Binds an InteractiveSwitchItem to a compose-backed row with a title, subtitle and switch, and
 * reports each toggle to the listener as the row's position plus the new checked value.
 */
package co.pridalor.android.viewobjects.viewholder

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.ui.items.InteractiveSwitchItem
import co.pridalor.ui.compose.components.ComposeViewHolder
import co.pridalor.ui.compose.components.InteractiveTitleSubtitleSwitchItem
import co.pridalor.ui.compose.theme.IRLTheme

class InteractiveSwitchViewHolder(
    composeView: ComposeView,
    val listener: (Int, Boolean) -> Unit
) : ComposeViewHolder<InteractiveSwitchItem>(composeView) {

    companion object Factory {

        fun create(
            parent: ViewGroup,
            listener: (Int, Boolean) -> Unit
        ): InteractiveSwitchViewHolder {
            val view = ComposeView(parent.context)
            return InteractiveSwitchViewHolder(view, listener)
        }
    }

    @Composable
    override fun ViewHolder(input: InteractiveSwitchItem) {
        IRLTheme {
            // bindingAdapterPosition is read when the switch changes, not at composition, so a
            // moved row reports its current index; it is RecyclerView.NO_POSITION (-1) if the
            // holder is unbound.
            InteractiveTitleSubtitleSwitchItem(
                switchData = input.data,
                onCheckedChange = { newValue ->
                    listener(bindingAdapterPosition, newValue)
                }
            )
        }
    }
}
