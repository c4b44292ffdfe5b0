/*
 * Shows a SeeMoreItem through the SeeMore composable inside IRLTheme, with a no-argument callback
 * supplied at construction.
 */
package co.pridalor.android.features.friends

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import co.pridalor.android.features.friends.components.SeeMore
import co.pridalor.ui.compose.components.ComposeViewHolder
import co.pridalor.ui.compose.theme.IRLTheme
import com.pridalor.core.model.items.SeeMoreItem

class SeeMoreViewHolder(
    composeView: ComposeView,
    val listener: () -> Unit
): ComposeViewHolder<SeeMoreItem>(composeView) {

    @Composable
    override fun ViewHolder(input: SeeMoreItem) {
        IRLTheme {
            // The callback takes no arguments, so it receives nothing that identifies the item
            // shown.
            SeeMore(seeMoreItem = input, listener = listener)
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup, listener: () -> Unit): SeeMoreViewHolder {
            // Only the parent's context is used to build the view.
            return SeeMoreViewHolder(ComposeView(parent.context), listener)
        }
    }
}
