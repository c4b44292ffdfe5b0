/*
 * Renders any DataItem in Compose by choosing a branch on its runtime type. Group, friend and
 * invite items get the render scope and the interaction callback. Explore section entities get
 * only the callback, and empty local sections get a placeholder.
 */
package com.pridalor.ui.extentions

import androidx.compose.runtime.Composable
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.ui.widget.components.explore.EmptyLocalExploreSectionContent
import app.explore.EmptyLocalExploreSection
import app.explore.ExploreSectionEntityItem
import app.ui.items.InviteItem
import app.social.DataItem
import app.social.EventInteraction
import app.chat.getSimpleClassName

@Composable
fun <A : RenderScope> DataItem.renderCompose(
    renderScope: A? = null,
    interactions: (EventInteraction) -> Unit
) {
    // The type checks smart-cast this, so each branch calls the getCompose defined for that
    // concrete item type.
    when (this) {
        is GroupItem -> {
            getCompose(renderScope, interactions)
        }
        is FriendItem -> {
            getCompose(renderScope, interactions)
        }
        is InviteItem -> {
            getCompose(renderScope, interactions)
        }
        is ExploreSectionEntityItem -> {
            // This item type's getCompose takes no render scope, so renderScope is dropped here.
            this.getCompose(interactions)
        }
        is EmptyLocalExploreSection -> {
            EmptyLocalExploreSectionContent(section = this)
        }
        else -> {
            // Created but not thrown, so unsupported items render nothing
            Throwable("DataItem [${getSimpleClassName()}] doesn't have defined a compose representation")
        }
    }
}
