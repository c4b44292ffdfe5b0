/*
 * Renders a DividerItem as a full-width themed Compose divider inside a RecyclerView row, taking
 * its color resource and thickness from the item.
 */
package co.pridalor.android.features.viewholder

import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import co.pridalor.ui.compose.components.ComposeViewHolder
import co.pridalor.ui.compose.components.IRLDivider
import co.pridalor.ui.compose.theme.IRLTheme
import items.DividerItem

class DividerViewHolder(composeView: ComposeView) :
    ComposeViewHolder<DividerItem>(composeView) {

    @Composable
    override fun ViewHolder(input: DividerItem) =
        IRLTheme {
            // Padding comes from the theme dimensions, and the item's height is read as dp, so a
            // height of 1 draws a one-dp line.
            IRLDivider(
                modifier = Modifier
                    .padding(
                        horizontal = AppTheme.dimens.horizontalPadding,
                        vertical = AppTheme.dimens.verticalPadding,
                    )
                    .fillMaxWidth(),
                color = colorResource(id = input.colorRes),
                thickness = input.height.dp
            )
        }

    companion object {
        /**
         * Each holder gets a fresh ComposeView built from the parent's context; the parent is used
         * for nothing else.
         */
        fun create(parent: ViewGroup): DividerViewHolder =
            DividerViewHolder(ComposeView(parent.context))
    }
}
