/*
 * Draws a SpacerItem as a full-width blank band in a RecyclerView row, with its height in dp and
 * its background color taken from the item's resources.
 */
package co.pridalor.android.features.viewholder

import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import co.pridalor.ui.compose.components.ComposeViewHolder
import co.pridalor.ui.compose.theme.IRLTheme
import items.SpacerItem

class SpacerViewHolder(composeView: ComposeView) :
    ComposeViewHolder<SpacerItem>(composeView) {

    @Composable
    override fun ViewHolder(input: SpacerItem) =
        IRLTheme {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(input.height.dp)
                    .background(colorResource(id = input.colorRes))
            )
        }

    companion object {
        /**
         * Builds a new ComposeView from the parent's context for each holder.
         */
        fun create(parent: ViewGroup): SpacerViewHolder =
            SpacerViewHolder(ComposeView(parent.context))
    }
}
