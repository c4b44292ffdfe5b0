/*
 * Lets RecyclerView rows render Compose: each holder wraps a ComposeView, and bind replaces its
 * content with the subclass's ViewHolder composable for the item.
 */
package co.pridalor.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

abstract class ComposeViewHolder<T>(val composeView: ComposeView) :
    RecyclerView.ViewHolder(composeView) {
    fun bind(item: T) {
        composeView.setContent {
            ViewHolder(item)
        }
    }

    @Composable
    abstract fun ViewHolder(input: T)
}
