package com.pridalor.ui.extentions

import androidx.compose.runtime.Composable
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.ui.widget.components.explore.emptyLocalExploreSectionContent
import explore.EmptyLocalExploreSection
import app.explore.ExploreSectionEntityItem
import app.ui.items.InviteItem
import social.DataItem
import app.social.EventInteraction
import app.chat.getSimpleClassName

@Composable
fun <A : RenderScope> DataItem.renderCompose(
    renderScope: A? = null,
    interactions: (EventInteraction) -> Unit
) {
    // Because this is smart-cast in each branch, each call binds to the renderCompose declared for
    // that item type.
    when (this) {
        is GroupItem -> {
            renderCompose(renderScope, interactions)
        }
        is FriendItem -> {
            renderCompose(renderScope, interactions)
        }
        is InviteItem -> {
            renderCompose(renderScope, interactions)
        }
        is ExploreSectionEntityItem<*, *> -> {
            // Explore section items ignore renderScope and get only the interactions callback.
            this.getExploreItemCompose(interactions)
        }
        is EmptyLocalExploreSection -> {
            emptyLocalExploreSectionContent(section = this)
        }
        else -> {
            // Created but not thrown, so unsupported items render nothing
            Throwable("DataItem [${getSimpleClassName()}] doesn't have defined a compose representation")
        }
    }
}
