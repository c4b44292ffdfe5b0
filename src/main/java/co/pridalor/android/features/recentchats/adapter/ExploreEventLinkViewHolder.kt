/*
 * Shows a list row, drawn with Compose, that offers event discovery for an item's location and
 * reports a picked location to the caller. The companion create wraps a new ComposeView made from
 * the parent's context, and ViewHolder renders each ExploreEventsLinkItem inside the app theme.
 */
package co.pridalor.android.features.recentchats.adapter

import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import co.pridalor.android.features.recentchats.component.DiscoverEventsContent
import co.pridalor.ui.compose.components.ComposeViewHolder
import co.pridalor.ui.compose.theme.IRLTheme
import app.people2.ExploreEventsLinkItem
import app.explore.model.Location2 as Location
import app.theme.AppTheme

class ExploreEventLinkViewHolder(composeView: ComposeView, private val onClickListener: (Location) -> Unit) :
    ComposeViewHolder<ExploreEventsLinkItem>(composeView) {

    @Composable
    override fun ViewHolder(input: ExploreEventsLinkItem) {
        IRLTheme {
            Box(
                modifier = Modifier.padding(top = AppTheme.dimens.buttonPadding)
            ) {
                DiscoverEventsContent(
                    location = input.location,
                    onChange = { it?.let(onClickListener) }
                )
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, onClickListener: (Location) -> Unit): ExploreEventLinkViewHolder {
            return ExploreEventLinkViewHolder(
                composeView = ComposeView(parent.context),
                onClickListener = onClickListener
            )
        }
    }
}
