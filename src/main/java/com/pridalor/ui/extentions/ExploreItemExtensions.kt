/*
 * Renders an explore section via ExploreSectionItem, passing the callback through and turning
 * see-all taps into SectionSeeAll interactions.
 */
package com.pridalor.ui.extentions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.pridalor.ui.widget.components.explore.ExploreSectionItem
import app.explore.ExploreSectionEntityItem
import app.social.EventInteraction

@Composable
fun ExploreSectionEntityItem.getCompose(interactions: (EventInteraction) -> Unit) {
    // The see-all lambda is remembered per interactions instance, so it is rebuilt only when the
    // callback changes.
    ExploreSectionItem(
        exploreSection = this,
        interactions = interactions,
        onSeeAll = remember(interactions) {
            { item: ExploreSectionEntityItem ->
                interactions(ExploreSectionEntityItem.SectionSeeAll(item))
            }
        }
    )
}
